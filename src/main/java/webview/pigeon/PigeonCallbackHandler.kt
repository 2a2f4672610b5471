/*
 * Gathers many unrelated callback roles in one class: camera future resolvers and async functions,
 * Play services task continuations and completion listeners, a Gson object constructor, a
 * view-class matcher, Pigeon message handlers and a Pigeon reply handler. A handler is built from
 * a target object and an integer type. Methods that serve several behaviours branch on the type,
 * and most methods cast the target to the class their branch expects, so pairing a type with a
 * target of another class fails with ClassCastException only when the callback runs. Both fields
 * are fixed at construction, and no other state is kept between calls.
 */
package webview.pigeon

import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebStorage

import androidx.camera.core.Logger
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.S_2
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task

import com.google.common.util.concurrent.ListenableFuture

import io.flutter.plugins.webviewflutter.SslErrorType

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import n5.a0_2

import x.C0_2
import x.i0_2

/**
 * Shared callback implementation; [type] selects which behaviour runs and
 * [target] holds the object that behaviour works on.
 */
class PigeonCallbackHandler(
    val target: Any,
    val type: Int
) : Continuation<Any?, Any?>, OnCompleteListener<Any?>, com.google.gson.internal.ObjectConstructor<Any?>, d5.c_2, d5.b_2, o5.c_2, CallbackToFutureAdapter.Resolver<Any?>, AsyncFunction<Any?, Any?>, ImageReaderProxy.OnImageAvailableListener {

    /**
     * The pipeline argument is not stored. The builder becomes the target and the type is fixed at
     * 21, which selects the still-capture branch of attachCompleter.
     */
    constructor(
        pipeline: x.H_2,
        builder: S_2,
    ) : this(
        builder,
        21,
    )

    /**
     * CallbackToFutureAdapter calls this synchronously while building the future and uses the
     * returned string only as a label when describing it. The completer is handed off per branch,
     * so when the future resolves depends on the branch.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (type) {
            17 -> {
                val control = target as x.j_2
                // The control and completer go into a runnable with selector 8, which is queued on
                // the control's executor instead of running on the calling thread.
                val task = i5.c_2(control, completer, 8)
                control.c.execute(task)
                "updateSessionConfigAsync"
            }

            19 -> {
                val preCapture = target as x.B_2
                // The completer is passed on before the flag on the second object is set to true,
                // so whatever reads that flag sees it only after the completer has been handed
                // over.
                preCapture.a.h.e(completer)
                preCapture.b.b = true
                "AePreCapture"
            }

            20 -> {
                (target as x.D_2).b.i.c()
                // The future is completed with null before getFuture returns, so callers receive
                // an already finished future once the call above has run.
                completer.set(null)
                "invokePostCaptureFuture"
            }

            21 -> {
                // The completer is wrapped with selector 0 and handed to the builder target, so
                // the future resolves through that callback rather than here.
                val callback = x.G_2(0, completer)
                (target as S_2).b(callback)
                "submitStillCapture"
            }

            // The completer is only stored on the target, and the future stays pending until code
            // holding that object completes it.
            23 -> {
                (target as x.J_2).a = completer
                "waitFor3AResult"
            }

            else -> {
                // Reached for any type not listed above. It mirrors type 17 with selector 15 and
                // the focus control's executor.
                val focusControl = target as i0_2
                val task = i5.c_2(focusControl, completer, 15)
                focusControl.b.execute(task)
                "triggerAePrecapture"
            }
        }
    }

    /**
     * Matches the view against an array of classes, including subclasses, because isInstance is
     * used. With an empty array no loop runs and the result is false.
     */
    override fun a(view: View): Boolean {
        val target = target as Array<Class<*>>
        for (viewClass in target) {
            if (viewClass.isInstance(view)) {
                return true
            }
        }
        return false
    }

    /**
     * Used as an AsyncFunction step, so the input is the previous stage's result. A null or false
     * input skips the work and returns the shared future J.n_2.Q.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        val converged = input as Boolean?
        val pipeline = target as x.H_2
        // Comparing with true on the left treats a null Boolean the same as false.
        if (true == converged) {
            val timeoutNanos = pipeline.g
            val check = x.E_2(0)
            // The conversion truncates. For example, 1_500_000_000 ns becomes 1500 ms and 999_999
            // ns becomes 0 ms.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val listener = x.J_2(check)
            val control = pipeline.d
            control.q(listener)
            val removal = i5.c_2(control, listener, 14)
            val future = listener.b
            // addListener fires on success, failure or cancellation, so the task built from the
            // control and listener (selector 14) runs on the control's executor whatever the
            // outcome.
            future.addListener(removal, control.c)
            return CallbackToFutureAdapter.getFuture(J.e_2(future, pipeline.c, timeoutMillis, 1))
        }
        return J.n_2.Q
    }

    /**
     * Called by the image reader when a frame is ready. A null from acquireLatestImage means no
     * image was available, and the method returns without doing anything.
     */
    override fun onImageAvailable(reader: ImageReaderProxy) {
        val zslControl = target as C0_2

        try {
            val latestImage = reader.acquireLatestImage()
            if (latestImage != null) {
                zslControl.b.f(latestImage)
                return
            }
        } catch (e: IllegalStateException) {
            Logger.e(
                "ZslControlImpl",
                "Failed to acquire latest image IllegalStateException = ${e.message}"
            )
        }
    }

    /**
     * Implements Gson's ObjectConstructor. Type 6 invokes a stored no-argument constructor, and
     * any other type builds an instance from a Class target through m4.v_2.
     */
    override fun construct(): Any? {
        return when (type) {
            6 -> {
                val constructor = target as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + p4.c_2.b(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The InvocationTargetException wrapper is dropped, and its cause becomes the
                    // cause of the thrown RuntimeException.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + p4.c_2.b(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }

            else -> {
                val clazz = target as Class<*>
                try {
                    m4.v_2.a.a(clazz)
                } catch (e: Exception) {
                    // Any Exception from the instance factory is rethrown as a RuntimeException
                    // that names the class.
                    throw RuntimeException(
                        "Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Does not use the target. The task is read under its lock: it must be complete, and
     * cancellation throws CancellationException. After the existing failure handling, the result
     * is read as a Bundle.
     */
    override fun then(task: Task<Any?>): Any? {
        val completedTask = task as P2.p_2
        val result = synchronized(completedTask.a) {
            Preconditions.checkState(completedTask.c, "Task is not yet complete")
            if (completedTask.d) {
                throw CancellationException("Task is already canceled.")
            }
            // An IOException is rethrown as it is, so callers can catch it directly. Any other
            // failure is wrapped in RuntimeExecutionException.
            if (IOException::class.java.isInstance(completedTask.f)) {
                throw IOException::class.java.cast(completedTask.f)
            }
            val exception = completedTask.f
            if (exception != null) {
                throw RuntimeExecutionException(exception)
            }
            completedTask.e
        }
        // Keys are checked in a fixed order. If both registration_id and error are present,
        // registration_id is returned. A bundle with error "RST" throws INSTANCE_ID_RESET, error
        // "X" throws IOException("X"), and a bundle with none of the keys is logged and ends as
        // SERVICE_NOT_AVAILABLE.
        val bundle = result as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        val registrationId = bundle.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = bundle.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = bundle.getString("error")
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * Types 1 to 3 ignore the task outcome and only act on the target. Type 4 and the default type
     * forward the outcome to a pending reply.
     */
    override fun onComplete(task: Task<Any?>) {
        when (type) {
            1 -> WakefulIntentLock.release(target as Intent)

            2 -> (target as BindRequest).completion.d(null)

            3 -> (target as ScheduledFuture<*>).cancel(false)

            4 -> {
                val successful = task.isSuccessful
                val pendingReply = target as i5.j_2
                // On success a null is inserted at index 0 of the results list before it is sent,
                // so the value always comes first. The three inner cases run the same steps.
                if (successful) {
                    when (pendingReply.a) {
                        0 -> {
                            val results = pendingReply.b
                            results.add(0, null)
                            pendingReply.c.m(results)
                        }

                        1 -> {
                            val results = pendingReply.b
                            results.add(0, null)
                            pendingReply.c.m(results)
                        }

                        else -> {
                            val results = pendingReply.b
                            results.add(0, null)
                            pendingReply.c.m(results)
                        }
                    }
                } else {
                    // On failure the task's exception goes to pendingReply.b instead of the
                    // results list.
                    pendingReply.b(task.exception)
                }
            }

            else -> {
                val successful = task.isSuccessful
                val pendingReply = target as i5.j_2
                if (successful) {
                    // task.result is read only after isSuccessful, so a failed task never reaches
                    // this read. The inner case on pendingReply.a picks the cast: 3 gives i5.h_2,
                    // 4 gives List and others give i5.g_2.
                    val value = task.result
                    when (pendingReply.a) {
                        3 -> {
                            val entry = value as i5.h_2?
                            val results = pendingReply.b
                            results.add(0, entry)
                            pendingReply.c.m(results)
                        }

                        4 -> {
                            val list = value as List<*>?
                            val results = pendingReply.b
                            results.add(0, list)
                            pendingReply.c.m(results)
                        }

                        else -> {
                            val entry = value as i5.g_2?
                            val results = pendingReply.b
                            results.add(0, entry)
                            pendingReply.c.m(results)
                        }
                    }
                } else {
                    pendingReply.b(task.exception)
                }
            }
        }
    }

    /**
     * Handles incoming Pigeon messages. Each branch calls the API inside try and replies with
     * [null] or [result]. An n5.a_2 becomes [O, P, Q], and any other Throwable becomes three
     * strings. For example, IllegalStateException("x") gives ["IllegalStateException",
     * "java.lang.IllegalStateException: x", "Cause: null, Stacktrace: ..."].
     */
    override fun d(message: Any?, reply: c5.r_2) {
        when (type) {
            10 -> {
                val api = target as n5.o_2
                // The cast of the first element to Long happens outside the try. A malformed
                // message therefore throws ClassCastException to the caller and no error list is
                // sent.
                val identifier = (message as List<Any?>)[0] as Long
                val wrapped: List<Any?> = try {
                    (api.a.Q as n5.c_2).a(identifier, n5.n_2(api))
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is n5.a_2) {
                        listOf(e.O, e.P, e.Q)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.m(wrapped)
            }

            11 -> {
                val api = target as n5.o_2
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val name = args[1] as String
                val wrapped: List<Any?> = try {
                    (api.a.Q as n5.c_2).a(identifier, n5.u_2(name, api))
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is n5.a_2) {
                        listOf(e.O, e.P, e.Q)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.m(wrapped)
            }

            12 -> {
                target as n5.o_2
                val args = message as List<Any?>
                // The default value already equals SSL_NOTYETVALID, which is why the NOT_YET_VALID
                // branch leaves it unchanged.
                var nativeType = SslError.SSL_NOTYETVALID
                val error = args[0] as SslError
                val errorType = args[1] as SslErrorType
                val wrapped: List<Any?> = try {
                    // Maps the Dart-side error type to the matching SslError constant.
                    when (errorType) {
                        SslErrorType.DATE_INVALID -> nativeType = SslError.SSL_DATE_INVALID
                        SslErrorType.EXPIRED -> nativeType = SslError.SSL_EXPIRED
                        SslErrorType.ID_MISMATCH -> nativeType = SslError.SSL_IDMISMATCH
                        SslErrorType.INVALID -> nativeType = SslError.SSL_INVALID
                        SslErrorType.NOT_YET_VALID -> {}
                        SslErrorType.UNTRUSTED -> nativeType = SslError.SSL_UNTRUSTED
                        // The IllegalArgumentException is caught below and sent back as a
                        // three-string error reply rather than escaping.
                        SslErrorType.UNKNOWN ->
                            throw IllegalArgumentException("$errorType doesn't represent a native value.")
                        else -> nativeType = -1
                    }
                    // hasError reports whether the SslError carries that error code, so the reply
                    // is [true] or [false]. For unmatched enum values the code becomes -1.
                    listOf(error.hasError(nativeType))
                } catch (e: Throwable) {
                    if (e is n5.a_2) {
                        listOf(e.O, e.P, e.Q)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.m(wrapped)
            }

            13 -> {
                val api = target as n5.g_2
                val identifier = (message as List<Any?>)[0] as Long
                val wrapped: List<Any?> = try {
                    (api.a.Q as n5.c_2).a(identifier, WebStorage.getInstance())
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is n5.a_2) {
                        listOf(e.O, e.P, e.Q)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.m(wrapped)
            }

            else -> {
                val api = target as n5.l
                val identifier = (message as List<Any?>)[0] as Long
                val wrapped: List<Any?> = try {
                    (api.a.Q as n5.c_2).a(identifier, a0_2(api))
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is n5.a_2) {
                        listOf(e.O, e.P, e.Q)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.m(wrapped)
            }
        }
    }

    /**
     * Receives the Dart reply for the removeStrongReference channel. A list of one element, such
     * as [null], counts as success and returns silently. A longer list is read as [code, message,
     * details] and logged.
     */
    override fun m(message: Any?) {
        val isList = message is List<*>
        // The identifier is read from the target before the reply is examined, so it is available
        // to both log calls.
        val identifier = (target as Y3.i_2).P

        if (isList) {
            val reply = message as List<*>
            if (reply.size > 1) {
                val code = reply[0] as String
                val errorMessage = reply[1] as String
                val details = reply[2] as String?

                Result.failure<Unit>(n5.a_2(code, errorMessage, details))

                Log.e(
                    "PigeonProxyApiRegistrar",
                    "Failed to remove Dart strong reference with identifier: $identifier"
                )
            }
            return
        }

        // A reply that is not a list means the channel could not be reached. It is reported with
        // the code channel-error and logged the same way as a returned error.
        Result.failure<Unit>(
            n5.a_2(
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                ""
            )
        )
        Log.e(
            "PigeonProxyApiRegistrar",
            "Failed to remove Dart strong reference with identifier: $identifier"
        )
    }
}

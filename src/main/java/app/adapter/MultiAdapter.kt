/*
 * Adapts one wrapped object to many callback, data-flow, messaging and platform interfaces, with
 * the constructor used and the integer tag setting which role an instance plays. Each method casts
 * delegate to the one type it needs, then either forwards the call or converts the object's
 * fields, for example turning barcode parcel fields into barcode info records. Methods that
 * several roles share, such as onSuccess, onFailure, attachCompleter and toString, branch on tag.
 * Image packets go through process, which chooses JPEG extraction or YUV-to-JPEG encoding by
 * format and always closes the frame. An instance works only through the methods that belong to
 * the role its constructor set up.
 */
package app.adapter

import scanner.tasks.ImageFrame
import scanner.tasks.ImageProcessingException
import scanner.tasks.SessionController

import app.codec2.BarcodeParcel
import app.codec2.CaptureSessionLogger
import app.codec2.Checks
import app.codec2.JpegEncoder

import barcode.AddressInfo
import barcode.DateTimeInfo
import barcode.DriverLicenseInfo
import barcode.EmailInfo
import barcode.GeoPointInfo
import barcode.PhoneInfo
import barcode.StructuredInfo
import barcode.TextPair
import barcode.WifiInfo

import callbacks.TaggedCallback

import capture.CaptureTask
import capture.ImagePacket

import channel.EventReceiver
import channel.MessageHandler
import channel.Messenger
import channel.QueueOptions
import channel.ReplyCallback
import channel.StreamListener

import codec.EncodingException

import concurrent.FutureCompleter
import concurrent.FutureResolver

import content.ContentInfoSource

import crypto.AlgorithmFactory
import crypto.AlgorithmProvider

import events.EventStream

import exif.ExifReader

import flow.DataCollector
import flow.DataFlow

import flowsupport.CheckedCollector

import fused.LocationClient

import futures.ChainedFuture
import futures.CombinedFuture
import futures.ResultCallback

import imaging.ExifData
import imaging.Transforms

import inject.ContextHolder
import inject.ValueProvider

import listener.ListenerId
import listener.ListenerNotifier

import location.LocationRequestState

import channel.Messenger as MessageDispatcher

import processing.ImageInput

import support.DeviceQuirks as DeviceQuirkRegistry

import queue.TaskQueue

import scan.BarcodeData

import service.RemoteService
import service.ServiceProxy
import service.Validation

import store.PreferenceStore

import support.ModeChecks

import tasks.CompletionListener
import tasks.ResultSource
import tasks.SettableTask
import tasks.TaskExecutors

import text.TextViewHelper

import video.VideoRecorder

import android.content.ClipData
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.location.Location
import android.os.IBinder
import android.os.RemoteException
import android.util.Size
import android.view.ContentInfo
import android.widget.TextView

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.core.impl.Quirks

import com.google.android.gms.location.LocationResult

import io.flutter.view.v_2

import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

import javax.crypto.NoSuchPaddingException

import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.min

class MultiAdapter: BarcodeData, ResultCallback, ContentInfoSource, ListenerNotifier, CompletionListener,
    FutureResolver, AlgorithmFactory, StreamListener, v_2,
    PreferenceStore, Messenger, DataFlow, ValueProvider {
    // Selects which role this instance plays and how delegate is interpreted.
    val tag:Int
    /**
     * Its runtime type depends on the constructor and tag. Every method casts it without checking
     * first, so calling a method from a different role throws ClassCastException.
     */
    var delegate:Any?=null

    /**
     * Leaves delegate null and ignores flag; because the field is a public var, the delegate can
     * be assigned afterwards.
     */
    constructor(tag:Int, flag:Boolean){
        this.tag=tag
    }

    constructor(delegate:Any?,tag:Int){
        this.tag=tag
        this.delegate=delegate
    }
    /**
     * Tag 17 holds a counter starting at zero and tag 20 holds a fresh SettableTask. Tag 19 holds
     * a nested MultiAdapter(20), which completeNested reaches two levels down. Any other tag
     * stores the ExtraCroppingQuirk lookup, which may be null.
     */
    constructor(tag:Int){
        this.tag=tag
        when(tag){
            17->{
                delegate= AtomicInteger(0)
            }

            20->{
                delegate= SettableTask()
            }

            19->{
                delegate= MultiAdapter(20)
            }

            else->{
                delegate= DeviceQuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java)
            }
        }
    }

    /**
     * The tag is fixed at 23, and the view is wrapped in a helper rather than stored directly.
     */
    constructor(delegate:TextView){
        this.tag=23
        this.delegate=TextViewHelper(delegate)
    }

    /**
     * Tag 27; collect later runs this block against a checked collector.
     */
    constructor(delegate:suspend (DataCollector) -> Unit){
        this.tag=27
        this.delegate=delegate
    }

    /**
     * Tag 11 wraps the quirks in a DispatchingHolder, and extractJpegPacket reads that holder's
     * value. Any other tag stores the TorchFlashRequiredFor3aUpdateQuirk lookup, which may be
     * null, and shouldUseFlashModeTorch reads it.
     */
    constructor(delegate:Quirks,tag:Int){
        this.tag=tag
        when(tag){
            11->{
                this.delegate= DispatchingHolder(delegate,16)
            }
            else ->{
                this.delegate= delegate.get(TorchFlashRequiredFor3aUpdateQuirk::class.java)
            }
        }
    }

    /**
     * Tag 8 is the tag that makes toString print the wrapped ContentInfo.
     */
    constructor(delegate:ContentInfo){
        this.tag=8
        this.delegate=delegate
    }

    private fun ignoreError(error: Throwable) {}

    override fun getFlags(): Int = (delegate as ContentInfo).flags

    /**
     * The two-argument form forwards with a null reply callback, so no reply is handled here.
     */
    override fun send(channel: String, message: ByteBuffer?) {
        (delegate as MessageDispatcher).send(channel, message, null)
    }

    override fun getWrapped(): ContentInfo = delegate as ContentInfo

    /**
     * Tag 14 expects a ChainedFuture and any other tag expects a CombinedFuture. In both cases the
     * check requires that no completer is set yet, so each future accepts only one completer. The
     * returned string is a label for the attached future.
     */
    override fun attachCompleter(completer: FutureCompleter): Any {
        when(tag){
            14->{
                val chain = delegate as ChainedFuture
                Checks.checkState("The result can only set once!", chain.completer == null)
                chain.completer = completer
                return "FutureChain[$chain]"
            }
            else -> {
                val listFuture = delegate as CombinedFuture
                Checks.checkState("The result can only set once!", listFuture.completer == null)
                listFuture.completer = completer
                return "ListFuture[$this]"
            }
        }
    }

    /**
     * A missing SMS gives null; otherwise the message and name are copied with the flag set to
     * false.
     */
    override fun getSms(): TextPair? {
        val parcel:BarcodeParcel= delegate as BarcodeParcel
        val sms = parcel.sms
        return if (sms != null) TextPair(sms.message, sms.name, false) else null
    }

    override fun getSource(): Int = (delegate as ContentInfo).source

    override fun getWifi(): WifiInfo? {
        val parcel:BarcodeParcel= delegate as BarcodeParcel
        val wifi = parcel.wifi
        return if (wifi != null) WifiInfo(wifi.name, wifi.value, wifi.type) else null
    }


    override fun setMessageHandler(channel:String, handler:MessageHandler?, taskQueue:TaskQueue?) {
        return (delegate as MessageDispatcher).setMessageHandler(channel,handler,taskQueue)
    }

    /**
     * Null list entries are dropped through mapNotNull, and a null list becomes an empty mutable
     * list. A missing contact gives null, and the person's name becomes a nested StructuredInfo.
     */
    override fun getContactInfo() = (delegate as BarcodeParcel).contactInfo?.let {
        StructuredInfo(
            it.name?.let { person ->
                StructuredInfo(
                    person.formattedName, person.pronunciation, person.prefix, person.first,
                    person.middle, person.last, person.suffix, 2
                )
            },
            it.organization, it.title,
            it.phones?.mapNotNull { phone ->
                phone?.let {
                    PhoneInfo(it.number, it.type)
                }
            } ?: mutableListOf(),
            it.emails?.mapNotNull { email ->
                email?.let {
                    EmailInfo(it.type, it.address, it.subject, it.body)
                }
            } ?: mutableListOf(),
            it.urls?.asList() ?: mutableListOf(),
            it.addresses?.mapNotNull { address ->
                address?.let {
                    AddressInfo(it.type, it.addressLines)
                }
            } ?: mutableListOf()
        )
    }

    /**
     * Stores the receiver as the stream's sink; onCancel clears it again.
     */
    override fun onListen(arguments: Any?, events: EventReceiver?) {
        val stream = delegate as EventStream
        stream.sink = events
    }

    /**
     * Only JPEG, JPEG_R and YUV_420_888 are accepted, and any other format throws
     * IllegalArgumentException. The frame is closed exactly once on both the success path and the
     * failure path, and a failure is rethrown unchanged.
     */
    @Throws(Exception::class)
    fun process(input: Any?): Any? {
        val imageInput = input as ImageInput
        val packet = imageInput.packet
        val format = packet.format

        val result: ImagePacket
        val image = packet.image

        try {
            result = when (format) {
                ImageFormat.JPEG, ImageFormat.JPEG_R -> {
                    extractJpegPacket(imageInput, format)
                }
                ImageFormat.YUV_420_888 -> encodeYuvPacket(imageInput)
                else -> throw IllegalArgumentException("Unexpected format: $format")
            }
        } catch (error: Throwable) {
            (image as ImageFrame).close()
            throw error
        }
        (image as ImageFrame).close()
        return result
    }

    /**
     * Completes the task held by the nested adapter.
     */
    fun completeNested() {
        // Needs a tag-19 instance: the nested tag-20 adapter holds the SettableTask. trySetResult
        // with null completes it without throwing if it is already done.
        val adapter = delegate as MultiAdapter
        val task = adapter.delegate as SettableTask
        task.trySetResult(null)
    }

    /**
     * Needs a tag-20 instance whose delegate is the SettableTask. The listener is wrapped with tag
     * 22 and runs on the default task executor when the task completes.
     */
    fun addListener(listener: CompletionListener?) {
        val callback = TaggedCallback(
            listener,
            22
        )
        val executor = TaskExecutors.defaultExecutor
        val task = (delegate as SettableTask)
        task.addCompleteListener(executor, callback)
    }

    /**
     * Copies the whole first plane into a byte array and builds a packet that keeps every other
     * packet field as it is. The exif must be non-null, or requireNonNull throws. The marker scan
     * runs only when the holder's value is non-null.
     */
    fun extractJpegPacket(input: ImageInput, format: Int): ImagePacket {
        val packet = input.packet
        val image = packet.image as ImageFrame
        var bytes: ByteArray
        val incorrectJpegMetadataQuirk = (delegate as DispatchingHolder).value

        if (incorrectJpegMetadataQuirk != null) {
            val byteBuffer = image.planes()[0].buffer()
            val limit = byteBuffer.capacity()
            bytes = ByteArray(limit)
            byteBuffer.rewind()
            byteBuffer.get(bytes)
            // Data whose segment chain reaches an SOS marker is kept from the start;
            // otherwise it is cut at the next SOI marker, if there is one.
            var offset = 2
            var start = -1
            while (true) {
                // Walks the segment chain: each segment must begin with -1 and needs four bytes in
                // range. The length is the big-endian pair after the marker and counts its own two
                // bytes. For example, 0x00 0x10 at offsets 4 and 5 gives length 16, so offset
                // moves from 2 to 20.
                if (offset + 4 <= limit && bytes[offset] == (-1).toByte()) {
                    // Reaching the -38 marker sets start to 0, so the array is copied whole from
                    // the beginning.
                    if (bytes[offset + 1] == (-38).toByte()) {
                        start = 0
                        break
                    }
                    val highByte = (bytes[offset + 2].toInt() and 255) shl 8
                    val blockLen = (bytes[offset + 3].toInt() and 255) or highByte
                    offset += blockLen + 2
                } else {
                    // If the chain breaks or runs past the data, this scans from index 2 for the
                    // first -1, -40 pair and cuts the data there. If there is no such pair, start
                    // stays -1 and the bytes are left untouched.
                    var index = 2
                    while (index + 1 < limit) {
                        if (bytes[index] == (-1).toByte() && bytes[index + 1] == (-40).toByte()) {
                            start = index
                            break
                        }
                        index++
                    }
                    break
                }
            }
            if (start != -1) {
                // The end is the buffer's limit, which get did not change, while the array was
                // sized by capacity.
                bytes = Arrays.copyOfRange(bytes, start, byteBuffer.limit())
            }
        } else {
            // rewind resets the position to zero so the copy always starts at the first byte,
            // whatever was read before.
            val byteBuffer = image.planes()[0].buffer()
            bytes = ByteArray(byteBuffer.capacity())
            byteBuffer.rewind()
            byteBuffer.get(bytes)
        }
        val exif = packet.exif
        Objects.requireNonNull(exif)
        val size = packet.size
        val cropRect = packet.cropRect
        val rotationDegrees = packet.rotationDegrees
        val transform = packet.transform
        val captureResult = packet.captureResult
        return ImagePacket(
            bytes,
            exif,
            format,
            size,
            cropRect,
            rotationDegrees,
            transform,
            captureResult
        )
    }

    /**
     * A null quirk, or one that does not require torch mode, gives false. The result is logged
     * each time.
     */
    fun shouldUseFlashModeTorch(): Boolean {
        val torchFlashRequiredFor3aUpdateQuirk = delegate as TorchFlashRequiredFor3aUpdateQuirk?
        val hasQuirk = torchFlashRequiredFor3aUpdateQuirk != null &&
                torchFlashRequiredFor3aUpdateQuirk.isFlashModeTorchRequired()
        CaptureSessionLogger.debug("UseFlashModeTorchFor3aUpdate",
            "shouldUseFlashModeTorch: $hasQuirk")
        return hasQuirk
    }

    /**
     * Locks on the pending holder, and getAndSet(null) consumes the pending value, so a second
     * call with nothing newly pending returns early. It reconfigures only when the consumed value
     * differs from the current session type.
     */
    fun applyPendingSessionType() {
        val controller = delegate as SessionController
        synchronized(controller.pendingSessionType){
            val sessionTypeOld = controller.pendingSessionType.getAndSet(null)
            if (sessionTypeOld == null) {
                return
            }
            if (sessionTypeOld != controller.currentSessionType()) {
                controller.reconfigure()
            }
        }
    }

    override fun getClip(): ClipData =
        (delegate as ContentInfo).clip



    /**
     * Sends transaction code 2 one-way, with no reply parcel. The data parcel is recycled in
     * finally even when transact throws, and a RemoteException is swallowed.
     */
    override fun notifyService() {
       val service = delegate as RemoteService
        try {
            val proxy = service as ServiceProxy
            val parcel = proxy.obtainData()
            try {
                proxy.remote.transact(2,parcel, null,IBinder.FLAG_ONEWAY)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            // the call is one-way; a failed delivery is ignored
        }

    }

    /**
     * Tag 7 runs the capture task and ignores the result. Tag 26 finalizes the recording with the
     * recorder's stored stop error. Any other tag completes the future with a copy of the result
     * list, which must be a List or the cast fails.
     */
    override fun onSuccess(result: Any?) {
      when(tag){
          7->{
             val task = delegate as CaptureTask
             task.run()
          }
          26->{
                CaptureSessionLogger.debug("Recorder",  "Encodings end successfully.")
                val recorder = delegate as VideoRecorder
               recorder.finalizeRecording(recorder.recordingStopError)
          }

          else->{
              val list = result as List<*>
              val completer = delegate as FutureCompleter
              completer.set(ArrayList(list))

          }
      }
    }

    override fun setMessageHandler(channel: String, handler: MessageHandler?) {
        val dispatcher = delegate as MessageDispatcher
        dispatcher.setMessageHandler(channel, handler, null)
    }

    override fun getFormat(): Int = (delegate as BarcodeParcel).format

    override fun getPhone(): PhoneInfo? {
        val parcel = delegate as BarcodeParcel
        val phone = parcel.phone
        return if (phone != null) {
            PhoneInfo(phone.number, phone.type)
        } else null
    }

    /**
     * Returns the context's package name, and throws NullPointerException if it is null instead of
     * returning null.
     */
    override fun get(): Any {
        val holder = delegate as ContextHolder
        val context = holder.context
        val packageName: String? = context.packageName
        if (packageName == null) throw NullPointerException(
            "Cannot return null from a " +
                    "non-@Nullable @Provides method"
        )
        return packageName
    }

    override fun getData(): DataFlow {
        val store = delegate as PreferenceStore
        return store.getData()
    }

    override fun getUrl(): TextPair? {
        val parcel = delegate as BarcodeParcel
        val url = parcel.url
        return if (url != null) {
            TextPair(url.title, url.url, false)
        } else null
    }

    override fun makeBackgroundTaskQueue(options: QueueOptions): TaskQueue {
        return (delegate as MessageDispatcher).makeBackgroundTaskQueue(options)
    }

    override fun getDriverLicense(): DriverLicenseInfo? {
        val license = (delegate as BarcodeParcel).driverLicense
        return license?.let {
            DriverLicenseInfo(
                it.documentType, it.firstName, it.middleName, it.lastName, it.gender,
                it.addressStreet, it.addressCity, it.addressState, it.addressZip,
                it.licenseNumber, it.issueDate, it.expiryDate, it.birthDate, it.issuingCountry
            )
        }
    }

    override fun getRawValue(): String? = (delegate as BarcodeParcel).rawValue

    /**
     * Wraps the collector together with the current coroutine context. release runs in finally, so
     * it happens even when the block throws or is cancelled.
     */
    override suspend fun collect(collector: DataCollector) {
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            val block = delegate as suspend (DataCollector) -> Unit
            block(checkedCollector)
        } finally {
            checkedCollector.release()
        }
    }

    /**
     * Wraps the transform in a new suspend lambda before passing it to the store's updateData.
     */
    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        return (delegate as PreferenceStore).updateData { transform(it) }
    }

    /**
     * Builds the smallest rectangle that encloses all the corner points. For example, points
     * (3,5), (10,2) and (7,9) give Rect(3,2,10,9). An empty array yields Rect(MAX_VALUE,
     * MAX_VALUE, MIN_VALUE, MIN_VALUE), and a null array yields null.
     */
    override fun getBoundingBox(): Rect? {
        val parcel = delegate as BarcodeParcel

        if (parcel.cornerPoints != null) {
            var left = Integer.MAX_VALUE
            var top = Integer.MAX_VALUE
            var right = Integer.MIN_VALUE
            var bottom = Integer.MIN_VALUE
            for (k in parcel.cornerPoints.indices) {
                val point = parcel.cornerPoints[k];
                left = min(left,point.x)
                right = max(right,point.x)
                top = min(top,point.y)
                bottom = max(bottom,point.y)
            }
            return Rect(left,top,right,bottom)
        }
        return null
    }

    override fun getRawBytes(): ByteArray? {
        val parcel = delegate as BarcodeParcel
        return parcel.bytes
    }

    /**
     * Sets the result to the newest location, the last in the list, or to null if the list is
     * empty. This happens before the updates are removed, so a RemoteException during removal,
     * which is ignored, does not affect the result.
     */
    override fun notifyListener(state: LocationRequestState) {
        val locations = (delegate as LocationResult).locations
        val lastLocation = if(locations.size == 0) null else locations[locations.size-1]
        @Suppress("UNCHECKED_CAST")
        val result = state.result as ResultSource<Location?>
        result.setResult(lastLocation);
        try {
            val client = (state.client as LocationClient)
            Validation.checkNotEmpty(
                "GetCurrentLocation",
                "Listener type must not be empty"
            )
            client.removeUpdates(
                ListenerId(
                    state,
                    "GetCurrentLocation"
                ), false,
                ResultSource<Boolean?>())
        }catch (e: RemoteException){

        }
    }

    override fun getDisplayValue(): String? {
        val parcel = delegate as BarcodeParcel
        return parcel.displayValue
    }

    override fun send(channel: String, message: ByteBuffer?, callback: ReplyCallback?) {
        val dispatcher = delegate as MessageDispatcher
        dispatcher.send(channel,message,callback)
    }

    /**
     * Both date-times are converted with 0 as their second argument, and a missing start or end
     * stays null.
     */
    override fun getCalendarEvent(): StructuredInfo? {
        val event = (delegate as BarcodeParcel).calendarEvent
        return event?.let {
            StructuredInfo(
                it.summary, it.description, it.location, it.organizer, it.status, it.start?.let { dateTime ->
                    DateTimeInfo(dateTime.rawValue, 0)
                }, it.end?.let { dateTime ->
                    DateTimeInfo(dateTime.rawValue, 0)
                }, 0
            )

        }
    }

    override fun onCancel() {
      val stream = delegate as EventStream
      stream.sink = null
    }

    override fun toString(): String {
      return when(tag){
          8->{
              "ContentInfoCompat{${delegate as ContentInfo}}"
          }
          else -> super.toString()
      }
    }

    override fun getValueType(): Int {
        val parcel = delegate as BarcodeParcel
        return parcel.valueType
    }

    /**
     * Tag 7 ignores failures. Tag 26 requires an in-progress recording and picks finalize code 8
     * or 6 by whether any data was recorded. Any other tag passes a TimeoutException on to the
     * future, but completes it with an empty list for every other error.
     */
    override fun onFailure(error: Throwable) {
        when(tag){
            7->{}
            26->{
                val recorder = delegate as VideoRecorder
                Checks.checkState("In-progress recording shouldn't be null",
                    recorder.inProgressRecording != null)
                recorder.inProgressRecording!!.javaClass
                CaptureSessionLogger.debug("Recorder", "Encodings end with error: $error")
                recorder.finalizeRecording(if (recorder.recordedData == null) 8 else 6)
            }
            else -> {
                val completer = delegate as FutureCompleter
                if (error is TimeoutException) {
                    completer.setException(error)
                } else {
                    completer.set(
                        Collections.EMPTY_LIST
                    )
                }
            }

        }
    }

    override fun getCornerPoints(): Array<Point>? {
        val parcel = delegate as BarcodeParcel
        return parcel.cornerPoints
    }

    override fun getEmail(): EmailInfo? {
        val email = (delegate as BarcodeParcel).email
        return email?.let {
            EmailInfo(it.type, it.address, it.subject, it.body)
        }
    }

    override fun getGeoPoint(): GeoPointInfo? {
        val geoPoint = (delegate as BarcodeParcel).geoPoint
        return geoPoint?.let {
            GeoPointInfo(it.latitude, it.longitude)
        }


    }

    /**
     * Forwards the algorithm name with a null second argument; the provider determines which
     * exceptions are thrown.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm:String): Any? = (delegate as AlgorithmProvider).create((algorithm), null)

    companion object {
        // Encodes the YUV frame to JPEG inside the crop rect, at the input's quality and rotation,
        // then reads Exif back from the encoded bytes. Encoder and Exif failures are wrapped in
        // ImageProcessingException. The output size equals the crop size, and the new crop rect
        // starts at the origin.
        @JvmStatic
        @Throws(ImageProcessingException::class)
        fun encodeYuvPacket(input: ImageInput): ImagePacket {
            val packet = input.packet
            val image = packet.image as ImageFrame
            val cropRect = packet.cropRect
            val bytes: ByteArray
            try {
                bytes = JpegEncoder.encode(image, cropRect, input.jpegQuality, packet.rotationDegrees)
            } catch (e: EncodingException) {
                throw ImageProcessingException("Failed to encode the image to JPEG.", e)
            }
            val exif: ExifData
            try {
                val stream = ByteArrayInputStream(bytes)
                exif = ExifData(ExifReader(stream))
            } catch (e: IOException) {
                throw ImageProcessingException("Failed to extract Exif from YUV-generated JPEG", e)
            }
            val size = Size(cropRect.width(), cropRect.height())
            val rect = Rect(0, 0, cropRect.width(), cropRect.height())
            val transform = packet.transform
            val normalizedRect = Transforms.normalizedRect
            val matrix = Matrix(transform)
            // Shifts the transform so that it maps into the cropped image. For example, crop
            // (10,20,110,220) gives a 100x200 size and a translation of (-10,-20).
            matrix.postTranslate((-cropRect.left).toFloat(), (-cropRect.top).toFloat())
            // The YUV input has been encoded to JPEG here.
            return ImagePacket(bytes, exif, ImageFormat.JPEG, size, rect, packet.rotationDegrees, matrix, packet.captureResult)
        }
    }
}

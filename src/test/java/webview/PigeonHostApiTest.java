/*
 * Drives the webview host-side channel handlers by sending argument lists through MessageHost on
 * Pigeon channel names, then checks the single reply to each call. Each test builds a new n5.e_2
 * and calls b() on the n5.o_2, n5.g_2 and n5.l objects made over it before sending anything. A
 * success reply is expected as a one-element list. A failure reply is expected as a three-element
 * list: the exception class name, the exception text and a cause-and-stack-trace string. The last
 * test reads failure lines logged under the PigeonProxyApiRegistrar tag through ShadowLog.
 */
package webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.WebStorage;

import d5.MessageHost;

import io.flutter.plugins.webviewflutter.SslErrorType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Job 6: host calls (PigeonCallbackHandler.d, kinds 10-13 and else) and the removeStrongReference reply (m).
@RunWith(RobolectricTestRunner.class)
public class PigeonHostApiTest {
    static final String P = "dev.flutter.pigeon.webview_flutter_android.";
    static final String CLIENT = P + "WebViewClient.pigeon_defaultConstructor";
    static final String CHANNEL = P + "JavaScriptChannel.pigeon_defaultConstructor";
    static final String SSL = P + "SslError.hasError";
    static final String STORAGE = P + "WebStorage.instance";
    static final String CHROME = P + "WebChromeClient.pigeon_defaultConstructor";
    static final String REMOVE = P + "PigeonInternalInstanceManager.removeStrongReference";

    n5.e_2 registrar;
    n5.o_2 webApi;
    n5.l chromeApi;

    @Before
    public void register() {
        registrar = new n5.e_2();
        webApi = new n5.o_2(registrar);
        webApi.b();
        new n5.g_2(registrar).b();
        chromeApi = new n5.l(registrar);
        chromeApi.b();
    }

    @After
    public void clearRemoveHandler() {
        // setHandler is static, so without this the REMOVE handler installed by the last test
        // would keep answering in later tests.
        MessageHost.setHandler(REMOVE, null);
    }

    /**
     * The reply count is checked right after send returns, so a handler must answer synchronously
     * and exactly once. A missing or repeated reply fails the size check.
     */
    static Object send(String channel, Object... args) {
        List<Object> replies = new ArrayList<>();
        MessageHost.send(channel, Arrays.asList(args), replies::add);
        assertEquals(1, replies.size());
        return replies.get(0);
    }

    @Test
    public void hostCallsStoreEachInstanceUnderItsIdentifier() {
        // A call with no return value succeeds with a list holding a single null.
        List<Object> ok = Collections.singletonList(null);
        assertEquals(ok, send(CLIENT, 1L));
        assertEquals(ok, send(CHANNEL, 2L, "jsChannel"));
        assertEquals(ok, send(STORAGE, 3L));
        assertEquals(ok, send(CHROME, 4L));

        // Each instance is fetched by the identifier it was sent with. The expectations tie
        // instance 1 and channel 2 to webApi, instance 4 to chromeApi, and channel 2 to its name.
        assertSame(webApi, ((n5.n_2) registrar.Q.b(1)).a);
        n5.u_2 channel = (n5.u_2) registrar.Q.b(2);
        assertEquals("jsChannel", channel.a);
        assertSame(webApi, channel.b);
        assertTrue(registrar.Q.b(3) instanceof WebStorage);
        assertSame(chromeApi, ((n5.a0_2) registrar.Q.b(4)).a);
    }

    @Test
    public void sslErrorAnswersWhetherItHasTheMappedType() {
        // SslError keeps a set of error bits. The constructor sets SSL_EXPIRED and addError adds
        // SSL_NOTYETVALID, so EXPIRED and NOT_YET_VALID answer true and the other mapped types
        // answer false.
        SslError error = new SslError(SslError.SSL_EXPIRED, new SslCertificate("a", "b", "c", "d"), "https://x.test");
        error.addError(SslError.SSL_NOTYETVALID);
        assertEquals(Collections.singletonList(true), send(SSL, error, SslErrorType.EXPIRED));
        assertEquals(Collections.singletonList(true), send(SSL, error, SslErrorType.NOT_YET_VALID));
        assertEquals(Collections.singletonList(false), send(SSL, error, SslErrorType.ID_MISMATCH));
        assertEquals(Collections.singletonList(false), send(SSL, error, SslErrorType.UNTRUSTED));
        assertEquals(Collections.singletonList(false), send(SSL, error, SslErrorType.DATE_INVALID));
        assertEquals(Collections.singletonList(false), send(SSL, error, SslErrorType.INVALID));

        // UNKNOWN maps to no SslError constant, so the call replies with the failure triple
        // instead of a boolean.
        List<?> unknown = (List<?>) send(SSL, error, SslErrorType.UNKNOWN);
        assertEquals("IllegalArgumentException", unknown.get(0));
        assertEquals("java.lang.IllegalArgumentException: UNKNOWN doesn't represent a native value.", unknown.get(1));
        assertTrue(((String) unknown.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"));
    }

    @Test
    public void failedHostCallsReplyCodeMessageDetails() {
        // Identifier 5 is taken first, so every constructor call below collides with it and must
        // fail the same way.
        registrar.Q.a(5L, "taken");
        for (Object[] call : new Object[][] {{CLIENT, 5L}, {CHANNEL, 5L, "c"}, {STORAGE, 5L}, {CHROME, 5L}}) {
            List<?> reply = (List<?>) send((String) call[0], Arrays.copyOfRange(call, 1, call.length));
            assertEquals(3, reply.size());
            assertEquals("IllegalArgumentException", reply.get(0));
            assertEquals("java.lang.IllegalArgumentException: Identifier has already been added: 5", reply.get(1));
            assertTrue(((String) reply.get(2)).startsWith(
                    "Cause: null, Stacktrace: java.lang.IllegalArgumentException: Identifier has already been added: 5"));
        }
        // The failed calls must not replace the value already held under 5.
        assertEquals("taken", registrar.Q.b(5));
    }

    /**
     * Returns messages only, in log order. The count checks below assume no line under this tag
     * was logged earlier in the same test.
     */
    static List<String> removeFailures() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PigeonProxyApiRegistrar")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void removeStrongReferenceReplyLogsOnlyFailures() {
        // No Dart side: the channel answers null, which is not a list.
        registrar.Q.a(7L, new Object());
        registrar.Q.c(7L);
        assertNull(registrar.Q.b(7));
        // With that null answer, the failure line for 7 is the only log entry expected so far.
        assertEquals(Collections.singletonList("Failed to remove Dart strong reference with identifier: 7"), removeFailures());

        List<Object> sent = new ArrayList<>();
        // The first message, for identifier 8, gets a success list, so the log count stays at one.
        // The second, for identifier 9, gets a code, message and details list and adds the second
        // failure line.
        MessageHost.setHandler(REMOVE, (message, reply) -> {
            sent.add(message);
            reply.m(sent.size() == 1 ? Collections.singletonList(null) : Arrays.asList("code", "failed", null));
        });
        registrar.Q.a(8L, new Object());
        registrar.Q.c(8L);
        assertEquals(1, removeFailures().size());

        registrar.Q.a(9L, new Object());
        registrar.Q.c(9L);
        // Each removal sends a one-element list holding just the identifier.
        assertEquals(Arrays.asList(Collections.singletonList(8L), Collections.singletonList(9L)), sent);
        assertEquals("Failed to remove Dart strong reference with identifier: 9", removeFailures().get(1));
    }
}

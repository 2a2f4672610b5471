/*
 * Plain JUnit tests of three delivery paths, run without Robolectric. A permission result map
 * passed to a kind-0 DispatchingHolder must reach the fragment the request names. A CompactHashMap
 * must keep its entries through Java serialization. A ScanTask of kind 18 must hand a value
 * provider to the handler waiting on an OptionalValueSource.
 */
package internals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.O_2;
import androidx.fragment.app.T_2;
import androidx.fragment.app.w_2;

import app.adapter.DispatchingHolder;
import app.codec2.CompactHashMap;

import com.google.firebase.inject.Provider;

import components.OptionalValueSource;

import org.junit.Test;

import scanner.tasks.ScanTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeliveryTest {
    @Test
    public void permissionResultReachesTheRequestingFragment() {
        List<Object> delivered = new ArrayList<>();
        // The anonymous requester only records the three arguments it receives, in order, so the
        // checks can read them back.
        w_2 requester = new w_2() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                delivered.add(requestCode);
                delivered.add(permissions);
                delivered.add(grantResults);
            }
        };
        T_2 manager = new T_2();
        // The requester is stored under the key "who-1", and the request below points to that key
        // with code 7.
        manager.c.active.put("who-1", requester);
        O_2 request = new O_2();
        request.O = "who-1";
        request.P = 7;
        manager.E_3.add(request);
        Map<String, Boolean> results = new LinkedHashMap<>();
        results.put("android.permission.CAMERA", true);
        results.put("android.permission.RECORD_AUDIO", false);
        // Results come from a LinkedHashMap, so the permission names reach the requester in
        // insertion order.
        new DispatchingHolder(manager, 0).onPermissionsResult(results);
        assertEquals(7, delivered.get(0));
        assertArrayEquals(new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, (String[]) delivered.get(1));
        // Granted maps to 0 and denied to -1, the platform's grant result values.
        assertArrayEquals(new int[] {0, -1}, (int[]) delivered.get(2));
    }

    @Test
    public void compactMapKeepsItsEntriesThroughSerialization() throws Exception {
        CompactHashMap map = new CompactHashMap();
        // Twenty entries, enough to go past the capacity of a very small map.
        for (int i = 0; i < 20; i++) {
            map.put("key" + i, i);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(map);
        }
        Object restored = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Both sides are copied into LinkedHashMaps, so the check compares contents through
        // ordinary map equality.
        assertEquals(new LinkedHashMap<>(map), new LinkedHashMap<>((Map<?, ?>) restored));
        assertEquals(20, ((Map<?, ?>) restored).size());
    }

    @Test
    public void providedValueReachesTheWaitingHandler() {
        List<Object> handed = new ArrayList<>();
        // The handler unwraps the provider it receives, so the list shows the value that was
        // handed over.
        OptionalValueSource source = new OptionalValueSource(
                provider -> handed.add(((Provider<?>) provider).get()), OptionalValueSource.NOT_SET);
        // Kind 18 runs the task synchronously; afterwards the handler has run exactly once, and
        // the source returns the same value.
        new ScanTask(source, (inject.ValueProvider) () -> "value", 18).run();
        assertEquals(List.of("value"), handed);
        assertEquals("value", source.get());
    }
}

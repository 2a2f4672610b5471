/*
 * Checks the rejector handlers in handler.rejection. Loading each class must add its registrations
 * to the private REGISTERED list of ProtoRegistry, tagged 1 to n in DEFAULT mode, and each reject
 * call must throw an UnsupportedOperationException with the same message as
 * ProtoRegistry.createException0.
 */
package internals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import handler.Handler;
import handler.rejection.RegistrationKind;
import handler.rejection.RegistrationMode;

import org.junit.Test;

import scanner.tasks.ProtoRegistry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RejectionTest {
    /**
     * Each row holds a class name and the number of registrations its static block is expected to
     * add.
     */
    static final Object[][] REJECTORS = {
        {"SingleRejector", 1}, {"PairRejector", 2}, {"BinaryRejector", 2}, {"DualRejector", 2}, {"DuoRejector", 2},
        {"TripleRejector", 3}, {"TernaryRejector", 3}, {"ThirdRejector", 3}, {"ThreeStepRejector", 3},
        {"TriadRejector", 3}, {"TrinaryRejector", 3}, {"TrioRejector", 3}, {"SextetRejector", 6},
    };

    @Test
    public void eachRejectorRegistersItsTagsAndRejectsWithRegistryException() throws Exception {
        // REGISTERED is private, so it is read by reflection; the list is shared by every class
        // that registers.
        Field field = ProtoRegistry.class.getDeclaredField("REGISTERED");
        field.setAccessible(true);
        List<?> registered = (List<?>) field.get(null);
        for (Object[] row : REJECTORS) {
            // This relies on each class being loaded for the first time here, because a static
            // block runs only once per class load.
            int before = registered.size();
            // Reading INSTANCE loads the class and runs its static block.
            Handler rejector = (Handler) Class.forName("handler.rejection." + row[0]).getField("INSTANCE").get(null);
            List<Object> added = new ArrayList<>(registered.subList(before, registered.size()));
            // The class name is used as the assertion message, so a failure names the rejector
            // that miscounted.
            assertEquals(row[0].toString(), row[1], added.size());
            for (int i = 0; i < added.size(); i++) {
                // Each new entry is a map keyed by RegistrationKind.class, and its tags must count
                // up from 1 in registration order.
                RegistrationKind kind = (RegistrationKind) ((Map<?, ?>) added.get(i)).get(RegistrationKind.class);
                assertEquals(i + 1, kind.tag());
                assertEquals(RegistrationMode.DEFAULT, kind.mode());
            }
            try {
                rejector.reject("bad " + row[0], "key");
                fail(row[0] + " did not reject");
            } catch (UnsupportedOperationException e) {
                // The expected message is built by createException0 itself, so the check does not
                // depend on the exact wording.
                assertEquals(ProtoRegistry.createException0("bad " + row[0]).getMessage(), e.getMessage());
            }
        }
    }
}

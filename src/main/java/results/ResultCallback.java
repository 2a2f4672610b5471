package results;

import java.util.Arrays;

/**
 * Receives one result: an activity result, or a channel reply. success hands the value on; error
 * hands on the [code, message, details] envelope.
 */
public interface ResultCallback {
    void onPermissionsResult(Object result);

    default void success(Object result) {
        onPermissionsResult(result);
    }

    default void error(String code, String message, Object details) {
        onPermissionsResult(Arrays.asList(code, message, details));
    }
}

/*
 * Rejects a null or empty string with IllegalArgumentException carrying the given message,
 * otherwise returns it unchanged.
 */
package service;

import android.text.TextUtils;

// Argument checks for service calls.
public final class Validation {
    private Validation() {
    }

    public static String checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}

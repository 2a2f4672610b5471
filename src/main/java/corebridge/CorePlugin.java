package corebridge;

import com.google.firebase.FirebaseOptions;

// The Firebase core plug-in: turns apps and their options into what its channel sends.
public final class CorePlugin {
    // Copies the options; api key, app id, sender id and project id may not be null.
    public static PigeonOptions convertOptions(FirebaseOptions options) {
        PigeonOptions result = new PigeonOptions();
        result.apiKey = nonNull(options.getApiKey(), "apiKey");
        result.appId = nonNull(options.getApplicationId(), "appId");
        result.messagingSenderId = nonNull(options.getGcmSenderId(), "messagingSenderId");
        result.projectId = nonNull(options.getProjectId(), "projectId");
        result.databaseURL = options.getDatabaseUrl();
        result.storageBucket = options.getStorageBucket();
        result.trackingId = options.getGaTrackingId();
        return result;
    }

    private static String nonNull(String value, String field) {
        if (value == null) {
            throw new IllegalStateException("Nonnull field \"" + field + "\" is null.");
        }
        return value;
    }
}

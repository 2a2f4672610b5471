package appcore;

import android.content.Context;
import android.util.Base64;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.Lazy;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import datacollection.DataCollectionConfig;

// One named Firebase app with its options; its data collection setting is read on first use.
public final class AppInstance {
    public final Context applicationContext;
    public final String name;
    public final FirebaseOptions options;
    public final Lazy dataCollectionConfig;
    private final AtomicBoolean deleted = new AtomicBoolean(false);

    public AppInstance(Context applicationContext, String name, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.name = name;
        this.options = options;
        // Settings are kept per app under a key made from its name and app id.
        String key = encode(name) + "+" + encode(options.getApplicationId());
        this.dataCollectionConfig = new Lazy<>(() -> new DataCollectionConfig(applicationContext, key));
    }

    private static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public void delete() {
        deleted.set(true);
    }

    public void checkNotDeleted() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}

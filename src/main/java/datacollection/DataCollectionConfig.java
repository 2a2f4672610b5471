/*
 * The flag is worked out once, in the constructor. Later changes to the stored preference or to
 * the manifest have no effect on it, and it only changes if enabled is assigned directly.
 */
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

// Whether automatic data collection is on for one app: a stored choice wins, then the manifest, else on.
public final class DataCollectionConfig {
    static final String KEY = "firebase_data_collection_default_enabled";

    public boolean enabled;

    public DataCollectionConfig(Context context, String persistenceKey) {
        // Each persistence key gets its own preferences file, so apps with different keys keep
        // separate stored choices.
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        // contains is checked first because getBoolean with a default of true cannot tell a stored
        // true from a missing entry.
        this.enabled = prefs.contains(KEY) ? prefs.getBoolean(KEY, true) : readManifest(context);
    }

    private static boolean readManifest(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null && info.metaData.containsKey(KEY)) {
                return info.metaData.getBoolean(KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no manifest entry to read
        }
        // This is reached when the package lookup fails or the meta-data has no such key, so
        // collection defaults to on.
        return true;
    }
}

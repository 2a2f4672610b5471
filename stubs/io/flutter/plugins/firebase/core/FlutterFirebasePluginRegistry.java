// Stand-in for FlutterFire core's FlutterFirebasePluginRegistry: collects each registered plug-in's constants for an app.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import appcore.AppInstance;

/**
 * Plug-ins register by channel name; the constants call copies that map under its lock, then on a
 * pooled thread awaits each plug-in's task in turn.
 */
public final class FlutterFirebasePluginRegistry {
    private static final Map<String, FlutterFirebasePlugin> PLUGINS = new WeakHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void registerPlugin(String channelName, FlutterFirebasePlugin plugin) {
        synchronized (PLUGINS) {
            PLUGINS.put(channelName, plugin);
        }
    }

    // Each registered plug-in's constants for this app, keyed by its channel name.
    public static Task<Map<String, Object>> getPluginConstantsForFirebaseApp(AppInstance app) {
        return Tasks.call(EXECUTOR, () -> {
            Map<String, FlutterFirebasePlugin> plugins;
            synchronized (PLUGINS) {
                plugins = new HashMap<>(PLUGINS);
            }
            Map<String, Object> constants = new HashMap<>();
            for (Map.Entry<String, FlutterFirebasePlugin> entry : plugins.entrySet()) {
                constants.put(entry.getKey(), Tasks.await(entry.getValue().getPluginConstantsForFirebaseApp(app)));
            }
            return constants;
        });
    }
}

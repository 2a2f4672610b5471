// Stand-in for FlutterFire core's FlutterFirebasePlugin interface: a plug-in publishing constants for each app.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;

import appcore.AppInstance;

public interface FlutterFirebasePlugin {
    Task getPluginConstantsForFirebaseApp(AppInstance app);
}

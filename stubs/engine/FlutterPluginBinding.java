// Stand-in for the Flutter engine's plug-in binding: what the host hands a plug-in on attach.
package engine;

import android.content.Context;

import messages.BinaryMessenger;

public final class FlutterPluginBinding {
  public final Context context;
  public final BinaryMessenger messenger;

  public FlutterPluginBinding(Context context, BinaryMessenger messenger) {
    this.context = context;
    this.messenger = messenger;
  }
}

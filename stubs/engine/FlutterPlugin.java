// Stand-in for the Flutter engine's plug-in interface: the host calls these when it attaches or detaches a plug-in.
package engine;

public interface FlutterPlugin {
  void onAttachedToEngine(FlutterPluginBinding binding);

  void onDetachedFromEngine(FlutterPluginBinding binding);
}

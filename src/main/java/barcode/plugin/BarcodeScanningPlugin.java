/*
 * Installs a method-channel handler when attached to the engine and removes it on detach; the
 * channel field carries the instance between both calls.
 */
package barcode.plugin;

import callbacks.ResultCallback;

import engine.FlutterPlugin;

import engine.FlutterPluginBinding;

import channels.MethodChannel;

public class BarcodeScanningPlugin implements FlutterPlugin {
  public MethodChannel channel;

  @Override
  public final void onAttachedToEngine(FlutterPluginBinding binding) {
    channel = new MethodChannel(binding.messenger, "google_mlkit_barcode_scanning");
    channel.setHandler(new ResultCallback(binding.context, 21));
  }

  @Override
  public final void onDetachedFromEngine(FlutterPluginBinding binding) {
    // Requires onAttachedToEngine to have run first, otherwise channel is still null.
    channel.setHandler(null);
  }
}

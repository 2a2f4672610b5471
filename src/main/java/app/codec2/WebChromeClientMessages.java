/*
 * Registers or clears the six message channels through which the other side of a BinaryMessenger
 * calls into a WebChromeClient API. All six channels share one codec, taken from the api's holder
 * when there is one and otherwise a new DefaultCodec. Each channel gets an ApiHandler over the
 * same api, told apart by an index from 0 for the default constructor to 5 for the prompt return
 * value. Passing a null api sets every handler to null instead.
 */
package app.codec2;

import messages.BinaryMessenger;
import messages.MessageCodec;
import registrar.ApiHolder;
import runtime.Checks;
import proxyapi.Api;
import proxyapi.ApiHandler;
import proxyapi.DefaultCodec;
import webview.pigeon.MessageChannel;

public abstract class WebChromeClientMessages {
    public static void setUp(BinaryMessenger binaryMessenger, Api api) {
        Checks.checkNotNull(binaryMessenger, "binaryMessenger");
        ApiHolder holder;
        // The codec falls back to DefaultCodec both when api is null and when its holder is null,
        // so even the clearing path builds each channel with a codec.
        MessageCodec messageCodec = (api == null || (holder = api.holder) == null) ? new DefaultCodec() : holder.codec();
        // Each channel name is the exact string the sending side must use for its messages to
        // reach this handler.
        MessageChannel defaultConstructorChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.pigeon_defaultConstructor", messageCodec, null);
        if (api != null) {
            // Each channel passes a different index, 0 here up to 5 for the prompt channel, so one
            // ApiHandler class serves all six; the indexes must stay in step with the channels
            // they are attached to.
            defaultConstructorChannel.setHandler(new ApiHandler(api, 0));
        } else {
            // A null handler replaces whatever handler this channel had, so calling setUp with a
            // null api tears the API down channel by channel.
            defaultConstructorChannel.setHandler(null);
        }
        MessageChannel onShowFileChooserChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnShowFileChooser", messageCodec, null);
        if (api != null) {
            // Index 1 belongs to the file chooser return value.
            onShowFileChooserChannel.setHandler(new ApiHandler(api, 1));
        } else {
            onShowFileChooserChannel.setHandler(null);
        }
        MessageChannel onConsoleMessageChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnConsoleMessage", messageCodec, null);
        if (api != null) {
            // Index 2 belongs to the console message return value.
            onConsoleMessageChannel.setHandler(new ApiHandler(api, 2));
        } else {
            onConsoleMessageChannel.setHandler(null);
        }
        MessageChannel onJsAlertChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsAlert", messageCodec, null);
        if (api != null) {
            // Index 3 belongs to the JavaScript alert return value.
            onJsAlertChannel.setHandler(new ApiHandler(api, 3));
        } else {
            onJsAlertChannel.setHandler(null);
        }
        MessageChannel onJsConfirmChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsConfirm", messageCodec, null);
        if (api != null) {
            // Index 4 belongs to the JavaScript confirm return value.
            onJsConfirmChannel.setHandler(new ApiHandler(api, 4));
        } else {
            onJsConfirmChannel.setHandler(null);
        }
        MessageChannel onJsPromptChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsPrompt", messageCodec, null);
        if (api != null) {
            // Index 5 belongs to the JavaScript prompt return value, the last of the six.
            onJsPromptChannel.setHandler(new ApiHandler(api, 5));
        } else {
            onJsPromptChannel.setHandler(null);
        }
    }
}

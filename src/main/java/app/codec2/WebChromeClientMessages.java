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
        MessageCodec messageCodec = (api == null || (holder = api.holder) == null) ? new DefaultCodec() : holder.codec();
        MessageChannel basicMessageChannel7 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.pigeon_defaultConstructor", messageCodec, null);
        if (api != null) {
            basicMessageChannel7.setHandler(new ApiHandler(api, 0));
        } else {
            basicMessageChannel7.setHandler(null);
        }
        MessageChannel basicMessageChannel8 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnShowFileChooser", messageCodec, null);
        if (api != null) {
            basicMessageChannel8.setHandler(new ApiHandler(api, 1));
        } else {
            basicMessageChannel8.setHandler(null);
        }
        MessageChannel basicMessageChannel9 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnConsoleMessage", messageCodec, null);
        if (api != null) {
            basicMessageChannel9.setHandler(new ApiHandler(api, 2));
        } else {
            basicMessageChannel9.setHandler(null);
        }
        MessageChannel basicMessageChannel10 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsAlert", messageCodec, null);
        if (api != null) {
            basicMessageChannel10.setHandler(new ApiHandler(api, 3));
        } else {
            basicMessageChannel10.setHandler(null);
        }
        MessageChannel basicMessageChannel11 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsConfirm", messageCodec, null);
        if (api != null) {
            basicMessageChannel11.setHandler(new ApiHandler(api, 4));
        } else {
            basicMessageChannel11.setHandler(null);
        }
        MessageChannel basicMessageChannel12 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsPrompt", messageCodec, null);
        if (api != null) {
            basicMessageChannel12.setHandler(new ApiHandler(api, 5));
        } else {
            basicMessageChannel12.setHandler(null);
        }
    }
}

package proxyapi;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

// The WebChromeClient made for Dart; Dart sets which callbacks answer synchronously with true.
public class ChromeClient extends WebChromeClient {
    public boolean returnForShowFileChooser;
    public boolean returnForConsoleMessage;
    public boolean returnForJsAlert;
    public boolean returnForJsConfirm;
    public boolean returnForJsPrompt;

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return this.returnForConsoleMessage;
    }
}

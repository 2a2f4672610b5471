package webclient;

import app.adapter.TaskRunnable;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// The WebViewClient made for Dart: client certificate requests (TaskRunnable kind 22) and page loads
// (kind 23) are forwarded to Dart on the main thread.
public class WebViewClientProxy extends WebViewClient {
    public final WebViewClientApi api;
    public boolean returnValueForShouldOverrideUrlLoading;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WebViewClientProxy(WebViewClientApi api) {
        this.api = api;
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        this.mainHandler.post(new TaskRunnable(this, view, request, 22));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        this.mainHandler.post(new TaskRunnable(this, view, request, 0x17));
        return this.returnValueForShouldOverrideUrlLoading;
    }
}

// Stand-in for the webview_flutter_android plug-in's SslErrorType (Dart-side SSL error kinds).
package io.flutter.plugins.webviewflutter;

public enum SslErrorType {
    DATE_INVALID,
    EXPIRED,
    ID_MISMATCH,
    INVALID,
    NOT_YET_VALID,
    UNTRUSTED,
    UNKNOWN
}

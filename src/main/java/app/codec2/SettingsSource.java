package app.codec2;

import android.content.Context;

// Where scan log events go: the format to encode them in and the sink that takes the bytes.
public interface SettingsSource {
    // 0 for JSON, any other value for protocol buffers (see ScanViewHelper.toUtf8Bytes).
    int getLogFormat();

    void send(Context context, byte[] event);
}

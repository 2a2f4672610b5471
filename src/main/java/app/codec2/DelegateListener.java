package app.codec2;

import android.content.Context;

import app.scan.view.ScanViewHelper;

// Encodes each event in the format the settings ask for and passes the bytes to their sink.
public final class DelegateListener implements Listener {
    public final Context context;
    public final SettingsSource settings;

    public DelegateListener(Context context, SettingsSource settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public void dispatch(ScanViewHelper helper) {
        this.settings.send(this.context, helper.toUtf8Bytes(this.settings.getLogFormat()));
    }
}

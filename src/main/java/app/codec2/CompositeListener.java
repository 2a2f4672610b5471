/*
 * Fans each dispatch call out to every listener in the list, in insertion order. The list starts
 * with one DelegateListener and is public, so more can be added. The settings argument must not be
 * null.
 */
package app.codec2;

import android.content.Context;

import app.scan.view.ScanViewHelper;

import java.util.ArrayList;
import java.util.Objects;

public final class CompositeListener implements Listener {

    public final ArrayList<Listener> listeners = new ArrayList<>();

    public CompositeListener(final Context context, final SettingsSource settings) {
        this.listeners.add(new DelegateListener(context, Objects.requireNonNull(settings)));
    }

    @Override
    public final void dispatch(final ScanViewHelper helper) {
        for(Listener listener : listeners) {
            listener.dispatch(helper);
        }
    }
}

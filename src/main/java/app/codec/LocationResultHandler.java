package app.codec;

import android.location.Location;
import android.net.Uri;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import holders.TaggedPair;
import output.SaveResult;
import pending.ActiveState;
import pending.PendingResult;

import java.io.IOException;

// Adds the current location to a saved picture's Exif data, then completes the pending result
// with true. A null location (no permission or no fix) leaves the picture as it is.
public final class LocationResultHandler {
    public final SaveResult saveResult;
    public final TaggedPair locationContext;
    public final PendingResult pendingResult;

    public LocationResultHandler(SaveResult saveResult, TaggedPair locationContext, PendingResult pendingResult) {
        this.saveResult = saveResult;
        this.locationContext = locationContext;
        this.pendingResult = pendingResult;
    }

    public void onLocation(Location location) {
        if (location != null) {
            String path = ((Uri) this.saveResult.savedUri).getPath();
            try {
                ExifInterface exif = new ExifInterface(path);
                exif.setGpsInfo(location);
                exif.saveAttributes();
            } catch (IOException e) {
                Log.e("LocationResultHandler", "Could not write the location to " + path, e);
            }
        }
        // Completes only while the result is still active, so it is never completed twice.
        if (PendingResult.STATE.get(this.pendingResult) instanceof ActiveState) {
            this.pendingResult.complete(Boolean.TRUE);
        }
    }
}

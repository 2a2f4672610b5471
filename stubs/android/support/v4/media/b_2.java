// Stand-in for media-compat's obfuscated MediaDescription accessor (API 23 helper).
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

public final class b_2 {
    public static Uri a(MediaDescription d) { return d.getMediaUri(); }
}

package content;

import android.content.ClipData;
import android.view.ContentInfo;

// Content handed to a view: its clip, source, flags, and the platform object it wraps.
public interface ContentInfoSource {
    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo getWrapped();
}

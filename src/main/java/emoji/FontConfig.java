package emoji;

import android.content.Context;

import androidx.core.provider.FontRequest;

// Emoji configuration whose metadata comes from a downloadable font.
public final class FontConfig {
    public final MetadataLoader loader;

    public FontConfig(Context context, FontRequest request) {
        this.loader = new FontMetadataLoader(context, request);
    }
}

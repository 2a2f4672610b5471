package views;

import content.ContentInfoSource;

// Content handed to a view (clip, source and flags), read through its source.
public final class ContentPayload {
    public final ContentInfoSource source;

    public ContentPayload(ContentInfoSource source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return source.toString();
    }
}

package views;

import android.net.Uri;
import android.os.Bundle;

// Builds a ContentPayload step by step.
public interface ContentBuilder {
    ContentPayload build();

    void setExtras(Bundle extras);

    void setUri(Uri linkUri);

    void setFlags(int flags);
}

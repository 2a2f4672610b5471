package options;

import java.nio.file.OpenOption;

public final class OptionsHolder {
    // No open options: files are opened with the platform defaults.
    public static final OpenOption[] options = new OpenOption[0];
}

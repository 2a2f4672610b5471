package app.origin;

import options.OptionsHolder;

import java.nio.charset.Charset;
import java.nio.file.OpenOption;

public abstract class OriginBase extends OriginHolder {

    static {
        // Reading the field triggers OptionsHolder's class initialization
        OpenOption[] options = OptionsHolder.options;
    }

    public OriginBase() {
        Charset.defaultCharset();
        Charset.defaultCharset();
        new OriginWatcher(this);
    }

}

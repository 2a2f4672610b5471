/*
 * Abstract origin holder whose constructor hands itself to a new OriginWatcher.
 */
package app.origin;

import java.nio.charset.Charset;

public abstract class OriginBase extends OriginHolder {

    public OriginBase() {
        Charset.defaultCharset();
        Charset.defaultCharset();
        new OriginWatcher(this);
    }

}

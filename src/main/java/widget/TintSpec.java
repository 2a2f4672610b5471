package widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

// A tint to apply to a drawable; each part counts only when its flag is set.
public class TintSpec {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
}

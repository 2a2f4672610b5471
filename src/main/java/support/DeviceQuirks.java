package support;

import androidx.camera.core.impl.Quirks;
import java.util.ArrayList;

public final class DeviceQuirks {
    public static final Quirks quirks = new Quirks(new ArrayList<>());
}

package capture;

import android.graphics.Rect;

// The zoom implementation's view of the sensor area currently cropped for zoom.
public interface CropRegionSource {
    Rect getCropSensorRegion();
}

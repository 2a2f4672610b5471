package scanning;

import androidx.camera.core.impl.l0_2;

// Barcode scanner handler: MultiDispatchHandler turns its scan results into method-channel maps,
// and (default kind of e()) hands it on as the image reader of an image-available callback.
public class ScanHandler implements l0_2 {
}

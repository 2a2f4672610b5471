package scanner.tasks;

import androidx.camera.core.impl.l0_2;

// An image reader whose new frames are announced to an image-available listener.
public interface FrameReader extends l0_2 {
}

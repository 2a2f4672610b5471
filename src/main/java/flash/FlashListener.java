package flash;

import androidx.camera.core.ImageCapture;

// Told when the app's screen flash UI has been applied.
public interface FlashListener extends ImageCapture.ScreenFlashListener {
}

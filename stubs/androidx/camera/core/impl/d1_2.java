// Stand-in for CameraX's obfuscated UseCaseConfigFactory.CaptureType (androidx.camera.core.impl.d1).
package androidx.camera.core.impl;

public enum d1_2 {
    IMAGE_CAPTURE, PREVIEW, IMAGE_ANALYSIS, VIDEO_CAPTURE, STREAM_SHARING, METERING_REPEATING
}

package processing;

import capture.ImagePacket;

// Input of the JPEG step: the captured packet and the JPEG quality asked for.
public final class ImageInput {
    public final ImagePacket packet;
    public final int jpegQuality;

    public ImageInput(ImagePacket packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }
}

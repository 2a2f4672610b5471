/*
 * Immutable value of a stream's size, crop rect and rotation in degrees, compared field by field.
 * equals accepts null fields through Objects.equals, and hashCode mixes the three fields, so two
 * instances that are equal always hash alike and can serve as map keys.
 */
package scanner.tasks;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

// Resolution of a stream: its size, its crop rect and the sensor orientation.
public final class ResolutionInfo {
    public final Size resolution;
    public final Rect cropRect;
    public final int rotationDegrees;

    public ResolutionInfo(Size resolution, Rect cropRect, int rotationDegrees) {
        this.resolution = resolution;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResolutionInfo)) {
            return false;
        }
        ResolutionInfo other = (ResolutionInfo) obj;
        return Objects.equals(resolution, other.resolution) && Objects.equals(cropRect, other.cropRect)
                && rotationDegrees == other.rotationDegrees;
    }

    @Override
    public int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003, so
        // swapping two fields changes the hash.
        return ((resolution.hashCode() ^ 1000003) * 1000003 ^ cropRect.hashCode()) * 1000003 ^ rotationDegrees;
    }

    @Override
    public String toString() {
        // Log text uses the prefix ResolutionInfoInternal rather than the class name.
        return "ResolutionInfoInternal{resolution=" + resolution + ", cropRect=" + cropRect
                + ", rotationDegrees=" + rotationDegrees + "}";
    }
}

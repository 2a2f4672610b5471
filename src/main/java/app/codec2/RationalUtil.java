package app.codec2;

import android.util.Rational;

public final class RationalUtil {
    private RationalUtil() {
    }

    // The aspect ratio as seen after rotating by rotationDegrees: 90 and 270 swap its terms.
    public static Rational forRotation(int rotationDegrees, Rational aspectRatio) {
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            return new Rational(aspectRatio.getDenominator(), aspectRatio.getNumerator());
        }
        return new Rational(aspectRatio.getNumerator(), aspectRatio.getDenominator());
    }
}

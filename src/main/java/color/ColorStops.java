package color;

// Parallel arrays of gradient colors and their offsets from 0 to 1.
public final class ColorStops {
    public int[] colors;
    public float[] offsets;
}

/*
 * Ints from first to last by a non-zero step; a negative step counts down.
 */
package ranges;

// The ints from first to last, stepping by step.
public final class IntRange {
    public final int first;
    public final int last;
    public final int step;

    public IntRange(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean contains(int value) {
        // For first 1, last 10 and step 3, 7 is inside because (7 - 1) % 3 is 0, while 8 is not;
        // with a negative step the bounds swap and the step is negated.
        return step > 0 ? first <= value && value <= last && (value - first) % step == 0
                : last <= value && value <= first && (first - value) % -step == 0;
    }

    @Override
    public String toString() {
        if (step == 1) {
            return first + ".." + last;
        }
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}

package autoscroll;

// Ramps the auto-scroll speed up from its start time and down again after its stop time.
public class ScrollRamp {
    public int rampUpDuration;
    public int rampDownDuration;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long lastTime;
    public float stopValue;
    public float targetVelocity;

    // 0 before the start, up to 0.5 while ramping up, then from 1 - stopValue up to 1 after the
    // stop.
    public float valueAt(long time) {
        if (time < this.startTime) {
            return 0.0f;
        }
        if (this.stopTime < 0 || time < this.stopTime) {
            return 0.5f * clamp((time - this.startTime) / (float) this.rampUpDuration);
        }
        return (1.0f - this.stopValue) + this.stopValue * clamp((time - this.stopTime) / (float) this.rampDownDuration);
    }

    private static float clamp(float value) {
        return value > 1.0f ? 1.0f : (value < 0.0f ? 0.0f : value);
    }
}

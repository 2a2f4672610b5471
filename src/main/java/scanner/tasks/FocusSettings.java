package scanner.tasks;

import java.util.List;

// A focus and metering request: the AF, AE and AWB points and the auto-cancel delay (0 = never).
public final class FocusSettings {
    public final List afPoints;
    public final List aePoints;
    public final List awbPoints;
    public final long autoCancelDurationMillis;

    public FocusSettings(List afPoints, List aePoints, List awbPoints, long autoCancelDurationMillis) {
        this.afPoints = afPoints;
        this.aePoints = aePoints;
        this.awbPoints = awbPoints;
        this.autoCancelDurationMillis = autoCancelDurationMillis;
    }
}

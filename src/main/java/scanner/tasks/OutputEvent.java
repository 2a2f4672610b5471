package scanner.tasks;

import processing.OutputTarget;

// Event telling a listener which output it concerns.
public final class OutputEvent {
    public final OutputTarget output;

    public OutputEvent(OutputTarget output) {
        this.output = output;
    }
}

package shared;

// Told once an event has been handed to its backend, with the error if that failed.
public interface ScheduleCallback {
    void onSchedule(Exception error);
}

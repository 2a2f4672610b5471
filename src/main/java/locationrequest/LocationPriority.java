/*
 * Accepts only the four priority codes, returning the value unchanged or throwing
 * IllegalArgumentException.
 */
package locationrequest;

// The location request priorities: 100 high accuracy, 102 balanced, 104 low power, 105 passive.
public final class LocationPriority {
    private LocationPriority() {
    }

    public static int validate(int priority) {
        switch (priority) {
            case 100:
            case 102:
            case 104:
            case 105:
                return priority;
            default:
                // For example, 101 lands here and is rejected.
                throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }
}

package scanner.tasks;

// Identifies one view (output) whose sensor-to-view transform is kept in a map.
public final class ViewKey {
    public final int id;

    public ViewKey(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ViewKey && ((ViewKey) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}

package output;

// Outcome of saving a captured picture: where it was written.
public final class SaveResult {
    public final Object savedUri;

    public SaveResult(Object savedUri) {
        this.savedUri = savedUri;
    }
}

package app.picker;

// Which media the photo picker may return.
public interface MediaFilter {
}

package app.encoding;

public interface Handler {
    void rethrow(Object obj, Object obj2);
}

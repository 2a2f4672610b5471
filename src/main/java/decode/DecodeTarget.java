package decode;

// The decoder a BufferProcessor feeds prepared image buffers to.
public interface DecodeTarget {
}

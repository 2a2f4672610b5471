package functions;

// Turns a value into the bytes a channel carries; the codecs bound by MessageCodecs implement it.
public interface Encoder {
}

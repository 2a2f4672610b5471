package app.codec2;

// Reference to the processor settings a ConfigProvider is bound to.
public interface ProcessorRef {
}

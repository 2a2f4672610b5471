package events;

import androidx.core.util.Consumer;

// Listener a surface processor registers on a requested surface (kind 7: transformation info);
// it keeps the latest info the camera reported for that request.
public final class ProcessorCallback implements Consumer<Object> {
    public final Object processor;
    public final Object request;
    public final int kind;
    public volatile Object latestInfo;

    public ProcessorCallback(Object processor, Object request, int kind) {
        this.processor = processor;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void accept(Object info) {
        latestInfo = info;
    }
}

package channel;

import java.nio.ByteBuffer;

import queue.TaskQueue;

// Sends binary messages on channel names and holds the handler of each name.
public interface Messenger {
    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, ReplyCallback callback);

    void setMessageHandler(String channel, MessageHandler handler);

    void setMessageHandler(String channel, MessageHandler handler, TaskQueue taskQueue);

    TaskQueue makeBackgroundTaskQueue(QueueOptions options);
}

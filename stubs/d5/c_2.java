// Stand-in for the Flutter engine's BasicMessageChannel.MessageHandler: d(message, reply) handles one incoming message.
package d5;

public interface c_2 {
    void d(Object message, c5.r_2 reply);
}

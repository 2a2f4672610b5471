// Stand-in for the Flutter engine's BasicMessageChannel.Reply: m(reply) receives the answer to a sent message.
package d5;

public interface b_2 {
    void m(Object reply);
}

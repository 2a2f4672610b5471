// Stand-in for the Flutter engine's reply handed to a channel's message handler: m(reply) answers the sender.
package c5;

public interface r_2 extends d5.b_2 {
}

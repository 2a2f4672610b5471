package results;

// The same channel answer as channel.MethodChannelResult, under the name the plug-in side uses.
public interface MethodChannelResult extends channel.MethodChannelResult {
}

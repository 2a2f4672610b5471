/*
 * An empty abstract base class that declares no members.
 */
package codec2;

public abstract class CodecBase {
}

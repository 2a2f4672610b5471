// Stand-in for the Flutter engine's StandardMessageCodec output stream (a ByteArrayOutputStream).
package d5;

import java.io.ByteArrayOutputStream;

public class v_2 extends ByteArrayOutputStream {
}

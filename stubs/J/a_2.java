// Stand-in for CameraX's obfuscated AsyncFunction: apply(input) returns the next future.
package J;

public interface a_2 {
    v3.a_2 apply(Object input) throws Exception;
}

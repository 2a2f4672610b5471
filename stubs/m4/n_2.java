// Stand-in for Gson's obfuscated ObjectConstructor: f() makes a new instance.
package m4;

public interface n_2 {
    Object f();
}

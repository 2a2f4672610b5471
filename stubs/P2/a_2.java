// Stand-in for Play services' obfuscated Continuation: h(task) turns a finished task into a value.
package P2;

public interface a_2 {
    Object h(j_2 task) throws Exception;
}

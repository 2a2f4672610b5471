// Stand-in for Play services' obfuscated OnCompleteListener: i(task) runs once the task is finished.
package P2;

public interface d_2 {
    void i(j_2 task);
}

// Stand-in for Play services' obfuscated Continuation: h(task) turns a finished task into a value.
package P2;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    Object h(Task<Object> task) throws Exception;
}

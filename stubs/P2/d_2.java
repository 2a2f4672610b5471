// Stand-in for Play services' obfuscated OnCompleteListener: i(task) runs once the task is finished.
package P2;

import com.google.android.gms.tasks.Task;

public interface d_2 {
    void i(Task<Object> task);
}

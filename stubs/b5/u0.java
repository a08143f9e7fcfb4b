// Stand-in for a Firebase Remote Config fetch step (not served here): passes the fetch result on.
package b5;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class u0 implements SuccessContinuation<Void, Void> {
    public static final u0 a = new u0();

    private u0() {
    }

    @Override
    public Task<Void> then(Void fetched) {
        return Tasks.forResult(fetched);
    }
}

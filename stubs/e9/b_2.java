// Stand-in for Firebase Remote Config's activation step (not served here): nothing was fetched, so nothing is activated.
package e9;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class b_2 implements SuccessContinuation<Void, Void> {
    private final e_2 config;

    public b_2(e_2 config) {
        this.config = config;
    }

    @Override
    public Task<Void> then(Void fetched) {
        return Tasks.forResult(null);
    }
}

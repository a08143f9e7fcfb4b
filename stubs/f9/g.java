// Stand-in for Firebase Remote Config's fetch step (not served here): no config server exists, so the fetch completes with no values.
package f9;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class g implements Continuation<Void, Task<Void>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalSeconds;

    public g(ConfigFetchHandler handler, long minimumFetchIntervalSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Task<Void> then(Task<Void> stored) {
        Log.d("RemoteConfig", "fetch (minimum interval " + minimumFetchIntervalSeconds + " s): no config server");
        return Tasks.forResult(null);
    }
}

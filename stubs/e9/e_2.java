// Stand-in for Firebase Remote Config (not served here): its executor and fetch handler; no config server exists.
package e9;

import android.content.Context;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

public final class e_2 {
    /** Runs the settings updates and the fetch steps. */
    public final Executor b = TaskExecutors.MAIN_THREAD;
    public final ConfigFetchHandler e;

    e_2(Context context) {
        e = new ConfigFetchHandler(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE), b);
    }
}

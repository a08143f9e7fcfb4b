// Stand-in for a Firebase Remote Config completion listener (not served here): logs how the fetch ended.
package b5;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import e9.e_2;

public final class l_2 implements OnCompleteListener<Void> {
    private final e_2 config;
    private final int kind;

    public l_2(e_2 config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.d("RemoteConfig", "fetch and activate done");
        } else {
            Log.w("RemoteConfig", "fetch and activate failed", task.getException());
        }
    }
}

// Stand-in for the Firebase Remote Config component (not served here): holds the default remote config.
package e9;

import android.content.Context;

public final class m_2 {
    private final Context context;
    private e_2 config;

    public m_2(Context context) {
        this.context = context;
    }

    /** The default remote config, created on first use. */
    public synchronized e_2 c() {
        if (config == null) {
            config = new e_2(context);
        }
        return config;
    }
}

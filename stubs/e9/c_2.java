// Stand-in for Firebase Remote Config's settings update (not served here): stores the settings where the fetch handler reads them.
package e9;

import java.util.concurrent.Callable;

public final class c_2 implements Callable<Void> {
    private final e_2 config;
    private final i_2 settings;

    public c_2(e_2 config, i_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.e.h.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}

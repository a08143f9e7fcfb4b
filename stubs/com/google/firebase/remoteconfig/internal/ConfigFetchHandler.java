// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served here): its settings store, config store and executor.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long j = 12 * 60 * 60;

    public final SettingsStore h;
    public final ConfigStore f = new ConfigStore();
    public final Executor c;

    public ConfigFetchHandler(SharedPreferences settings, Executor executor) {
        h = new SettingsStore(settings);
        c = executor;
    }

    /** The stored settings (minimum_fetch_interval_in_seconds). */
    public static final class SettingsStore {
        public final SharedPreferences a;

        SettingsStore(SharedPreferences preferences) {
            a = preferences;
        }
    }

    /** The fetched configs: none, since no config server exists. */
    public static final class ConfigStore {
        /** Reads the stored configs. */
        public Task<Void> b() {
            return Tasks.forResult(null);
        }
    }
}

package app.prefs;

import com.tencent.mmkv.MMKV;

public final class PrefsStore {
    /**
     * Created once when the class loads; every method here shares it.
     */
    public static final MMKV store = MMKV.h();

    public static boolean containsKey(String key) {
        return store.a(key);
    }

    public static int count() {
        return store.b();
    }

    public static void setLimit(int limit) {
        store.d(limit);
    }
}

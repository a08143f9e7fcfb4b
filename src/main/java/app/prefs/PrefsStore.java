/*
 * Static helpers over the default MMKV instance, which persist and read an ad click counter.
 */
package app.prefs;

import com.tencent.mmkv.MMKV;

public final class PrefsStore {
    public static final MMKV store = MMKV.defaultMMKV();

    public static boolean containsKey(String key) {
        return store.containsKey(key);
    }

    public static int adClickCount() {
        // MMKV returns 0 when the key was never stored.
        return store.decodeInt("app_ad_click_number");
    }

    public static void setAdClickCount(int count) {
        store.encode("app_ad_click_number", count);
    }
}

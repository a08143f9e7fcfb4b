// Stand-in for MMKV (its native library can't run here): the same key-value calls, kept in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {
    private static Context appContext;
    private static final MMKV defaultInstance = new MMKV();

    private MMKV() {
    }

    /** Sets the context the store lives in; returns the store's directory. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("MMKV is not initialized");
        }
        return defaultInstance;
    }

    /** The store of the latest initialize. */
    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public boolean containsKey(String key) {
        return prefs().contains(key);
    }

    public String decodeString(String key) {
        return prefs().getString(key, null);
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public int decodeInt(String key) {
        return prefs().getInt(key, 0);
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }
}

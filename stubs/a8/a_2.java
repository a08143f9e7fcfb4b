// Stand-in for Firebase Analytics (not served here): records each event name in the log.
package a8;

import android.util.Log;

public final class a_2 {
    private static final a_2 instance = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return instance;
    }

    /** Records the event. */
    public void a(String event) {
        Log.i("Analytics", "event: " + event);
    }
}

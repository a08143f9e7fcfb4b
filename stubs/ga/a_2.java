// Stand-in for XPopup's entry class (not served here): only its popup builder.
package ga;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** Popup builder: the options in a, the context in b. */
    public static class a_3 {
        public final PopupOptions a = new PopupOptions();
        public final Context b;

        public a_3(Context context) {
            b = context;
        }
    }
}

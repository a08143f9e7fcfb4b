// Stand-in for XPopup's entry class (not served here): only its popup builder.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.PopupInfo;

public final class XPopup {
    private XPopup() {
    }

    /** Popup builder: the options a popup is built with, and its context. */
    public static class Builder {
        public final PopupInfo popupInfo = new PopupInfo();
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }
    }
}

// Stand-in for XPopup's FullScreenPopupView (not served here): a popup laid over the whole of the current activity.
package com.lxj.xpopup.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.PopupInfo;

public abstract class FullScreenPopupView extends FrameLayout {
    /** The options the popup was built with. */
    public PopupInfo popupInfo;

    private boolean created;

    public FullScreenPopupView(Context context) {
        super(context);
        setClickable(true);
    }

    /** Called once, after the popup's layout is in place on its first show. */
    protected void onCreate() {
    }

    /** The layout put into the popup on its first show; 0 for none. */
    protected abstract int getImplLayoutId();

    /** Shows the popup over the content of its activity. */
    public void show() {
        if (isShow()) {
            return;
        }
        if (!created && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            onCreate();
        }
    }

    /** Dismisses the popup. */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /** Whether the popup shows. */
    public boolean isShow() {
        return getParent() != null;
    }
}

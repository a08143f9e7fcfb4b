// Stand-in for XPopup's LoadingPopupView (not served here): a spinner with a title, over the whole activity.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingPopupView extends FullScreenPopupView {
    /** The title, shown by setup(). */
    public String title;
    public int u;

    private final int layoutId;
    private final TextView titleView;

    public LoadingPopupView(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
        setBackgroundColor(0x99000000);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        box.addView(titleView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    /** Applies the title. */
    public void setup() {
        titleView.setText(title);
    }
}

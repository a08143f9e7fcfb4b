package com.google.android.exoplayer2.ui;

import android.view.View;

import com.tt.download.smart.activity.GuideActivity;

import app.ads.OpenMainTask;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the main screen from the guide, after the interstitial where one shows.
 */
public final class o_2 implements View.OnClickListener {
    public final GuideActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        GuideActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showInterstitialAd(new OpenMainTask(activity));
    }

    public o_2(GuideActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }
}

package app.ads;

import android.view.View;

import com.tt.download.smart.activity.GuideActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that routes opening the instructions screen through showInterstitialAd.
 */
public final class GuideClickListener implements View.OnClickListener{
    public final GuideActivity activity;
    @Override
    public final void onClick(View view) {
        GuideActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        OpenInstructionsTask task = new OpenInstructionsTask(activity);
        // The task runs from showInterstitialAd, not directly from this click.
        activity.showInterstitialAd(task);
    }

    public GuideClickListener(GuideActivity paramActivity){
        this.activity = paramActivity;
    }
}

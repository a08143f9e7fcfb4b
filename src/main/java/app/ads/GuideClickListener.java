/*
 * On click, passes an OpenInstructionsTask, the action that opens InstructionsActivity, to
 * GuideActivity.showInterstitialAd.
 */
package app.ads;

import android.view.View;

import com.tt.download.smart.activity.GuideActivity;

public final class GuideClickListener implements View.OnClickListener{
    public final GuideActivity activity;
    @Override
    public final void onClick(View view) {
        OpenInstructionsTask task = new OpenInstructionsTask(activity);
        activity.showInterstitialAd(task);
    }

    public GuideClickListener(GuideActivity activity){
        this.activity = activity;
    }
}

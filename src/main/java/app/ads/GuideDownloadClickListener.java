package app.ads;

import android.view.View;

import com.tt.download.smart.activity.GuideActivity;

/**
 * Opens the main screen from the guide, after the interstitial where one shows.
 */
public final class GuideDownloadClickListener implements View.OnClickListener {
    public final GuideActivity activity;

    @Override
    public final void onClick(View view) {
        activity.showInterstitialAd(new OpenMainTask(activity));
    }

    public GuideDownloadClickListener(GuideActivity activity) {
        this.activity = activity;
    }
}

package app.ads;

import android.view.View;

import com.tt.download.smart.activity.GuideActivity;

/**
 * Opens the album from the guide, after the interstitial where one shows.
 */
public final class GuideGalleryClickListener implements View.OnClickListener {
    public final GuideActivity activity;

    @Override
    public final void onClick(View view) {
        activity.showInterstitialAd(new OpenAlbumTask(activity));
    }

    public GuideGalleryClickListener(GuideActivity activity) {
        this.activity = activity;
    }
}

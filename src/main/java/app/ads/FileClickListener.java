/*
 * Click handler that opens FileActivity's files, putting an interstitial in front when the prefs
 * hold an "isKMode" key. With that key and a cached ad, the load goes through FileAdCallback,
 * which opens the file after the ad closes or fails.
 */
package app.ads;

import android.view.View;

import com.tt.download.smart.activity.FileActivity;

import app.prefs.PrefsStore;
import app.ads2.AdLoader2;

public final class FileClickListener implements View.OnClickListener{
    public final FileActivity activity;
    @Override
    public final void onClick(View view) {
        final OpenFileTask task = new OpenFileTask(activity);
        if (!PrefsStore.containsKey("isKMode")) {
            task.invoke();
        } else {
            // With nothing cached, the file opens now and a load starts, so a later click can find
            // an ad.
            if (!AdLoader2.cacheHelper.isCached("guide_down_interstitial")) {
                task.invoke();
                new AdLoader2("guide_down_interstitial", null, true).loadAd();
            } else {
                new AdLoader2("guide_down_interstitial", new FileAdCallback(activity, task), false).loadAd();
            }
        }
    }
   public FileClickListener(FileActivity activity){
        this.activity = activity;
    }
}

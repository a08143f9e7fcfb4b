// Stand-in for the AppLovin MAX SDK's full-screen ad activity (not served here): a plain screen that closes itself.
package com.applovin.adview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Reports the ad displayed when it comes up, closes on the next pass of the main loop and
 * reports it hidden in its onPause, while the screen under it is still paused.
 */
public class AppLovinFullscreenActivity extends Activity {
    /** The listener and ad being opened, handed to the next AppLovinFullscreenActivity. */
    private static MaxAdListener pendingListener;
    private static MaxAd pendingAd;

    private MaxAdListener listener;
    private MaxAd ad;
    private boolean shown;

    /** Opens the stand-in ad screen over the given activity. */
    public static void open(Activity from, MaxAdListener listener, MaxAd ad) {
        pendingListener = listener;
        pendingAd = ad;
        from.startActivity(new Intent(from, AppLovinFullscreenActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = pendingListener;
        ad = pendingAd;
        pendingListener = null;
        pendingAd = null;
        TextView view = new TextView(this);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!shown && listener != null) {
            listener.onAdDisplayed(ad);
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(this::finish);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing() && listener != null) {
            listener.onAdHidden(ad);
        }
    }
}

// Stand-in for the Google Mobile Ads SDK's full-screen AdActivity (not served here): a plain screen that closes itself.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Reports shown and impression when it comes up, closes on the next pass of the main loop and
 * reports dismissed in its onPause, while the screen under it is still paused.
 */
public class AdActivity extends Activity {
    /** The callback of the ad being opened, handed to the next AdActivity. */
    private static FullScreenContentCallback pending;

    private FullScreenContentCallback callback;
    private boolean shown;

    /** Opens the stand-in ad screen over the given activity. */
    public static void open(Activity from, FullScreenContentCallback callback) {
        pending = callback != null ? callback : new FullScreenContentCallback();
        from.startActivity(new Intent(from, AdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pending != null ? pending : new FullScreenContentCallback();
        pending = null;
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
        if (!shown) {
            shown = true;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        new Handler(Looper.getMainLooper()).post(this::finish);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}

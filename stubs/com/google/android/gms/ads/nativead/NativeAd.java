// Stand-in for the Google Mobile Ads SDK's NativeAd (not served here): its headline is its unit id; it has no body, call to action or icon.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String headline;
    private final Runnable onClick;

    public NativeAd(String headline, Runnable onClick) {
        this.headline = headline;
        this.onClick = onClick;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    /** A tap on the view that holds this ad. */
    void click() {
        onClick.run();
    }

    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

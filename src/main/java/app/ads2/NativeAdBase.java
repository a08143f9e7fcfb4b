/*
 * Native ads expose two nullable views of the loaded ad: a Max native view and a Google mobile ads
 * NativeAd. Callers must handle null from either getter.
 */
package app.ads2;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.tt.download.smart.advert.bean.Id;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class NativeAdBase extends CachedAd {

    public abstract void destroy();

    @Nullable
    public abstract MaxNativeAdView getAdView();

    @Nullable
    public abstract NativeAd getNative();

    public abstract void load(@NotNull Id thisId);
}

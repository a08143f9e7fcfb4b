/*
 * Loads ads for ids whose source is "admob". Each call builds a new GG* ad object with the top
 * activity and listener, wraps AdLoader2's handler in the matching callback adapter, and starts
 * the load with the id. All three types are supported. The constructor's context is checked for
 * null but not kept, so only the activity passed per call is used.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.tt.download.smart.advert.bean.GGInterstitialsAd;
import com.tt.download.smart.advert.bean.GGNativesAd;
import com.tt.download.smart.advert.bean.GGSplashAd;
import com.tt.download.smart.advert.bean.Id;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleAdNetwork implements AdNetwork {
    @Override
    public void loadSplash(@NotNull Activity topActivity, @Nullable AdListener2 listener, @NotNull Id thisId, @NotNull Function3 handle) {
        // A new splash object per call; no reference to it is kept here, so the adapter callback
        // is the only way the result comes back.
        new GGSplashAd(topActivity,listener,new SplashCallbackAdapter(handle)).load(thisId);
    }

    @Override
    public void loadInterstitial(@NotNull Activity topActivity, @Nullable AdListener2 listener, @NotNull Id thisId, @NotNull Function3 handle) {
        new GGInterstitialsAd(topActivity,listener,new InterstitialCallbackAdapter(handle)).load(thisId);
    }

    @Override
    public void loadNative(@NotNull Activity topActivity, @Nullable AdListener2 listener, @NotNull Id thisId, @NotNull Function3 handle) {
        new GGNativesAd(topActivity,listener,new NativeCallbackAdapter(handle)).load(thisId);
    }

    public GoogleAdNetwork(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}

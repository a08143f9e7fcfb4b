/*
 * Loads ads for every id whose source is not "admob". Interstitial and native loads create a new
 * Max ad object with the top activity and listener, wrap the handler in a Max callback adapter,
 * and call load with the id. loadSplash does nothing, so the handler it receives is never invoked.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.tt.download.smart.advert.bean.Id;
import com.tt.download.smart.advert.bean.MaxInterstitialsAd;
import com.tt.download.smart.advert.bean.MaxNativesAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MaxAdNetwork implements AdNetwork {
    /**
     * Empty: nothing loads and the handler is never called, so AdLoader2's fallback chain stops
     * here without a result or error.
     */
    @Override
    public void loadSplash(@NotNull Activity topActivity, @Nullable AdListener2 listener, @NotNull Id thisId, @NotNull Function3 handle) {

    }

    @Override
    public void loadInterstitial(@NotNull Activity topActivity, @Nullable AdListener2 listener, @NotNull Id thisId, @NotNull Function3 handle) {
        new MaxInterstitialsAd(topActivity,listener,new MaxInterstitialCallbackAdapter(handle)).load(thisId);
    }

    @Override
    public void loadNative(@NotNull Activity topActivity, @Nullable AdListener2 listener, @NotNull Id thisId, @NotNull Function3 handle) {
        new MaxNativesAd(topActivity,listener,new MaxNativeCallbackAdapter(handle)).load(thisId);
    }

    /**
     * The context is checked for null and then discarded; the loaders use the activity passed to
     * each call.
     */
    public MaxAdNetwork(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}

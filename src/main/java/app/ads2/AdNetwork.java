/*
 * Load entry points that every ad source implements, one per ad type. Each method takes the top
 * activity, the caller's listener, the id to load and a three-argument handler. AdLoader2 expects
 * that handler to be invoked as (ad or null, result code, message).
 */
package app.ads2;

import android.app.Activity;

import com.tt.download.smart.advert.bean.Id;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function3;

public interface AdNetwork {

    void loadSplash(@NotNull Activity topActivity, @Nullable AdListener2 listener, @NotNull Id thisId, @NotNull Function3 handle);


    void loadInterstitial(@NotNull Activity topActivity, @Nullable AdListener2 listener, @NotNull Id thisId, @NotNull Function3 handle);

    void loadNative(@NotNull Activity topActivity, @Nullable AdListener2 listener, @NotNull Id thisId, @NotNull Function3 handle);


}

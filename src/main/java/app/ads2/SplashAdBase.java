/*
 * Base for ads loaded through loadSplash for "open" ids; unlike InterstitialAdBase.show, its show
 * accepts a null activity.
 */
package app.ads2;

import android.app.Activity;

import com.tt.download.smart.advert.bean.Id;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SplashAdBase extends CachedAd{

    public abstract void destroy();

    public abstract void load(@NotNull Id thisId);

    public abstract void show(@Nullable Activity topActivity);
}

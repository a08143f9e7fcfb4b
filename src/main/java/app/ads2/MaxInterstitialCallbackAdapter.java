/*
 * Adapter that the Max interstitial ad reports through. It casts the raw arguments to an ad, an
 * integer result code and a message, requires a non-null message, and passes them on unchanged to
 * AdLoader2's handler.
 */
package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaxInterstitialCallbackAdapter extends Lambda implements Function3 {
    public final Function3<CachedAd,Integer,String,Unit> callback;

    public MaxInterstitialCallbackAdapter(Function3<? super CachedAd, ? super Integer, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function3<CachedAd,Integer,String,Unit>)callback;
    }
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final CachedAd ad = (CachedAd) obj;
        // A null or non-Number second argument throws here, before the handler is reached.
        final int loadResult = ((Number) obj2).intValue();
        final String resultMsg = (String) obj3;
        Intrinsics.checkNotNullParameter(resultMsg, "msg");
        // A null ad is forwarded as null, which makes AdLoader2 move on to its next id.
        if (ad == null) {
            callback.invoke(null,loadResult,resultMsg);
        } else {
            callback.invoke(ad,loadResult,resultMsg);
        }

        return Unit.INSTANCE;
    }
}

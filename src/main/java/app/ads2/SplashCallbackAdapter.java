/*
 * Adapter that the Google splash ad reports through. It casts the raw arguments to an ad, an
 * integer result code and a message, rejects a null message, and forwards the values unchanged to
 * AdLoader2's handler.
 */
package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashCallbackAdapter extends Lambda implements Function3 {
    public final Function3<CachedAd,Integer,String,Unit> callback;

    public SplashCallbackAdapter(Function3<? super CachedAd, ? super Integer, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function3<CachedAd,Integer,String,Unit>)callback;
    }
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final CachedAd ad = (CachedAd) obj;
        // A null or non-Number result code throws here.
        final int loadResult = ((Number) obj2).intValue();
        final String resultMsg = (String) obj3;
        Intrinsics.checkNotNullParameter(resultMsg, "msg");
        // A null ad is forwarded unchanged, and AdLoader2 responds by loading its next id.
        if (ad == null) {
            callback.invoke(null,loadResult,resultMsg);
        } else {
            callback.invoke(ad,loadResult,resultMsg);
        }

        return Unit.INSTANCE;
    }
}

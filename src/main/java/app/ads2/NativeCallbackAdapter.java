/*
 * Adapter that the Google native ad reports through. It casts the raw arguments to an ad, an
 * integer result code and a message, checks that the message is non-null, and forwards all three
 * unchanged to AdLoader2's handler.
 */
package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NativeCallbackAdapter extends Lambda implements Function3 {
    public final Function3<CachedAd,Integer,String,Unit> callback;

    public NativeCallbackAdapter(Function3<? super CachedAd, ? super Integer, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function3<CachedAd,Integer,String,Unit>)callback;
    }
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final CachedAd ad = (CachedAd) obj;
        // The second argument must be a non-null Number, or the unboxing throws.
        final int loadResult = ((Number) obj2).intValue();
        final String resultMsg = (String) obj3;
        Intrinsics.checkNotNullParameter(resultMsg, "msg");
        // Either branch forwards the same values; a null ad signals failure to AdLoader2's retry
        // logic.
        if (ad == null) {
            callback.invoke(null,loadResult,resultMsg);
        } else {
            callback.invoke(ad,loadResult,resultMsg);
        }

        return Unit.INSTANCE;
    }
}

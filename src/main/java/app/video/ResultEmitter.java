/*
 * Bridges a two-argument result callback to a coroutine: on invoke it resumes the stored
 * continuation with the media result alone and drops the status code, so a failure reaches the
 * suspended caller as null.
 */
package app.video;

import com.tt.download.smart.utils.ParseDataUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ResultEmitter extends Lambda<Unit> implements Function2<Integer, ParseDataUtils.MediaInfo, Unit> {
    public final Continuation<ParseDataUtils.MediaInfo> emitter;
    
    public ResultEmitter(Continuation<? super ParseDataUtils.MediaInfo> emitter) {
        super(2);
        this.emitter = (Continuation<ParseDataUtils.MediaInfo>) emitter;
    }
    
    @Override
    public final Unit invoke(Integer code, ParseDataUtils.MediaInfo info) {
        this.emitter.resumeWith(info);
        return Unit.INSTANCE;
    }
}

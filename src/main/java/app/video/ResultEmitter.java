package app.video;

import com.tt.download.smart.utils.ParseDataUtils;

import channel.Emitter;

import lang.Unit;

import function.CoroutineLambda2;

import internal.Lambda;

public final class ResultEmitter extends Lambda implements CoroutineLambda2 {
    public final Emitter<ParseDataUtils.MediaInfo> emitter;
    
    public ResultEmitter(Emitter<? super ParseDataUtils.MediaInfo> emitter) {
        super(2);
        this.emitter = (Emitter<ParseDataUtils.MediaInfo>) emitter;
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        ParseDataUtils.MediaInfo mediaInfo = (ParseDataUtils.MediaInfo) obj2;
        this.emitter.emit(mediaInfo);
        return Unit.INSTANCE;
    }
}

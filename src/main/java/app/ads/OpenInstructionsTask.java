/*
 * Zero-argument action that starts InstructionsActivity from the given GuideActivity;
 * GuideClickListener hands it to showInterstitialAd.
 */
package app.ads;

import android.content.Intent;

import com.tt.download.smart.activity.GuideActivity;
import com.tt.download.smart.activity.InstructionsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenInstructionsTask extends Lambda<Unit> implements Function0<Unit> {
    public final GuideActivity activity;
   public OpenInstructionsTask(GuideActivity activity){
       super(0);
       this.activity = activity;
   }
   @Override
   public final Unit invoke() {
       // Starts the new screen on top of the guide activity; the guide is not finished here.
       this.activity.startActivity(new Intent(this.activity, InstructionsActivity.class));
        return Unit.INSTANCE;
   }
}

/*
 * Zero-argument action that starts AlbumActivity from the given GuideActivity and returns Unit, so
 * it fits wherever a Function0<Unit> is expected.
 */
package app.ads;

import android.content.Intent;

import com.tt.download.smart.activity.AlbumActivity;
import com.tt.download.smart.activity.GuideActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAlbumTask extends Lambda<Unit> implements Function0<Unit>{
    public final GuideActivity activity;

   public OpenAlbumTask(GuideActivity activity){
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.activity = activity;
    }
  @Override
  public final Unit invoke() {
      this.activity.startActivity(new Intent(this.activity, AlbumActivity.class));
        return Unit.INSTANCE;
  }
}

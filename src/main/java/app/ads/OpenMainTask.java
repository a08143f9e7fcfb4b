/*
 * Zero-argument action that starts MainActivity from GuideActivity and forwards one string from
 * the intent that launched the guide.
 */
package app.ads;

import android.content.Intent;

import com.tt.download.smart.activity.GuideActivity;
import com.tt.download.smart.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenMainTask extends Lambda<Unit> implements Function0<Unit> {
    public final GuideActivity activity;
    @Override
    public final Unit invoke() {
        Intent intent = new Intent(this.activity, MainActivity.class);
		// The launching intent's "splash_content" string is re-sent under "guide_content". If it
		// is absent, null is put under the new key.
		intent.putExtra("guide_content", this.activity.getIntent().getStringExtra("splash_content"));
		this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenMainTask(GuideActivity activity){
        super(0);
        this.activity = activity;
    }
}

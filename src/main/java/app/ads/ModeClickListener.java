/*
 * Click listener whose behaviour depends on mode. Mode 0 treats target as a SeeImageActivity and
 * finishes it. Any other mode treats target as a b_2 and flips its d view between VISIBLE and
 * GONE. A target that does not match its mode makes the cast throw ClassCastException.
 */
package app.ads;

import android.view.View;

import com.tt.download.smart.activity.SeeImageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ModeClickListener implements View.OnClickListener{
	public final int mode;
	public final Object target;
	@Override
	public final void onClick(View view) {
		switch(mode) {
			case 0:
				SeeImageActivity activity = (SeeImageActivity) target;
				// A null target throws here, before finish is reached.
				Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.finish();
				break;
			default:
				com.twitter.sdk.android.tweetui.b_2 holder = (com.twitter.sdk.android.tweetui.b_2) target;
				if(holder.d.getVisibility() == View.VISIBLE) {
					holder.d.setVisibility(View.GONE);
				}
				else {
					holder.d.setVisibility(View.VISIBLE);
				}
				break;
		}

	}

	public ModeClickListener(Object target, int mode){
		this.mode = mode;
		this.target = target;
	}
}

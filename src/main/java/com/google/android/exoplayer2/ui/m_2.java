package com.google.android.exoplayer2.ui;

import android.view.View;

import com.tt.download.smart.activity.FileActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the file screen.
 */
public final class m_2 implements View.OnClickListener {
    public final FileActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        FileActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public m_2(FileActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }
}

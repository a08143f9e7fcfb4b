package app.ads;

import android.view.View;

import com.tt.download.smart.activity.FileActivity;

/**
 * Closes the file screen.
 */
public final class FileBackClickListener implements View.OnClickListener {
    public final FileActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public FileBackClickListener(FileActivity activity) {
        this.activity = activity;
    }
}

/*
 * Zero-argument action that opens the media listed in FileActivity's paths. It branches on
 * activity.isVideo: a video goes to a player through VideoLauncher, and anything else goes to
 * SeeImageActivity with every path. FileClickListener runs it directly or through FileAdCallback
 * after an ad.
 */
package app.ads;

import android.content.Intent;

import com.tt.download.smart.activity.FileActivity;
import com.tt.download.smart.activity.SeeImageActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.video.VideoLauncher;

public final class OpenFileTask extends Lambda<Unit> implements Function0<Unit>{
    public final FileActivity activity;
    @Override
    public final Unit invoke() {

        // For a video, only the first path is opened, in a player; an empty list opens nothing.
        if (this.activity.isVideo) {
            if (this.activity.paths.size() > 0) {
                VideoLauncher.openVideo(this.activity, this.activity.paths.get(0));
            }
        } else {
            // The paths are copied into a new list and sent as one Serializable extra under
            // "data". An empty list is still sent.
            ArrayList list = new ArrayList();
            list.addAll(this.activity.paths);
            Intent intent = new Intent(this.activity, SeeImageActivity.class);
            intent.putExtra("data", list);
            this.activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    public OpenFileTask(FileActivity activity){
        super(0);
        this.activity = activity;
    }
}

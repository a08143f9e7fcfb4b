package app.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class VideoLauncher {
    
    public static final void openVideo(@NotNull final Context context, @NotNull final String filePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        final Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".FileProvider",
                    new File(filePath));
            // NEW_TASK lets a context that is not an Activity start the viewer.
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(filePath));
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        viewIntent.setDataAndType(uri, "video/*");
        context.startActivity(viewIntent);
    }
    
}

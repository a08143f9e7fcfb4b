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
        final Intent viewIntent = new Intent("android.intent.action.VIEW");
        Uri uri = null;
        // From API 24, file URIs cannot be passed to other apps, so a content URI comes from the
        // FileProvider. Its authority is the package name plus ".FileProvider" and must match the
        // declared provider.
        if (Build.VERSION.SDK_INT >= 24) {
            final String pkgs = context.getApplicationInfo().packageName;
            final StringBuilder sb = new StringBuilder();
            sb.append(pkgs);
            sb.append(".FileProvider");
            final File file = new File(filePath);
            uri = FileProvider.getUriForFile(context, sb.toString(), file);
            viewIntent.setFlags(268435456);
            // setFlags above replaces all flags, so this extra flag is added only on the
            // content-URI path.
            viewIntent.addFlags(1);
        } else {
            uri = Uri.fromFile(new File(filePath));
            viewIntent.setFlags(268435456);
        }
        viewIntent.setDataAndType(uri, "video/*");
        context.startActivity(viewIntent);
    }
    
}

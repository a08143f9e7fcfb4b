package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import testing.Host;
import testing.HostRunner;

/**
 * The start (README, "Start"): runs the app on Robolectric as its launcher would, doing the host's
 * part only (testing.Host). It opens the manifest's launcher activity (or, with -Dstart.link=URL,
 * shares the link to the app), runs the main loop in real time for -Dstart.seconds, and prints and
 * saves (target/start/) each screen that comes up, once it has settled or just before it goes.
 */
@RunWith(HostRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private static final long STEP_MS = 100, SETTLE_MS = 1000;

    public static void main(String[] args) {
        for (String key : new String[] {"start.link", "twitter.api"}) { // empty: not given
            if ("".equals(System.getProperty(key))) System.clearProperty(key);
        }
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final File out = new File("target/start");
    private Activity pending; // shown once it has settled, or before it goes
    private long now, pendingAt;
    private int screens;

    @Test
    public void start() throws Exception {
        Host host = new Host();
        Application app = host.getApp();
        System.out.println("application " + app.getClass().getName());
        out.mkdirs();
        for (File old : out.listFiles()) old.delete();
        host.setOnScreen(activity -> {
            pending = activity;
            pendingAt = now + SETTLE_MS;
            return Unit.INSTANCE;
        });
        host.setOnLeave(activity -> {
            if (activity == pending) show();
            return Unit.INSTANCE;
        });
        String link = System.getProperty("start.link");
        Intent launch = link == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
                        .setPackage(app.getPackageName());
        host.start(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        long end = Long.getLong("start.seconds", 20) * 1000, t0 = System.currentTimeMillis();
        for (now = 0; now < end; now += STEP_MS) {
            host.run(STEP_MS);
            if (now >= pendingAt) show();
            long ahead = t0 + now + STEP_MS - System.currentTimeMillis();
            if (ahead > 0) Thread.sleep(ahead); // the looper's clock keeps to the wall clock
        }
        show();
        System.out.println("stopped after " + end / 1000 + " s");
    }

    /** Prints the pending screen's activity and shown texts, and saves it as a PNG. */
    private void show() {
        if (pending == null) return;
        Activity activity = pending;
        pending = null;
        System.out.println("screen " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(out, String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
        try (OutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("  saved " + png);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  \"" + ((TextView) view).getText().toString().replace("\n", "\\n") + "\"");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

package testing

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * Plays the part of Android for the app under Robolectric: starts each activity and service that
 * the app starts (a new screen first, then the ones that finish), pauses and stops the screen under
 * a new one, and when the top one finishes, pauses it, brings back the one under it and destroys
 * it, as Android does.
 */
class Host {
    val app = RuntimeEnvironment.getApplication()
    val stack = ArrayList<ActivityController<out Activity>>()
    private val services = HashMap<String, ServiceController<out Service>>()
    private val paused = HashSet<ActivityController<out Activity>>()
    private val stopped = HashSet<ActivityController<out Activity>>()
    private var startIds = 0

    /** Called with each activity that comes up, and with each one just before it is paused. */
    var onScreen: (Activity) -> Unit = {}
    var onLeave: (Activity) -> Unit = {}

    val top: Activity? get() = stack.lastOrNull()?.get()

    /** Starts the intent's activity, as the launcher or another app would. */
    fun start(intent: Intent): Activity {
        shadowOf(app).clearNextStartedActivities()
        bringUp(intent)
        return top!!
    }

    /** Runs the main loop for ms milliseconds, in small steps, doing the host's part in between. */
    fun run(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        do {
            looper.idleFor(Duration.ofMillis(minOf(50L, left)))
            left -= 50
            while (step()) looper.idle()
        } while (left > 0)
    }

    /** Runs the main loop, letting real time pass for the app's threads and servers, until cond holds. */
    fun until(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            run(200)
            Thread.sleep(20)
        }
    }

    private fun step(): Boolean {
        val started = shadowOf(app).nextStartedActivity
        if (started != null) {
            if (started.component != null || app.packageManager.resolveActivity(started, 0) != null) bringUp(started)
            else println("no activity here handles $started")
            return true
        }
        val finished = stack.firstOrNull { it.get().isFinishing }
        if (finished != null) {
            val wasTop = finished === stack.last()
            stack.remove(finished)
            pause(finished)
            // A screen started while this one paused comes up before this one stops.
            val next = shadowOf(app).nextStartedActivity
            if (next != null) bringUp(next)
            else if (wasTop) stack.lastOrNull { !it.get().isFinishing }?.let { below ->
                if (stopped.remove(below)) below.restart()
                paused.remove(below)
                below.resume()
                onScreen(below.get())
            }
            if (!stopped.remove(finished)) finished.stop()
            paused.remove(finished)
            finished.destroy()
            return true
        }
        val service = shadowOf(app).nextStartedService ?: return false
        val name = service.component!!.className
        val controller = services.getOrPut(name) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(name) as Class<Service>, service).create()
        }
        controller.withIntent(service).startCommand(0, ++startIds)
        return true
    }

    private fun pause(controller: ActivityController<out Activity>) {
        if (!paused.add(controller)) return
        onLeave(controller.get())
        controller.pause()
    }

    private fun bringUp(intent: Intent) {
        val below = stack.lastOrNull()
        below?.let { pause(it) }
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        stack.add(controller)
        below?.let { if (!it.get().isFinishing && stopped.add(it)) it.stop() }
        onScreen(controller.get())
    }
}

/** The popup of type T laid over the activity's content, or null. */
inline fun <reified T : View> Activity.popup(): T? =
    findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<T>().firstOrNull()

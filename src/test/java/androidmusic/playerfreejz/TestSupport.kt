/*
 * Shared helpers for the Robolectric tests. They drain the main looper while waiting on background
 * work, read what the screen and toasts show, and register songs with the media-player shadow.
 * They also do the system's part of service binding and put a local backend behind the app's
 * client. bindPlayerService and boundPlayerService share one cached service that is reused only
 * within the same application instance. BackendRule points the client at a fresh backend for each
 * test through a system property.
 */
package androidmusic.playerfreejz

import android.os.Looper
import backend.LocalBackend
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until the condition holds, for work that other threads post to it. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Idling comes before the check, so a condition met by already-posted work passes without
        // sleeping. The condition is always tried at least once before the deadline is checked.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // check throws IllegalStateException with this message once the deadline has passed.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Every text shown in a view tree, joined; hidden views are left out. */
fun textsOf(view: View?): String = when {
    // The recursion stops at a hidden view, so a hidden parent hides its whole subtree. A null
    // child counts as empty.
    view == null || view.visibility != View.VISIBLE -> ""
    // Buttons and EditTexts are TextView subclasses, so their text is included too.
    view is TextView -> view.text.toString()
    // Empty child results are dropped before joining, so no double spaces appear. For example,
    // children "A", a hidden view and "B" give "A B".
    view is ViewGroup -> (0 until view.childCount).map { textsOf(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
    else -> ""
}

/** The text of the latest toast, utilcode's own toast view included. */
fun latestToastText(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    // A toast made from text returns that text directly. A toast shown with its own view has no
    // such text, so the texts of that view are read instead.
    return ShadowToast.getTextOfLatestToast() ?: textsOf(toast.view)
}

/** A song of the test library; its uri is registered with the media player shadow for playback. */
fun testMusic(n: Int, durationMs: Int = 180_000): androidmusic.playerfreejz.store.Music {
    val uri = "content://media/external/audio/media/$n"
    // Registers the uri with the given duration and a preparation delay of 0, so the shadow player
    // can prepare and play this song.
    org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
        org.robolectric.shadows.util.DataSource.toDataSource(uri),
        org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(durationMs, 0))
    return androidmusic.playerfreejz.store.Music(uri, "Song $n", "Artist $n", "Album $n", durationMs)
}

/**
 * Does the host's part of binding: the system would create AppPlayerService and hand its binder
 * to whoever binds it; here Robolectric is told to.
 */
fun bindPlayerService(): androidmusic.playerfreejz.service.AppPlayerService {
    // A service cached for the current application is returned as is, so calling this twice in one
    // test binds only once.
    boundPlayerService?.let { return it }
    val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
    val service = org.robolectric.Robolectric.setupService(androidmusic.playerfreejz.service.AppPlayerService::class.java)
    // From here on, any bindService call for this component receives this service's binder, the
    // same service object the test holds.
    shadowOf(app).setComponentNameAndServiceForBindService(
        android.content.ComponentName(app, androidmusic.playerfreejz.service.AppPlayerService::class.java),
        service.onBind(null))
    boundPlayerService = service
    return service
}

/** The service bindPlayerService bound in this test (one per test: Robolectric makes a new application each time). */
var boundPlayerService: androidmusic.playerfreejz.service.AppPlayerService? = null
    get() = field?.takeIf { it.application === androidx.test.core.app.ApplicationProvider.getApplicationContext() }

/** The main screen as the launcher starts it, with the player service bound and the given permissions. */
fun launchMain(vararg granted: String): org.robolectric.android.controller.ActivityController<androidmusic.playerfreejz.activity.LZDEMainActivity> {
    bindPlayerService()
    val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
    // Granted before setup, so permission checks made while the activity is created already see
    // them.
    shadowOf(app).grantPermissions(*granted)
    // setup runs create, start, postCreate, resume and visible, so the controller holds a fully
    // shown activity.
    return org.robolectric.Robolectric.buildActivity(androidmusic.playerfreejz.activity.LZDEMainActivity::class.java).setup()
}

/** The main screen's tab fragment of that class. */
inline fun <reified T : androidx.fragment.app.Fragment> androidx.fragment.app.FragmentActivity.tab(): T =
    supportFragmentManager.fragments.filterIsInstance<T>().single()

/** The activity the last tap started, by class name. */
fun android.app.Activity.startedScreen(): String? = shadowOf(this).nextStartedActivity?.component?.className

/** The local backend for one test, the app's client pointed at it; stopped after the test. */
class BackendRule(private vararg val options: String) : org.junit.rules.ExternalResource() {
    lateinit var backend: LocalBackend

    /** Starts a backend with these options in place of the one running. */
    fun start(vararg options: String): LocalBackend {
        // A backend that is already running is stopped first, so a start inside a test replaces
        // the rule's backend rather than adding a second one.
        if (::backend.isInitialized) backend.stop()
        backend = LocalBackend.start(*options)
        // Each start repoints the base-URL property, so requests made after it go to the new
        // backend.
        System.setProperty(androidmusic.playerfreejz.utils.GetHttpDataUtil.BASE_URL_PROPERTY, backend.baseUrl())
        return backend
    }

    override fun before() {
        start(*options)
    }

    override fun after() {
        backend.stop()
        // Clearing the property leaves no address of a stopped backend for later tests that run
        // without this rule.
        System.clearProperty(androidmusic.playerfreejz.utils.GetHttpDataUtil.BASE_URL_PROPERTY)
    }
}

/*
 * Drives one full app start by hand. A local backend is started from the space-separated options,
 * and the HTTP client's base-URL property is pointed at it. The launcher runs until it finishes,
 * and the activity it started is then built from its intent. The main screen's texts and any
 * dialogs still showing over it are printed, and its decor view is drawn to a PNG.
 */
package androidmusic.playerfreejz

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidmusic.playerfreejz.activity.LZDELauncherActivity
import androidmusic.playerfreejz.activity.LZDEMainActivity
import androidmusic.playerfreejz.utils.GetHttpDataUtil
import backend.LocalBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start under Robolectric, its host here (README): starts the local backend, then the app
 * from its launcher activity; does the host's part (binding the player service, starting the
 * activity the launcher asks for); prints the texts on screen and writes target/start-screen.png.
 * Not part of the test run: `mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 * Backend options (see LocalBackend) go in -Dbackend.options, separated by spaces.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Splits on single spaces and drops the blanks left by repeated spaces, so an unset
        // property gives no options at all.
        val options = System.getProperty("backend.options", "").split(' ').filter { it.isNotBlank() }
        val backend = LocalBackend.start(*options.toTypedArray())
        System.setProperty(GetHttpDataUtil.BASE_URL_PROPERTY, backend.baseUrl())
        // Bound before the launcher is built, so the service's binder is already registered when
        // an activity binds to it.
        bindPlayerService()
        val launcher = Robolectric.buildActivity(LZDELauncherActivity::class.java).setup().get()
        println("launcher: " + textsOf(launcher.window.decorView))
        waitUntil { launcher.isFinishing }
        // Reuses the intent the launcher started, so the main screen gets whatever extras the
        // launcher put into it.
        val main = Robolectric.buildActivity(LZDEMainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // An always-true condition drains the main looper once, letting work posted during setup
        // run before the screen is read.
        waitUntil { true }
        println("main screen: " + textsOf(main.window.decorView))
        // Only dialogs still showing are printed, because the shadow keeps every dialog ever
        // shown.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { println("over it: " + textsOf(it.window!!.decorView)) }
        val screen = main.window.decorView
        // The bitmap takes the decor view's laid-out size. The class's native graphics mode is
        // what lets draw render real pixels into it.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        // PNG is lossless, so the quality value of 100 has no effect. use closes the stream even
        // if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + file.absolutePath)
        backend.stop()
    }
}

/*
 * Covers the launcher's three outcomes against a local backend. A normal start stores the
 * backend's config and moves on to the main screen. An unreachable backend shows a refresh panel
 * that retries on tap. A banned device id is recorded, so the main screen shows only a notice that
 * ends the process. The backend picks its answer from its options and from AppConst.Android_Id, so
 * each test sets those before building the launcher. The AppConst flags are static, which is why
 * @After puts them back.
 */
package androidmusic.playerfreejz.activity

import android.os.Process
import android.view.View
import android.widget.TextView
import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.launchMain
import androidmusic.playerfreejz.startedScreen
import androidmusic.playerfreejz.utils.UserInfoModel
import androidmusic.playerfreejz.waitUntil
import androidmusic.playerfreejz.BackendRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class LZDELauncherActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun reset() {
        AppConst.is_show_ad = false
        AppConst.splashInfoShowMainCP = false
    }

    @Test
    fun keepsTheConfigAndGoesOnToTheMainScreen() {
        AppConst.Android_Id = "device-1"
        // Replaces the rule's default backend before the launcher exists, because the launcher's
        // request is made during setup.
        server.start("--channel=1", "--ads=true")
        val launcher = Robolectric.buildActivity(LZDELauncherActivity::class.java).setup().get()
        waitUntil { launcher.isFinishing }
        assertEquals("10000001", UserInfoModel.getDjid())
        assertEquals("10000001", launcher.findViewById<TextView>(R.id.splash_app_djid).text.toString())
        assertEquals("10000001", UserInfoModel.getRiseId())
        assertEquals("1", UserInfoModel.getIsCurrChannel())
        assertEquals("0", UserInfoModel.getBanStatus())
        assertTrue(AppConst.is_show_ad)
        // A normal start sets the flag that makes the main screen open its first-start popups, as
        // LZDEMainActivityTest relies on.
        assertTrue(AppConst.splashInfoShowMainCP)
        assertEquals(LZDEMainActivity::class.java.name, launcher.startedScreen())
    }

    @Test
    fun offersToAskAgainWhenTheBackendCannotBeReached() {
        // The rule's backend is stopped before the launcher is built, so the launcher's first
        // request fails.
        server.backend.stop()
        val launcher = Robolectric.buildActivity(LZDELauncherActivity::class.java).setup().get()
        val refresh = launcher.findViewById<View>(R.id.cl_refresh)
        waitUntil { refresh.visibility == View.VISIBLE }
        // After a failed request the launcher stays open instead of moving on.
        assertFalse(launcher.isFinishing)
        // A backend with default options is started and its URL set before the tap, so the retry
        // reaches it.
        server.start()
        launcher.findViewById<View>(R.id.tv_refresh).performClick()
        // The panel hides as soon as the tap is handled, before any answer arrives.
        assertEquals(View.GONE, refresh.visibility)
        waitUntil { launcher.isFinishing }
        assertEquals(LZDEMainActivity::class.java.name, launcher.startedScreen())
    }

    @Test
    fun aBannedDeviceOnlyGetsTheBanNoticeWhoseButtonEndsTheApp() {
        AppConst.Android_Id = "device-banned"
        server.start("--banned=device-banned")
        val launcher = Robolectric.buildActivity(LZDELauncherActivity::class.java).setup().get()
        waitUntil { launcher.isFinishing }
        assertEquals("1", UserInfoModel.getBanStatus())
        assertFalse(AppConst.splashInfoShowMainCP)

        // The main screen is launched directly, and the ban status stored above is what makes it
        // show the notice.
        launchMain()
        val notice = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("设备异常！！", notice.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Back leaves the notice showing, so the test has to press its positive button.
        notice.onBackPressed()
        assertTrue(notice.isShowing)
        notice.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Drains the looper so that work posted by the button runs before the kill is checked.
        waitUntil { true }
        // ShadowProcess records the kill instead of ending the test's JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}

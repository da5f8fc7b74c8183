/*
 * Tests the web screen opened with url and title extras. It checks that the title and the loaded
 * url show, and that both back and close finish the screen. It also checks that scrolling runs the
 * privacy check once per opening but reports the unusual IP to the backend only once across
 * openings. YlLib.privacyChecks keeps counting across the test, so it is read first and compared
 * by difference.
 */
package androidmusic.playerfreejz.activity

import android.widget.TextView
import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.utils.UserInfoModel
import androidmusic.playerfreejz.waitUntil
import androidx.test.core.app.ApplicationProvider
import androidmusic.playerfreejz.BackendRule
import com.pridavel.publics.util.NewWebView
import com.yl.adsdk.YlLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LZDEWebViewActivityTest {
    @get:Rule
    val server = BackendRule()
    /**
     * Read through the rule, so it always gives the backend the rule currently holds.
     */
    private val backend get() = server.backend

    /**
     * Builds a fully set-up web screen from an explicit intent carrying the url and title extras.
     */
    private fun open() = Robolectric.buildActivity(LZDEWebViewActivity::class.java,
        android.content.Intent(ApplicationProvider.getApplicationContext(), LZDEWebViewActivity::class.java)
            .putExtra("url", AppConst.URL_PRIVACY_POLICY).putExtra("title", "隐私政策")).setup()

    @Test
    fun showsTheTitleLoadsThePageAndBackOrCloseFinish() {
        // Each button gets a fresh activity, because the first click finishes the one it was on.
        for (button in listOf(R.id.iv_sgad_back, R.id.iv_web_close)) {
            val activity = open().get()
            assertEquals("隐私政策", activity.findViewById<TextView>(R.id.tv_sgad_title).text.toString())
            // The shadow WebView records the url without loading anything, so this checks what was
            // asked for.
            assertEquals(AppConst.URL_PRIVACY_POLICY,
                shadowOf(activity.findViewById<NewWebView>(R.id.web_view)).lastLoadedUrl)
            activity.findViewById<android.view.View>(button).performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun firstScrollChecksPrivacyOnceAndReportsTheIpOnlyOnce() {
        UserInfoModel.setDjid("10000001")
        val checks = YlLib.privacyChecks
        for (round in 1..2) {
            val web = open().get().findViewById<NewWebView>(R.id.web_view)
            // Two scrolls per opening still raise the count by only one, so only the first scroll
            // runs the check.
            web.scrollTo(0, 10)
            web.scrollTo(0, 20)
            // For example, from a starting count of 4 the count becomes 5 after the first opening
            // and 6 after the second.
            assertEquals(checks + round, YlLib.privacyChecks)
        }
        // The report reaches the backend off the main thread, so the test waits until the backend
        // has recorded it.
        waitUntil { backend.unusualIpReports().isNotEmpty() }
        // time for a second report to arrive, were one sent
        Thread.sleep(200)
        // Two openings with two scrolls each still produce exactly one report.
        assertEquals(1, backend.unusualIpReports().size)
        assertEquals("1", backend.unusualIpReports()[0]["type"])
        assertEquals("10000001", backend.unusualIpReports()[0]["djid"])
        // After the report, UserInfoModel holds "1" for the unusual-action IP mark.
        assertEquals("1", UserInfoModel.getSetUnusualActionIp())
    }
}

/*
 * Drives the settings fragment inside a bare FragmentActivity against a backend rule started with
 * a password flag, and checks what each row shows or starts. host() builds a fresh fragment on
 * every call and stores it in the shared field, which the photo test reads after tapping. The
 * customer-service test follows the contact row through the support screen's form to the feedback
 * the backend records. The photo test covers the hidden tap count, the password popup and the
 * whitelist toast. The DJ id is set in init before any fragment reads it, and the global
 * AppConst.is_original flag is restored after every test.
 */
package androidmusic.playerfreejz.fragment.home

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.activity.LZDEWebViewActivity
import androidmusic.playerfreejz.latestToastText
import androidmusic.playerfreejz.utils.UserInfoModel
import androidmusic.playerfreejz.waitUntil
import androidx.fragment.app.FragmentActivity
import androidmusic.playerfreejz.BackendRule
import com.zalsalin.customer.CustomerConfig
import com.zalsalin.customer.ui.activity.SpecialCustomerServiceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SetFragmentTest {
    @get:Rule
    val server = BackendRule("--password=s3cret")
    /**
     * This is a getter, so server.backend is read when a test body runs, after the rule has been
     * applied, not when the test instance is constructed.
     */
    private val backend get() = server.backend
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private lateinit var fragment: SetFragment

    init {
        // The id is set before any fragment is hosted because the fragment displays it and the
        // contact row passes it on.
        UserInfoModel.setDjid("10000001")
    }

    @After
    fun reset() {
        // is_original is shared global state, so restoring it keeps the false value set in the
        // first test out of the tests that follow.
        AppConst.is_original = true
    }

    private fun host(): View {
        // Each call replaces the field, so code that reaches into fragment always sees the
        // instance now showing.
        fragment = SetFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun showsVersionDjIdAndTheContactRowOnlyInTheOriginalBuild() {
        var view = host()
        assertEquals("1.0.0", view.findViewById<TextView>(R.id.my_tv_version).text.toString())
        assertEquals("10000001", view.findViewById<TextView>(R.id.my_tv_dj_number).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.user_lx).visibility)
        AppConst.is_original = false
        // The old fragment is removed before a new one is added to the same container, and the
        // flag is flipped first so the new view is built with it off.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        view = host()
        assertEquals(View.GONE, view.findViewById<View>(R.id.user_lx).visibility)
    }

    @Test
    fun privacyAndAgreementOpenTheWebPageWithTheirTitles() {
        val view = host()
        for ((row, url, title) in listOf(
            Triple(R.id.user_privacy, AppConst.URL_PRIVACY_POLICY, "隐私政策"),
            Triple(R.id.user_protocol, AppConst.URL_USER_AGREEMENT, "用户协议"))) {
            view.findViewById<View>(row).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(LZDEWebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(url, intent.getStringExtra("url"))
            assertEquals(title, intent.getStringExtra("title"))
        }
    }

    @Test
    fun contactRowHandsTheIdsToTheCustomerServiceScreen() {
        host().findViewById<View>(R.id.user_lx).performClick()
        // The click fills CustomerConfig's static ids before starting the screen, so they can be
        // checked before the intent is read.
        assertEquals(AppConst.DJ_APP_ID, CustomerConfig.appId)
        assertEquals("10000001", CustomerConfig.djid)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SpecialCustomerServiceActivity::class.java.name, intent.component!!.className)

        // The started intent is replayed into a real activity, so the support screen receives
        // exactly what the settings row put into it.
        val screen = Robolectric.buildActivity(SpecialCustomerServiceActivity::class.java, intent).setup().get()
        assertTrue(screen.findViewById<TextView>(com.zalsalin.customer.R.id.tips).text.contains("10000001"))
        screen.findViewById<View>(com.zalsalin.customer.R.id.submit).performClick()
        // Submitting with an empty description only shows the prompt toast; nothing reaches the
        // backend at this point.
        assertEquals("请描述您遇到的问题", latestToastText())
        screen.findViewById<EditText>(com.zalsalin.customer.R.id.edit_desc).setText("无法播放")
        // The counter shows the typed length over a limit of 200: the description typed here is
        // four characters long, hence 4/200.
        assertEquals("4/200", screen.findViewById<TextView>(com.zalsalin.customer.R.id.edit_desc_num).text.toString())
        screen.findViewById<View>(com.zalsalin.customer.R.id.submit).performClick()
        // Submission is asynchronous, so the test polls until the backend has recorded the form.
        waitUntil { backend.feedback().isNotEmpty() }
        val form = backend.feedback().single()
        assertTrue(form, form.contains("无法播放") && form.contains(AppConst.DJ_APP_ID) && form.contains("10000001"))
    }

    @Test
    fun sixQuickTapsOnThePhotoAskForThePasswordAndSendIt() {
        val photo = host().findViewById<View>(R.id.user_iv_photo)
        // Five taps stay below the threshold, so no dialog is shown yet.
        repeat(5) { photo.performClick() }
        assertNull(ShadowDialog.getLatestDialog())
        // the count starts again after three seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // After the reset, another five taps still show nothing, so only the sixth tap inside the
        // window opens the popup.
        repeat(5) { photo.performClick() }
        assertNull(ShadowDialog.getLatestDialog())
        photo.performClick()
        val popup = fragment.inputPopupView!!
        assertTrue(popup.isShow)

        // A password made only of spaces counts as empty, so the popup stays open and a toast
        // reports it.
        popup.findViewById<EditText>(R.id.input_et_password).setText("  ")
        popup.findViewById<View>(R.id.exit_tv_check).performClick()
        assertEquals("密码为空", latestToastText())
        assertTrue(popup.isShow)

        // The toasts are cleared so the wait below sees only the server's answer, not the earlier
        // empty-password toast.
        ShadowToast.reset()
        popup.findViewById<EditText>(R.id.input_et_password).setText("s3cret")
        popup.findViewById<View>(R.id.exit_tv_check).performClick()
        // A non-blank entry closes the popup at once; the success toast only arrives after the
        // backend replies.
        assertFalse(popup.isShow)
        waitUntil { latestToastText() != null }
        assertEquals("白名单设置成功", latestToastText())
    }
}

/*
 * Checks the customer-service screen against a local backend. The FAQ list and contact fields come
 * from the backend's options, and the copy, dial and pull-qq buttons hand off to the clipboard and
 * to other activities. The feedback form is checked for empty input before it is posted.
 * BackendRule starts a backend with default options before the test, and the test replaces it with
 * one carrying a temporary FAQ file and contact values.
 */
package androidmusic.playerfreejz.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.latestToastText
import androidmusic.playerfreejz.textsOf
import androidmusic.playerfreejz.waitUntil
import androidx.recyclerview.widget.RecyclerView
import androidmusic.playerfreejz.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactCustomerServiceActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    @get:Rule
    val server = BackendRule()

    @Test
    fun showsFaqAndContactsAndSendsFeedback() {
        val faq = folder.newFile("faq.json")
        faq.writeText("""[{"question":"怎么扫描歌曲？","answer":"在首页点本地音乐"}]""")
        // Must come before the activity is built, because the activity's requests go to whatever
        // address start has set.
        val backend = server.start("--faq=$faq", "--email=help@example.com", "--phone=400123", "--qq=12345")
        val activity = Robolectric.buildActivity(ContactCustomerServiceActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits on one value from each source, the FAQ list and the contact fields, so that no
        // assertion below runs early.
        waitUntil { list.adapter!!.itemCount == 1 && activity.findViewById<TextView>(R.id.contact_tv_qq).text.isNotEmpty() }
        // The list is measured and laid out by hand so the RecyclerView creates its first row
        // view. Without layout, getChildAt(0) would be null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // textsOf joins the row's question and answer with one space.
        assertEquals("怎么扫描歌曲？ 在首页点本地音乐", textsOf(list.getChildAt(0)))
        assertEquals("help@example.com", activity.findViewById<TextView>(R.id.contact_tv_email).text.toString())
        assertEquals("400123", activity.findViewById<TextView>(R.id.contact_tv_mobile).text.toString())

        activity.findViewById<View>(R.id.contact_tv_copy_email).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("help@example.com", clipboard.primaryClip!!.getItemAt(0).text.toString())
        activity.findViewById<View>(R.id.contact_tv_dial).performClick()
        // nextStartedActivity removes the intent it returns, so the next call below sees only the
        // pull-qq button's intent.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400123", dial.data.toString())
        activity.findViewById<View>(R.id.contact_tv_pull_qq).performClick()
        assertEquals(AppConst.URL_QQ_PRODUCT, shadowOf(activity).nextStartedActivity.data.toString())

        activity.findViewById<View>(R.id.contact_btn_submit_info).performClick()
        // Submitting with both fields empty only shows a toast. The single() check below shows
        // that this press sent nothing to the backend.
        assertEquals("请输入反馈内容", latestToastText())
        // Clears the toast shadow, so the wait below ends only on the toast from the second
        // submit.
        ShadowToast.reset()
        activity.findViewById<EditText>(R.id.contact_et_backfeed).setText("希望增加歌词")
        activity.findViewById<EditText>(R.id.contact_et_mobile_or_qq).setText("12345")
        activity.findViewById<View>(R.id.contact_btn_submit_info).performClick()
        waitUntil { latestToastText() != null }
        assertEquals("提交成功", latestToastText())
        // single fails unless the backend holds exactly one feedback form, the one sent by the
        // filled-in submit.
        val form = backend.feedback().single()
        // The form text doubles as the failure message, so a mismatch shows exactly what was sent.
        assertTrue(form, form.contains("希望增加歌词") && form.contains("12345"))

        activity.findViewById<View>(R.id.toolbar_close_iv).performClick()
        assertTrue(activity.isFinishing)
    }
}

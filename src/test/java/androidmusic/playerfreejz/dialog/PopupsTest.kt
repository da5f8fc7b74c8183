/*
 * Shows the app's XPopup-based popups in a FragmentActivity and checks that their buttons call the
 * listeners set on them and close them. show turns off closing on outside touch, so only the
 * buttons under test can close a popup. Each offer popup is shown twice, once to confirm and once
 * to close with its close icon. The last two recorded calls must then be its ok followed by its
 * cancel.
 */
package androidmusic.playerfreejz.dialog

import android.view.View
import android.widget.EditText
import androidmusic.playerfreejz.R
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(popup: BasePopupView): BasePopupView =
        XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(popup).show()

    @Test
    fun offerPopupsReachTheirListenersAndClose() {
        val calls = mutableListOf<String>()
        // Each triple is a popup with both listeners set, the id of its confirm button and the
        // prefix its listeners record.
        val popups = listOf(
            Triple(VipPopup(activity).setOnConfirmListener { calls += "vip ok" }.setOnCancelListener { calls += "vip cancel" }, R.id.btn_confirm, "vip"),
            Triple(ScanMusicPopup(activity).setOnScanListener { calls += "scan ok" }.setOnCancelListener { calls += "scan cancel" }, R.id.btn_scan_now, "scan"),
            Triple(LosslessUnlockPopup(activity).setOnUnlockListener { calls += "unlock ok" }.setOnCancelListener { calls += "unlock cancel" }, R.id.btn_unlock, "unlock"),
        )
        for ((popup, confirmId, name) in popups) {
            show(popup)
            assertTrue(popup.isShow)
            popup.findViewById<View>(confirmId).performClick()
            assertFalse(popup.isShow)
            // The same instance is shown again after closing, and its close icon counts as cancel.
            show(popup).findViewById<View>(R.id.iv_close).performClick()
            assertFalse(popup.isShow)
            // takeLast(2) separates this popup's calls from earlier ones in the shared list.
            assertEquals(listOf("$name ok", "$name cancel"), calls.takeLast(2))
        }
    }

    @Test
    fun passwordPopupHandsOnTheTextAndCancelCloses() {
        val popup = InputPasswordDialogPopup(activity)
        val calls = mutableListOf<String>()
        popup.setListener(object : InputPasswordDialogPopup.OnInputPasswordListener {
            override fun ok(str: String) { calls += "ok $str" }
            override fun cancel() { calls += "cancel" }
        })
        // Back and outside touches are both disabled, so only the popup's own buttons can close
        // it.
        XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup).show()
        // The text is passed on exactly as typed, inner space included.
        popup.findViewById<EditText>(R.id.input_et_password).setText("pa ss")
        popup.findViewById<View>(R.id.exit_tv_check).performClick()
        // the caller decides whether to close on ok
        assertTrue(popup.isShow)
        // Cancel both calls the listener and closes the popup.
        popup.findViewById<View>(R.id.exit_tv_cancel1).performClick()
        assertFalse(popup.isShow)
        assertEquals(listOf("ok pa ss", "cancel"), calls)
    }
}

/*
 * A centered popup built from the popup_vip_gift layout whose close icon and confirm button each
 * run an optional callback and then dismiss the popup. Callers can assign the listener fields
 * directly or chain the setters, and they must do so before a click for the callback to run.
 */
package androidmusic.playerfreejz.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidmusic.playerfreejz.R
import com.lxj.xpopup.core.CenterPopupView

class VipPopup(context: Context) : CenterPopupView(context) {
    @JvmField
    var confirmListener: (() -> Unit)? = null
    @JvmField
    var cancelListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.popup_vip_gift

    override fun onCreate() {
        super.onCreate()
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val btnConfirm = findViewById<LinearLayout>(R.id.btn_confirm)

        // Closing runs the cancel listener first, if one is set, then dismisses.
        ivClose.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }

        // Confirm invokes its listener before dismiss(). A null listener leaves a plain dismiss.
        btnConfirm.setOnClickListener {
            confirmListener?.invoke()
            dismiss()
        }
    }

    /**
     * Returns this so both setters can be chained before showing.
     */
    fun setOnConfirmListener(listener: () -> Unit): VipPopup {
        confirmListener = listener
        return this
    }

    fun setOnCancelListener(listener: () -> Unit): VipPopup {
        cancelListener = listener
        return this
    }
}

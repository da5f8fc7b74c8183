/*
 * Shows a centered unlock popup whose close icon and unlock button each run their stored callback,
 * if set, and then dismiss it. Clicks read the callbacks when they happen, so they can be set any
 * time before a click.
 */
package androidmusic.playerfreejz.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidmusic.playerfreejz.R
import com.lxj.xpopup.core.CenterPopupView

class LosslessUnlockPopup(context: Context) : CenterPopupView(context) {
    /**
     * Exposed as a plain Java field; when null, a click only dismisses the popup.
     */
    @JvmField
    var unlockListener: (() -> Unit)? = null
    @JvmField
    var cancelListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.popup_lossless_unlock

    override fun onCreate() {
        super.onCreate()
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val btnUnlock = findViewById<TextView>(R.id.btn_unlock)

        // The callback runs before dismiss, while the popup is still showing.
        ivClose.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }

        btnUnlock.setOnClickListener {
            unlockListener?.invoke()
            dismiss()
        }
    }

    /**
     * Returns this so the two setters can be chained.
     */
    fun setOnUnlockListener(listener: () -> Unit): LosslessUnlockPopup {
        unlockListener = listener
        return this
    }

    fun setOnCancelListener(listener: () -> Unit): LosslessUnlockPopup {
        cancelListener = listener
        return this
    }
}

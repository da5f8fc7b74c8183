/*
 * Centered popup offering to scan for music, with chainable setters for the confirm and cancel
 * callbacks.
 */
package androidmusic.playerfreejz.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidmusic.playerfreejz.R
import com.lxj.xpopup.core.CenterPopupView

class ScanMusicPopup(context: Context) : CenterPopupView(context) {

    /**
     * Both callbacks are optional, and clicks dismiss the popup even when none is set.
     */
    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    override fun getImplLayoutId() = R.layout.popup_scan_music

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // The callback runs before dismiss is requested.
            cancelListener?.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.btn_scan_now).setOnClickListener {
            confirmListener?.invoke()
            dismiss()
        }
    }

    /**
     * 开始扫描
     */
    fun setOnScanListener(listener: () -> Unit): ScanMusicPopup {
        // Replaces any earlier listener and returns this for chaining.
        this.confirmListener = listener
        return this
    }

    /**
     * 取消扫描
     */
    fun setOnCancelListener(listener: () -> Unit): ScanMusicPopup {
        this.cancelListener = listener
        return this
    }
}

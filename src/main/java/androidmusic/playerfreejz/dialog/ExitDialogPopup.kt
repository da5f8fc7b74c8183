/*
 * Shows a centered exit confirmation popup with three controls and, when ads are enabled, a feed
 * ad inside it. Each control dismisses the popup first and then calls its own method on the
 * optional listener. The listener is read at click time, so one set after showing still gets the
 * call. The ad container is looked up in onCreate but used only later from onShow.
 */
package androidmusic.playerfreejz.dialog

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.activity.LZDEMainActivity
import com.kwad.sdk.api.util.GMFeedSimpleAdOneUtils
import com.lxj.xpopup.core.CenterPopupView

class ExitDialogPopup(context: Context) : CenterPopupView(context) {

    private var listener: OnExitClickListener? = null

    fun setListener(listener: OnExitClickListener) {
        this.listener = listener
    }

    override fun onCreate() {
        super.onCreate()

        //关闭
        val exit_tv_cancel: ImageView = findViewById(R.id.exit_tv_cancel)
        val exit_tv_cancel1: TextView = findViewById(R.id.exit_tv_cancel1)
        val exit_tv_check: TextView = findViewById(R.id.exit_tv_check)
        // Stored in the lateinit field so the ad callback can reach it later; any access before
        // this assignment throws.
        feed_container_exit_dialog = findViewById(R.id.feed_container_exit_dialog)

        exit_tv_cancel.setOnClickListener {
            dismiss()
            listener?.closeDialog()

        }
        exit_tv_cancel1.setOnClickListener {
            dismiss()
            listener?.cancel()

        }
        exit_tv_check.setOnClickListener {
            dismiss()
            listener?.ok()
        }

    }

    override fun onShow() {
        super.onShow()
        loadSimpleAd()
    }
    lateinit var feed_container_exit_dialog: FrameLayout
    private fun loadSimpleAd() {
        if(AppConst.is_show_ad){
            GMFeedSimpleAdOneUtils.init(context,object :GMFeedSimpleAdOneUtils.GirdMenuStateListener{
                override fun onSuccess() {
                    // The context is cast to LZDEMainActivity, so this popup must be built with
                    // that activity or the cast throws.
                    GMFeedSimpleAdOneUtils.showAd(feed_container_exit_dialog,context as LZDEMainActivity)
                }

                // On failure nothing is shown and the container keeps whatever the layout gave it.
                override fun onError() {
                }

            })
            // Runs straight after init is requested, whatever the outcome of that init.
            GMFeedSimpleAdOneUtils.initPreloading()
        }

    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_exit_dialog
    }


    interface OnExitClickListener {
        fun ok()
        fun closeDialog()
        fun cancel()

    }
}

/*
 * Shows a centered two-button popup whose title and message come from the constructor and default
 * to empty text. Either button dismisses the popup before calling ok or cancel on the public
 * listener; if the listener is null, a click only closes it.
 */
package androidmusic.playerfreejz.dialog

import android.content.Context
import android.widget.TextView
import androidmusic.playerfreejz.R
import com.lxj.xpopup.core.CenterPopupView

class PermissionDialogPopup(context: Context,var title:String="",var content:String="") : CenterPopupView(context) {

    var listener: OnPermissionClickListener? = null

    override fun onCreate() {
        super.onCreate()

        val exit_tv_cancel1: TextView = findViewById(R.id.exit_tv_cancel1)
        val exit_tv_check: TextView = findViewById(R.id.exit_tv_check)
        val title: TextView = findViewById(R.id.title)
        val content: TextView = findViewById(R.id.content)
        // this.title is the constructor property, since the local TextView named title shadows it;
        // later changes to it do not update the shown text.
        title.setText(this.title)
        content.setText(this.content)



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
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.perssion_dialog
    }


    interface OnPermissionClickListener {
        fun ok()
        fun cancel()

    }
}

/*
 * An XPopup center popup: getImplLayoutId supplies the layout, and onCreate binds it with view
 * binding and wires the two buttons. Cancel dismisses first and then tells the listener. Confirm
 * passes the raw, untrimmed text and leaves the popup open. The listener is optional and is read
 * only when a button is pressed, so it can be set any time before a tap.
 */
package androidmusic.playerfreejz.dialog

import android.content.Context
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.databinding.PopupInputpasswordDialogBinding
import com.lxj.xpopup.core.CenterPopupView

/** Asks for a password: confirm hands the typed text to the listener, cancel closes the popup. */
class InputPasswordDialogPopup(context: Context) : CenterPopupView(context) {

    private var listener: OnInputPasswordListener? = null

    fun setListener(listener: OnInputPasswordListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.popup_inputpassword_dialog

    override fun onCreate() {
        super.onCreate()
        val binding = PopupInputpasswordDialogBinding.bind(popupImplView)
        binding.exitTvCancel1.setOnClickListener {
            dismiss()
            listener?.cancel()
        }
        // The caller decides whether the text is acceptable and closes the popup itself.
        binding.exitTvCheck.setOnClickListener {
            listener?.ok(binding.inputEtPassword.text.toString())
        }
    }

    interface OnInputPasswordListener {
        fun ok(str: String)
        fun cancel()
    }
}

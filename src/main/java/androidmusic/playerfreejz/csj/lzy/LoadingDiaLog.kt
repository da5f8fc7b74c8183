/*
 * When the dialog is first created, it inflates the loading layout under dialog_style and copies
 * the constructor's message into the text view. Both cancel flags are cleared, so the back key and
 * outside taps leave it open; whoever shows it must call dismiss.
 */
package androidmusic.playerfreejz.csj.lzy

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidmusic.playerfreejz.R

/** A small waiting dialog with a spinner and a message; it cannot be cancelled by the user. */
class LoadingDiaLog(context: Context, private val message: String) : Dialog(context, R.style.dialog_style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        findViewById<TextView>(R.id.loading_tv_message).text = message
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}

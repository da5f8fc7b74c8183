/*
 * Puts a popup built from the given title and content in front of every permission request that
 * the permissions library routes through this interceptor. The user's choice there either hands
 * control back to the library's own request step or reports a denial straight to the callback.
 */
package androidmusic.playerfreejz.utils.xxperssion

import android.app.Activity
import androidmusic.playerfreejz.dialog.PermissionDialogPopup
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.lxj.xpopup.XPopup

/**
 * Explains a permission request before the system asks: its confirm makes the request, its cancel
 * ends in onDenied without one.
 */
class PermissionInterceptor(private val title: String, private val content: String) : IPermissionInterceptor {

    override fun launchPermissionRequest(activity: Activity, permissions: List<String>, callback: OnPermissionCallback) {
        val popup = PermissionDialogPopup(activity, title, content)
        popup.listener = object : PermissionDialogPopup.OnPermissionClickListener {
            override fun ok() {
                // super@PermissionInterceptor reaches the interface's default
                // launchPermissionRequest, which performs the system request. Calling
                // launchPermissionRequest without the qualifier would run this override again and
                // reopen the popup.
                super@PermissionInterceptor.launchPermissionRequest(activity, permissions, callback)
            }

            override fun cancel() {
                // Reports every requested permission as denied in one call. The second argument,
                // the never-ask-again flag, is false because the system was never asked.
                callback.onDenied(permissions, false)
            }
        }
        // Outside taps and back are both disabled, so the popup only ends through ok or cancel,
        // and the callback gets an answer either way.
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(popup)
            .show()
    }
}

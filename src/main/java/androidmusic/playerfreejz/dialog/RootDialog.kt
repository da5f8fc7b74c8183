/*
 * Base class for dialog fragments whose subclasses supply the layout, gravity, theme and height.
 * onCreateDialog builds a full-width themed Dialog and passes it to onDialog. onStart then hands
 * the inflated layout root to initView. A showing flag blocks repeat show calls until onDismiss
 * clears it and runs the stored listener.
 */
package androidmusic.playerfreejz.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidmusic.playerfreejz.R
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

abstract class RootDialog : DialogFragment() {

    /**
     * Runs on every onDismiss after the flag is cleared, and is kept until replaced, so it fires
     * again after a later show.
     */
    private var onDismissListener: Runnable? = null
    private var showing: Boolean = false

    @LayoutRes
    abstract fun getLayoutId(): Int

    //    获取窗口高度，默认自适应内容
    open val windowHeight get() = ViewGroup.LayoutParams.WRAP_CONTENT

    //    获取当前对话热框的位置
    abstract val gravity: Int

    //    创建对话框时，进行初始化一些组件
    abstract fun onDialog(dialog: Dialog)

    //    当对话框显示在界面的时候初始化界面
    abstract fun initView(view: View)

    open val themeResId get() = R.style.dialog_style

    fun show(activity: FragmentActivity) {
        // Repeat calls are ignored from show() until onDismiss, or until a show that throws, so one
        // instance cannot be added twice while its transaction is still pending.
        if (showing) return
        showing = true
        try {
            show(activity.supportFragmentManager, this.javaClass.canonicalName)
        } catch (e: Exception) {
            showing = false
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme comes from themeResId, so subclasses restyle the dialog by overriding it.
        val dialog = Dialog(requireContext(), themeResId)
        dialog.setContentView(getLayoutId())
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.let {
            val attributes = it.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            //设置对话框界面的高度
            attributes.height = windowHeight
            //设置对话框显示的位置
            attributes.gravity = gravity
            it.attributes = attributes
        }
        // Called after the window is configured, so changes a subclass makes here override these
        // defaults.
        onDialog(dialog)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        //得到对话框窗口的最外层View
        val view = dialog?.window?.decorView ?: return
        // The first child of the content frame is the root inflated by setContentView from
        // getLayoutId. onStart can run again when the fragment restarts, so initView may be called
        // more than once.
        val frame = (view.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        initView(frame)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
        onDismissListener?.run()
    }

    fun setOnDismissListener(onDismissListener: Runnable?): RootDialog {
        this.onDismissListener = onDismissListener
        return this
    }

    fun isShowing(): Boolean {
        // Returns true as soon as show is requested, before the dialog window exists.
        if (showing) return true
        return dialog?.isShowing == true
    }

    override fun dismiss() {
        try {
            // The state-loss variant avoids the exception thrown when dismissing after state is
            // saved, and any other exception is only logged.
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismiss(listener: Runnable) {
        setOnDismissListener(listener)
        this.dismissAllowingStateLoss()
    }
}

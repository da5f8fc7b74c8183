/*
 * Centered confirmation popup asking whether to scan local files, which reports the choice through
 * OnScanLocalListener. onCreate wires both buttons and loads a feed ad into the ad frame. It then
 * shows or hides the ad frame and check row depending on app and channel flags. The four setters
 * toggle those two views afterwards.
 */
package androidmusic.playerfreejz.dialog

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.activity.LZDEMainActivity
import androidmusic.playerfreejz.csj.GMFeedSimpleAdOneInitUtils
import androidmusic.playerfreejz.utils.UserInfoModel
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView

class ScanLocalPopup(val mycontext: Context) : CenterPopupView(mycontext) {

    private lateinit var flAd: FrameLayout
    private lateinit var llCheck: LinearLayout

    /**
     * Optional; each button still dismisses the popup when this is null.
     */
    var listener: OnScanLocalListener? = null


    public interface OnScanLocalListener {
        fun cancel();
        fun ok();
    }

    override fun getImplLayoutId() = R.layout.popup_scan_local

    override fun onCreate() {
        super.onCreate()
        val cancel = findViewById<TextView>(R.id.tv_cancel)
        val ok = findViewById<TextView>(R.id.tv_ok)
        val content = findViewById<TextView>(R.id.money_tv_zuanqian)

        // Dismisses before calling the listener, whereas ScanMusicPopup calls its callback first.
        cancel.setOnClickListener {
            dismiss()
            listener?.cancel()
        }
        ok.setOnClickListener {
            dismiss()
            listener?.ok()
        }
        flAd = findViewById(R.id.fl_ad)
        llCheck = findViewById(R.id.ll_check)

        // The ad loads before visibility is decided, and mycontext must be an LZDEMainActivity or
        // this cast throws.
        GMFeedSimpleAdOneInitUtils.loadSimpleAd4(flAd, mycontext as LZDEMainActivity)

//        审核渠道
        if (AppConst.is_original && UserInfoModel.getIsCurrChannel() != "0") {
            Log.e("showScanDialog: ", "执行了用户界面")
            flAd.setVisibility(View.VISIBLE)
            llCheck.setVisibility(View.VISIBLE)

        } else {
            flAd.setVisibility(View.GONE)
            llCheck.setVisibility(View.GONE)

            content.setText("需要先扫描本地文件？")
            content.setTextColor(ContextCompat.getColor(mycontext, R.color.black));
            Log.e("showScanDialog: ", "执行了审核界面")
        }
    }

    public override fun onShow() {
        super.onShow()
    }

    public override fun onDismiss() {
        super.onDismiss()
    }


    fun setFlAdVis() {
        // Each setter looks both views up again instead of relying on the fields assigned in
        // onCreate.
        flAd = findViewById(R.id.fl_ad)
        llCheck = findViewById(R.id.ll_check)
        flAd.setVisibility(View.VISIBLE)
    }

    fun setFlAdGone() {
        flAd = findViewById(R.id.fl_ad)
        llCheck = findViewById(R.id.ll_check)
        flAd.setVisibility(View.GONE)
    }

    fun setLlCheckVis() {
        flAd = findViewById(R.id.fl_ad)
        llCheck = findViewById(R.id.ll_check)
        llCheck.setVisibility(View.VISIBLE)
    }

    fun setLlCheckGone() {
        flAd = findViewById(R.id.fl_ad)
        llCheck = findViewById(R.id.ll_check)
        llCheck.setVisibility(View.GONE)
    }

}

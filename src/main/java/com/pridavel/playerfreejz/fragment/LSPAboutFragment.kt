/*
 * Runs an about screen that shows the app version and a copyable ID, links its rows to web pages
 * and a customer service screen, and loads feed ads into a container. initView runs initData and
 * then initListener. Taps on the app icon share the stat counter with a three-second
 * countDownTimer: the first tap starts the timer, and its finish resets the count. A sixth tap
 * inside that window opens a password popup, and non-blank input from it goes to
 * GetHttpDataUtil.setWhiteListHttp. From onStart to onStop the fragment is registered on EventBus,
 * so a SimpleEvent with msg 2 can reload the first feed ad.
 */
package com.pridavel.playerfreejz.fragment

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.pridavel.playerfreejz.AppConst
import com.pridavel.playerfreejz.activity.LSPContactCustomerServiceActivity
import com.pridavel.playerfreejz.activity.LSPWebViewActivity
import com.pridavel.playerfreejz.base.bindings.BaseMusicFragmentDev
import com.pridavel.playerfreejz.base.listener.OnScanConfigListener
import com.pridavel.playerfreejz.databinding.AboutFragmentBinding
import com.pridavel.playerfreejz.event.SimpleEvent
import com.pridavel.playerfreejz.fragment.dialogfrag.InputPasswordDialogPopup
import com.pridavel.playerfreejz.util.DeviceUtils
import com.pridavel.playerfreejz.util.GetHttpDataUtil
import com.pridavel.playerfreejz.util.LogUtil
import com.pridavel.playerfreejz.util.UserInfoModel
import com.hjq.toast.ToastUtils
import com.kwad.sdk.api.util.GMFeedSimpleAdOneNoLimitUtils
import com.kwad.sdk.api.util.GMFeedSimpleAdTwoUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LSPAboutFragment : BaseMusicFragmentDev<AboutFragmentBinding>(),
    OnScanConfigListener {
    /**
     * Used for the ad log lines; scanMusic logs under mTag instead.
     */
    private val TAG = "MineFragment"
    /**
     * Keeps the last popup shown, so a second open request is skipped while that popup is still
     * showing.
     */
    var inputPopupView: BasePopupView? = null
    /**
     * When true, the next msg 2 event only clears this flag and does not reload the ad.
     */
    private var firstSimple = false
    private var mCurrentPosition = 0

    override fun initView() {
        initData()
        initListener()
    }

    /**
     * Counts icon taps in the current window; the timer's finish and the opening of the dialog
     * both reset it to 0.
     */
    var stat = 0

    // Resets the icon tap counter if the taps are not completed within three seconds
    private val countDownTimer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        // Only onFinish matters; the one-second ticks are ignored.
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            stat = 0
            Log.i("countDownTimerstat", stat.toString() + "")
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the calls paired, so events arrive
        // only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery runs the handler on the UI thread, where mBinding and the ad container can be
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: SimpleEvent) {
        when (messageEvent.msg) {
            2 -> {
                if (!firstSimple) {
                    val curr = System.currentTimeMillis()
                    // Throttles reloads through a timestamp stored in UserInfoModel: with 10000
                    // stored, an event at 14000 gives 4000 and is ignored, while one at 15001
                    // reloads the ad and stores 15001.
                    if (curr - UserInfoModel.getShowXinxiluiYynTime() > 5000) {
                        UserInfoModel.setShowXinxiluiYynTime(curr)
                        Log.i("simple", "需要刷新信息流3")
                        loadSimpleAd1(mBinding.feedContainerMine)
                    }
                } else {
                    firstSimple = false
                }

            }
        }
    }


    override fun onResume() {
        super.onResume()
    }


//第一个信息流
    /**
     * 加载范畴上下分布式广告
     */
    private fun loadSimpleAd1(fragment: FrameLayout?) {
        // The ad is set up only while attached, and only when the check flag is false or
        // is_show_ad() is true.
        if (activity != null) {
            if (!UserInfoModel.getIsCheckFlag() || AppConst.is_show_ad()) {
                GMFeedSimpleAdOneNoLimitUtils.init(
                    requireActivity(),
                    object : GMFeedSimpleAdOneNoLimitUtils.GirdMenuStateListener {
                        override fun onSuccess() {
                            Log.e(TAG, " GMFeedSimpleAdOneUtils onSuccess")
                            // The callback can arrive after the fragment has detached, so the
                            // container and activity are checked again before showing.
                            if (fragment != null && activity != null) {
                                GMFeedSimpleAdOneNoLimitUtils.showAd(
                                    fragment as ViewGroup, activity!!
                                )
                            }
                        }

                        override fun onError() {
                        }
                    })

            }
        }

        // Runs whether or not the ad was set up above.
        GMFeedSimpleAdOneNoLimitUtils.initPreloading()
    }


    /**
     * Same flow as loadSimpleAd1, but gated only on AppConst.is_show_ad(), and it logs errors.
     */
    private fun loadSimpleAd2(fragment: FrameLayout?) {
        if (activity != null) {
            if (AppConst.is_show_ad()) {
                GMFeedSimpleAdTwoUtils.init(
                    requireActivity(),
                    object : GMFeedSimpleAdTwoUtils.GirdMenuStateListener {
                        override fun onSuccess() {
                            Log.e(TAG, " GMFeedSimpleAdTwoUtils onSuccess")
                            if (fragment != null && activity != null) {
                                GMFeedSimpleAdTwoUtils.showAd(
                                    fragment as ViewGroup, activity!!
                                )
                            }
                        }

                        override fun onError() {
                            Log.e(TAG, " loadSimpleAdOne onError")

                        }
                    })

            }
        }

        GMFeedSimpleAdTwoUtils.initPreloading("")
    }

    override fun initData() {

        // Prefixes the version name with "v".
        mBinding.tvVersionName.text = "v" + DeviceUtils.getVersionName(this@LSPAboutFragment.activity)

        // The ID row is filled in and made clickable only when getDjid() is non-empty; otherwise
        // it keeps its layout visibility.
        if (!TextUtils.isEmpty(UserInfoModel.getDjid())) {
            mBinding.tvAppChannel.text = "ID:" + UserInfoModel.getDjid()
            mBinding.tvAppChannel.visibility = View.VISIBLE
            mBinding.tvAppChannel.setOnClickListener {
                val manager =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the raw ID, without the "ID:" prefix, to the clipboard.
                manager.text = UserInfoModel.getDjid()
                ToastUtils.show("复制成功")
            }
        }
        // More than five taps on the icon open the password dialog
        mBinding.ivAppIcon.setOnClickListener {
            stat++
            Log.i("countDownTimerstat", stat.toString() + "")
            // Only the first tap of a series starts the timer, so the three seconds are counted
            // from that tap and later taps do not restart it.
            if (stat == 1) {
                countDownTimer.start()
            }
            // The sixth tap makes stat 6, which is above 5; stat is reset before the dialog opens
            // so the next series starts from zero.
            if (stat > 5) {
                stat = 0
                showInputPasswordDialog()
            }

        }
    }

    private fun showInputPasswordDialog() {
        // Stops a second popup from stacking on one that is still open.
        if (inputPopupView != null) {
            if (inputPopupView!!.isShow) {
                return
            }
        }
        val popup = InputPasswordDialogPopup(requireActivity())
        popup.setListener(object :
            InputPasswordDialogPopup.OnInputPasswordListener {
            override fun ok(password: String) {
                // The input is trimmed; blank input only shows a toast and leaves the popup open,
                // because autoDismiss is off.
                if (!TextUtils.isEmpty(password.trim())) {
                    inputPopupView?.dismiss()
                    GetHttpDataUtil.setWhiteListHttp(password.trim())
                } else {
                    ToastUtils.show("密码为空")
                }
            }

            override fun cancel() {

            }

        })
        // The popup closes only through an explicit dismiss: back press and outside touches are
        // ignored, and the keyboard is not opened automatically.
        inputPopupView = XPopup.Builder(requireActivity()).autoOpenSoftInput(false).autoDismiss(false)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(popup)
            .show()

    }

    private fun shareMe() {}

    private fun takePhoto() {
    }

    private fun setHeaderView(uri: Uri) {

    }

    private fun clearErrorLyric() {}

    private fun recoverFavoriteList() {}

    private fun backupsFavoriteList() {
    }

    /**
     * Two rows open fixed web pages with their titles only while attached; the feedback row opens
     * the customer service screen.
     */
    private fun initListener() {
        mBinding.tvUserYxxx.setOnClickListener {
            if (activity != null) {
                LSPWebViewActivity.forward(
                    activity!!,
                    "https://docs.example/protocol/mould/privacy/PRIVACY_DOC_ID.html",
                    "隐私政策"
                )
            }
        }
        mBinding.tvUserYhxx.setOnClickListener {
            if (activity != null) {
                LSPWebViewActivity.forward(
                    activity!!,
                    "https://docs.example/protocol/mould/agreement/AGREEMENT_DOC_ID.html",
                    "用户协议"
                )
            }

        }
        mBinding.tvUserYhfk.setOnClickListener {
            LSPContactCustomerServiceActivity.show(context)
        }

    }

    /**
     * Only logs the scan request and its isAutoScan flag.
     */
    override fun scanMusic(isAutoScan: Boolean) {
        LogUtil.d(mTag, "关于界面扫描   $isAutoScan")
    }

    companion object {
        /**
         * JvmStatic lets Java callers use LSPAboutFragment.newInstance() directly.
         */
        @JvmStatic
        fun newInstance(): LSPAboutFragment {
            return LSPAboutFragment()
        }
    }
}

/*
 * Asks the user whether to filter scanned music by file size and by duration, and stores both
 * choices in preferences. It then either starts a scan through the listener given to newInstance,
 * or opens the launcher activity with a scanner extra; the loadFlag argument picks between the two
 * paths. While open, it can load and show a feed ad in its container. On the scan path a rewarded
 * ad is shown first when ads are enabled, and play() reports the scan once that ad closes or
 * fails.
 */
package com.pridavel.playerfreejz.fragment.dialogfrag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.pridavel.playerfreejz.AppConst
import com.pridavel.playerfreejz.R
import com.pridavel.playerfreejz.activity.LSPLauncherActivity
import com.pridavel.playerfreejz.base.bindings.BaseBindingDialog
import com.pridavel.playerfreejz.base.listener.OnScanConfigListener
import com.pridavel.playerfreejz.bean.LSPContentValue
import com.pridavel.playerfreejz.databinding.ScannerConfigDialogBinding
import com.pridavel.playerfreejz.util.AntiRepeatClickUtils
import com.pridavel.playerfreejz.util.Constant
import com.pridavel.playerfreejz.util.LoadingDiaLog
import com.pridavel.playerfreejz.util.SpOneUtils
import com.pridavel.playerfreejz.util.UserInfoModel
import com.kwad.sdk.api.util.GMFeedSimpleAdTwoUtils
import com.kwad.sdk.api.util.GMRVAdUtils
import kotlin.jvm.JvmStatic

class ScannerConfigDialog : BaseBindingDialog<ScannerConfigDialogBinding>(), View.OnClickListener {

    companion object {


        /**
         * Shared by all instances. Each newInstance call replaces it, so play() always reports to
         * the listener passed most recently, and to none in a dialog restored after process death.
         */
        private var mListener: OnScanConfigListener? = null

        private const val TAG = " ==== ScannerConfigDialog  "
        @JvmStatic
        fun newInstance(loadFlag: Boolean, listener: OnScanConfigListener): ScannerConfigDialog {
            mListener = listener
            val addPlayListFragmentDia = ScannerConfigDialog()
            val bundle = Bundle()
            bundle.putBoolean(Constant.LOAD_FLAG, loadFlag)
            addPlayListFragmentDia.arguments = bundle
            return addPlayListFragmentDia
        }
    }

    /**
     * Set once the user continues on the scan path; the feed ad's success callback checks it, so a
     * feed ad that arrives afterwards is not shown.
     */
    var isInToScan: Boolean = false
    override fun initData() {
        // initView must run first, because it assigns activity and loadingDiaLog, which
        // loadSimpleAd2 and later the rewarded-ad code read.
        initView()
        //初始化广告参数
        loadSimpleAd2(mBinding.feedContainerFindSong)
    }


    lateinit var loadingDiaLog: LoadingDiaLog
    override fun onResume() {
        super.onResume()
        val dialog = dialog!!
        val window = dialog.window
        // Re-applied on every resume so that neither back presses nor taps outside close the
        // dialog; only the cancel and continue buttons do.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)


        window?.run {
            this.setGravity(Gravity.CENTER) // 此处可以设置dialog显示的位置

            this.setWindowAnimations(R.style.Theme_AppCompat_Dialog_Alert) // 添加动画
        }


    }


    override fun initListener() {
        mBinding.tvScannerCancel?.setOnClickListener(this)
        mBinding.tvScannerContinue?.setOnClickListener(this)
        mBinding.cbSize?.setOnClickListener(this)
        mBinding.cbDuration?.setOnClickListener(this)
    }

    private fun initView() {
        // Both default to false and use the same keys that the continue branch writes, so the
        // boxes show the last saved choice.
        val musicFileSizeFlag = SpOneUtils.getBoolean("music_file_size_flag", false)
        val musicDurationFlag = SpOneUtils.getBoolean("music_duration_flag", false)
        mBinding.cbSize?.isChecked = musicFileSizeFlag
        mBinding.cbDuration?.isChecked = musicDurationFlag
        loadingDiaLog = (LoadingDiaLog(requireContext()))
        activity = requireActivity()
    }


    lateinit var activity: Activity
    override fun onClick(v: View) {
        // Read on every click, including the checkbox clicks, which match no branch below; a
        // missing argument reads as false.
        val loadFlag = requireArguments().getBoolean(Constant.LOAD_FLAG)
        when (v.id) {
            R.id.tv_scanner_cancel -> dismiss()
            R.id.tv_scanner_continue -> {

                SpOneUtils.putValues(
                    LSPContentValue(
                        "music_file_size_flag",
                        mBinding.cbSize.isChecked
                    ), LSPContentValue(
                        "music_duration_flag",
                        mBinding.cbDuration.isChecked
                    )
                )
                // True means the scan runs in place through the rewarded-ad flow and the listener;
                // false hands over to the launcher activity with scanner set to true.
                if (loadFlag) {
                    isInToScan = true
                    showGMRVAd()
                } else {
                    val intent = Intent(activity, LSPLauncherActivity::class.java)
                    intent.putExtra("scanner", true)
                    startActivity(intent)
                }
                // Dismissed right after either branch; play() afterwards uses only the companion
                // listener and a main-looper Handler, not this dialog's views.
                dismiss()
            }
        }
    }

    //gm   feed
    private fun loadSimpleAd2(fragment: FrameLayout?) {
        if (activity != null && AppConst.is_show_ad()) {
            GMFeedSimpleAdTwoUtils.init(requireActivity(), object :
                GMFeedSimpleAdTwoUtils.GirdMenuStateListener {
                override fun onSuccess() {
                    Log.e(
                        TAG,
                        " GMFeedSimpleAdTwoUtils onSuccess"
                    )

                    // Also skips showing when the user has already continued to a scan or the
                    // container is missing.
                    if (fragment != null && !isInToScan && activity != null) {
                        GMFeedSimpleAdTwoUtils.showAd(
                            fragment,
                            activity
                        )
                    }
                }

                override fun onError() {
                    Log.e(
                        TAG,
                        " loadSimpleAdOne onError"
                    )
                }
            })
        }


        GMFeedSimpleAdTwoUtils.initPreloading("")
    }

    //激励广告 加载
    private fun showGMRVAd() {
        // With ads disabled the scan is reported straight away; otherwise a repeat-click check may
        // return before anything loads or plays.
        if (!AppConst.is_show_ad()) {
            play()
            return
        }
        //防连点
        if (!AntiRepeatClickUtils.isFastClickJL()) return
        // Load errors, show errors and closing the video each end in play(), so the scan is
        // reported once the ad is over or cannot be shown; a successful load hides the loading
        // dialog and shows the ad.
        GMRVAdUtils.init(object : GMRVAdUtils.GirdMenuStateListener {
            override fun onLoadSuccess() {
                Log.e(
                    TAG,
                    "jl onLoadSuccess"
                )
                loadingDiaLog.dismiss()


                GMRVAdUtils.showRewardAd(
                    activity
                )

            }

            override fun onEarnRewards() {

            }


            override fun onLoadError() {
                loadingDiaLog.dismiss()
                play()
            }

            override fun onShowError() {

                Log.e(TAG, "main jl onLoadError")
                play()
            }

            override fun showVideoClosed() {

                Log.e(
                    TAG,
                    "main jl showVideoClosed"
                )

                play()
            }
        }, requireActivity())

        Log.e(TAG, "激励 进来了GMRVAdUtils.isReady():" + GMRVAdUtils.isReady())
        // An ad that is already loaded is shown at once; otherwise a load is requested, at most
        // once per three seconds.
        if (GMRVAdUtils.isReady()) {
            Log.i("tttt", "展示广告")
            GMRVAdUtils.showRewardAd(
                activity
            )
        } else {
            Log.i("tttt", "请求广告")
            val currentTimeMillis = System.currentTimeMillis()
            // The stored time of the last request gates new ones: with the last request at 10,000
            // ms and now at 12,000 ms the gap is 2,000, not over 3,000, so no request, loading
            // dialog or play happens.
            if (currentTimeMillis - UserInfoModel.getShowJlHomeYynTime() > 3 * 1000) {
                Log.e(TAG, "激励 进来了准备请求")
                loadingDiaLog.show()
                // The time is saved before requesting, so a second click within three seconds is
                // held back.
                UserInfoModel.setShowJlHomeYynTime(currentTimeMillis)
                GMRVAdUtils.initPreloading("")

            }
        }
    }

    private fun play() {
        // Posted to the main looper with a 100 ms delay, so ad callbacks reach the listener on the
        // main thread; a null listener means nothing happens.
        Handler(Looper.getMainLooper()).postDelayed({
            mListener?.scanMusic(true)
        }, 100)
    }
}

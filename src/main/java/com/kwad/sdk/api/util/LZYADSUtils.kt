/*
 * Lets one screen preload and show numbered interstitial, rewarded and feed ad slots through
 * per-slot helper objects. Most methods register a listener with the slot's init and then check
 * isReady. A ready ad is shown at once; otherwise initPreloading starts a load, and the listener
 * shows the ad when the load succeeds. Rotation state (adsFlag, adsAFlag, adsJLFlag, adsTabFlag,
 * lastSimpleShowTime) is read through AppConst and throttle times through UserInfoModel, so every
 * instance shares them rather than each screen keeping its own. The rewarded methods hand control
 * back through the caller's play callback when the ad closes or fails.
 */
package com.kwad.sdk.api.util

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.csj.lzy.LoadingDiaLog
import androidmusic.playerfreejz.utils.UserInfoModel
import com.pridavel.playerfreejz.util.AntiRepeatClickUtils

/**
 * Drives the numbered interstitial, rewarded and feed ad slots for one screen. The tag passed in
 * labels the log lines, while TAG is fixed. Each method that touches a slot does nothing unless
 * AppConst.is_show_ad is true; the rewarded methods then run the caller's callback instead.
 */
class LZYADSUtils constructor(val tag: String, val activity: Activity?){

    /**
     * Fixed log label used for the preload messages and by most feed-slot logs; the listener logs
     * in the interstitial and rewarded methods use the constructor's tag instead.
     */
    val TAG: String = "LZYADSUtils"

    /**
     * 初始化Ad插屏1
     */
    fun initAdCp1() {
        if (!AppConst.is_show_ad)
            return
        // The listener here only logs, so a load that finishes after this call puts nothing on
        // screen; it just leaves the slot ready for a later show.
        GMCPAdUtils.init(activity,object : GMCPAdUtils.GirdMenuStateListener {

            override fun onSuccess() {
                LZYLog.e(tag, "tab cp onSuccess")
            }

            override fun onError() {
                LZYLog.e(tag, "tab cp onError")
            }

            override fun showVideoClosed() {
                LZYLog.e(tag, "tab cp showVideoClosed")
            }

            override fun onShowError() {
                LZYLog.e(tag, "tab cp onShowError")
            }
        })
        // The load and the timestamp happen only when nothing is ready. showAdCp1WithLimit
        // compares against this time, so a preload at t=0 followed by a limited show at t=1500
        // shows nothing (1500 is not over 2000).
        if (!GMCPAdUtils.isReady()) {
            Log.i(TAG, "预加载插屏1")
            GMCPAdUtils.initPreloading("")
            UserInfoModel.setShowChapingYynTime(System.currentTimeMillis())
        }
    }

    /**
     * 初始化Ad插屏2
     */
    fun initAdCp2() {
        if (!AppConst.is_show_ad)
            return
        GMCPTwoAdUtils.init(activity,object : GMCPTwoAdUtils.GirdMenuStateListener {

            override fun onSuccess() {
                LZYLog.e(tag, "tab cp onSuccess")
            }

            override fun onError() {
                LZYLog.e(tag, "tab cp onError")
            }

            override fun showVideoClosed() {
            }

            override fun onShowError() {
            }
        })
        // This writes the same UserInfoModel time that showAdCp2WithLimit checks, which holds that
        // method off for 2000 ms after a preload.
        if (!GMCPTwoAdUtils.isReady()) {
            Log.i(TAG, "预加载插屏2")
            GMCPTwoAdUtils.initPreloading("")
            UserInfoModel.setShowChapingHomeYynTime2(System.currentTimeMillis())
        }
    }

    /**
     * 初始化Ad插屏3
     */
    fun initAdCp3() {
        if (!AppConst.is_show_ad)
            return
        GMCPThreeAdUtils.init(activity,object : GMCPThreeAdUtils.GirdMenuStateListener {
            override fun onSuccess() {
                LZYLog.e(tag, "tab cp onSuccess")
            }

            override fun onError() {
                LZYLog.e(tag, "tab cp onError")
            }

            override fun showVideoClosed() {
            }

            override fun onShowError() {
            }
        })
        if (!GMCPThreeAdUtils.isReady()) {
            Log.i(TAG, "预加载插屏3")
            GMCPThreeAdUtils.initPreloading("")
            // This writes the time value that showAdCp2WithLimit checks, so preloading slot 3 also
            // keeps that method quiet for 2000 ms.
            UserInfoModel.setShowChapingHomeYynTime2(System.currentTimeMillis())
        }
    }

    /**
     * 初始化Ad插屏4
     */
    fun initAdCp4() {
        if (!AppConst.is_show_ad)
            return
        GMCPFourAdUtils.init(activity, object : GMCPFourAdUtils.GirdMenuStateListener {
            override fun onSuccess() {
                LZYLog.e(tag, "tab cp onSuccess")
            }

            override fun onError() {
                LZYLog.e(tag, "tab cp onError")
            }

            override fun showVideoClosed() {
            }

            override fun onShowError() {
            }
        })
        if (!GMCPFourAdUtils.isReady()) {
            Log.i(TAG, "预加载插屏4")
            GMCPFourAdUtils.initPreloading("")
            // This writes the same time value as initAdCp2 and initAdCp3, with the same 2000 ms
            // effect on showAdCp2WithLimit.
            UserInfoModel.setShowChapingHomeYynTime2(System.currentTimeMillis())
        }
    }

    /**
     * 初始化Ad激励
     */
    fun initAdJL() {
        // Unlike the interstitial init methods, which pass a nullable activity straight to init,
        // the rewarded ones return when activity is null.
        if (!(AppConst.is_show_ad) || activity == null)
            return
        // Every callback is empty, so this only warms slot 1. showAdJL2's close handler calls it
        // so that slot 1 loads while slot 2 is in use.
        GMRVAdUtils.init(object : GMRVAdUtils.GirdMenuStateListener {
            override fun onLoadError() {
            }

            override fun onEarnRewards() {
            }

            override fun onLoadSuccess() {
            }

            override fun showVideoClosed() {
            }

            override fun onShowError() {
            }
        }, activity)
        if (!GMRVAdUtils.isReady()) {
            Log.i("lzyads", "预加载激励视频1");
            GMRVAdUtils.initPreloading("")
        }
    }

    /**
     * 初始化Ad激励2
     */
    fun initAdJL2() {
        if (!(AppConst.is_show_ad) || activity == null)
            return

        // Only warms slot 2, with empty callbacks. showAdJL's close handler calls it after slot 1
        // closes.
        GMRVATwodUtils.init(object : GMRVATwodUtils.GirdMenuStateListener {
            override fun onEarnRewards() {
            }

            override fun onLoadSuccess() {
            }

            override fun showVideoClosed() {

            }

            override fun onShowError() {
            }

            override fun onLoadError() {
            }
        },activity)
        if (!GMRVATwodUtils.isReady()) {
            Log.i("lzyads", "预加载激励视频2");
            GMRVATwodUtils.initPreloading("")
        }
    }

    /**
     * 展示Ad插屏1
     */
    fun showAdCp1() {
        // With ads off, the value 5 is stored just as on load error, close and show error, so a
        // later reader of that value cannot tell a skipped ad from one that ran.
        if (!AppConst.is_show_ad) {
            UserInfoModel.setFIRST_CP_close1(5)
            return
        }
        // onSuccess shows the ad. This covers the branch below where nothing was ready and a load
        // is started instead.
        GMCPAdUtils.init(activity,object : GMCPAdUtils.GirdMenuStateListener {

            override fun onSuccess() {
                LZYLog.e(tag, "tab cp onSuccess")
                GMCPAdUtils.showInterstitialFullAd(activity)
            }

            override fun onError() {
                LZYLog.e(tag, "tab cp onError")
                UserInfoModel.setFIRST_CP_close1(5)
            }

            override fun showVideoClosed() {
                UserInfoModel.setFIRST_CP_close1(5)
            }

            override fun onShowError() {
                UserInfoModel.setFIRST_CP_close1(5)
            }
        })
        // A ready ad is shown now. Otherwise a load starts and display is left to onSuccess above.
        if (!GMCPAdUtils.isReady()) {
            GMCPAdUtils.initPreloading("")
        } else {
            GMCPAdUtils.showInterstitialFullAd(activity)
        }
    }

    /**
     * 展示Ad插屏2
     */
    fun showAdCp2() {
        if (!AppConst.is_show_ad) {
            UserInfoModel.setFIRST_CP_close2(5)
            return
        }
        // Mirrors showAdCp1 for slot 2, storing 5 through setFIRST_CP_close2 on every outcome and
        // when ads are off.
        GMCPTwoAdUtils.init(activity,object : GMCPTwoAdUtils.GirdMenuStateListener {

            override fun onSuccess() {
                LZYLog.e(tag, "tab cp2 onSuccess")
                GMCPTwoAdUtils.showInterstitialFullAd(activity)
            }

            override fun onError() {
                LZYLog.e(tag, "tab cp2 onError")
                UserInfoModel.setFIRST_CP_close2(5)
            }

            override fun showVideoClosed() {
                UserInfoModel.setFIRST_CP_close2(5)
            }

            override fun onShowError() {
                UserInfoModel.setFIRST_CP_close2(5)
            }
        })
        if (!GMCPTwoAdUtils.isReady()) {
            GMCPTwoAdUtils.initPreloading("")
        } else {
            GMCPTwoAdUtils.showInterstitialFullAd(activity)
        }
    }

    /**
     * 展示Ad插屏3
     */
    fun showAdCp3() {
        // Unlike slots 1 and 2, slots 3 and 4 store nothing in UserInfoModel on any outcome, and
        // with ads off they just return.
        if (!AppConst.is_show_ad)
            return
        GMCPThreeAdUtils.init(activity,object : GMCPThreeAdUtils.GirdMenuStateListener {

            override fun onSuccess() {
                LZYLog.e(tag, "tab cp2 onSuccess")
                GMCPThreeAdUtils.showInterstitialFullAd(activity)
            }

            override fun onError() {
                LZYLog.e(tag, "tab cp2 onError")
            }

            override fun showVideoClosed() {
            }

            override fun onShowError() {
            }
        })
        // Same ready-or-load split as showAdCp1: show now, or load and let onSuccess show.
        if (!GMCPThreeAdUtils.isReady()) {
            GMCPThreeAdUtils.initPreloading("")
        } else {
            GMCPThreeAdUtils.showInterstitialFullAd(activity)
        }
    }

    /**
     * 展示Ad插屏4
     */
    fun showAdCp4() {
        if (!AppConst.is_show_ad)
            return
        GMCPFourAdUtils.init(activity,object : GMCPFourAdUtils.GirdMenuStateListener {

            override fun onSuccess() {
                LZYLog.e(tag, "tab cp2 onSuccess")
                GMCPFourAdUtils.showInterstitialFullAd(activity)
            }

            override fun onError() {
                LZYLog.e(tag, "tab cp2 onError")
            }

            override fun showVideoClosed() {
            }

            override fun onShowError() {
            }
        })
        // A ready ad is shown immediately; otherwise the load is started and onSuccess above
        // displays it.
        if (!GMCPFourAdUtils.isReady()) {
            GMCPFourAdUtils.initPreloading("")
        } else {
            GMCPFourAdUtils.showInterstitialFullAd(activity)
        }
    }


    /**
     * 展示激励广告
     */
    fun showAdJL(diaLog: LoadingDiaLog, play: () -> Unit) {
        // With ads off or no activity, the dialog is closed and play runs at once, so the caller's
        // action goes ahead without an ad.
        if (!(AppConst.is_show_ad) || activity == null) {
            diaLog.dismiss()
            play()
            return
        }
        // When isFastClickJL returns false, the call is dropped: play does not run and this method
        // leaves the dialog as it is.
        if (!AntiRepeatClickUtils.isFastClickJL()) {
            return
        }
        // Load error, show error and close all end in play; onEarnRewards does nothing here. Keep
        // init before the isReady check below so the listener is registered before any show or
        // load starts.
        GMRVAdUtils.init(object :GMRVAdUtils.GirdMenuStateListener{
            override fun onLoadError() {
                diaLog.dismiss()
                play()
            }

            override fun onEarnRewards() {
            }

            // This handles the not-ready branch below: the dialog is removed first and then the
            // freshly loaded ad is shown.
            override fun onLoadSuccess() {
                LZYLog.e(tag, "jl onLoadSuccess")
                diaLog.dismiss()
                GMRVAdUtils.showRewardAd(activity)
            }

            override fun showVideoClosed() {
                LZYLog.e(tag, "main jl showVideoClosed")
                if (diaLog.isShowing)
                    diaLog.dismiss()
                play()

                // After slot 1 closes, slot 2 is preloaded. With showAdJLTurn alternating flags 0
                // and 1, slot 2 is the next one used, so it gets a head start.
                initAdJL2()
            }

            override fun onShowError() {
                LZYLog.e(tag, "main jl onLoadError")
                if (diaLog.isShowing)
                    diaLog.dismiss()
                play()
            }
        },activity)

        LZYLog.e(tag, "激励 进来了GMRVAdUtils.isReady():" + GMRVAdUtils.isReady())
        // On the ready path the dialog stays up until the close or show-error handler dismisses
        // it, which is why those handlers check isShowing.
        if (GMRVAdUtils.isReady()) {
            GMRVAdUtils.showRewardAd(activity)
        } else {
            GMRVAdUtils.initPreloading("")
        }

    }

    /**
     * 展示激励广告2
     */
    fun showAdJL2(diaLog: LoadingDiaLog, play: () -> Unit) {
        if (!(AppConst.is_show_ad) || activity == null) {
            diaLog.dismiss()
            play()
            return
        }
        if (!AntiRepeatClickUtils.isFastClickJL()) {
            return
        }
        // Same flow as the dialog version of showAdJL, but on slot 2.
        GMRVATwodUtils.init(object : GMRVATwodUtils.GirdMenuStateListener {
            override fun onLoadError() {
                diaLog.dismiss()
                play()
            }

            override fun onEarnRewards() {
            }

            override fun onLoadSuccess() {
                LZYLog.e(tag, "jl onLoadSuccess")
                diaLog.dismiss()
                GMRVATwodUtils.showRewardAd(activity)
            }

            override fun showVideoClosed() {
                LZYLog.e(tag, "main jl showVideoClosed")
                if (diaLog.isShowing)
                    diaLog.dismiss()
                play()

                // Slot 1 is preloaded here so that the next showAdJLTurn call, back on flag 0,
                // finds it loading or ready.
                initAdJL()
            }

            override fun onShowError() {
                LZYLog.e(tag, "main jl onLoadError")
                if (diaLog.isShowing)
                    diaLog.dismiss()
                play()
            }
        },activity)

        LZYLog.e(tag, "激励 进来了GMRVTwoAdUtils.isReady():" + GMRVATwodUtils.isReady())
        if (GMRVATwodUtils.isReady()) {
            GMRVATwodUtils.showRewardAd(activity)
        } else {
            GMRVATwodUtils.initPreloading("")
        }

    }

    /**
     * 展示激励广告
     */
    fun showAdJL(play: () -> Unit) {
        if (!(AppConst.is_show_ad) || activity == null) {
            play()
            return
        }
        if (!AntiRepeatClickUtils.isFastClickJL()) {
            return
        }
        // Same flow as the dialog version with no dialog to manage. The close handler here does
        // not preload the other slot.
        GMRVAdUtils.init(object :GMRVAdUtils.GirdMenuStateListener{
            override fun onLoadError() {
                play()
            }

            override fun onEarnRewards() {
            }

            override fun onLoadSuccess() {
                LZYLog.e(tag, "jl onLoadSuccess")
                GMRVAdUtils.showRewardAd(activity)
            }

            override fun showVideoClosed() {
                LZYLog.e(tag, "main jl showVideoClosed")
                play()
            }

            override fun onShowError() {
                LZYLog.e(tag, "main jl onLoadError")
                play()
            }
        },activity)

        LZYLog.e(tag, "激励 进来了GMRVAdUtils.isReady():" + GMRVAdUtils.isReady())
        if (GMRVAdUtils.isReady()) {
            GMRVAdUtils.showRewardAd(activity)
        } else {
            GMRVAdUtils.initPreloading("")
        }

    }

    /**
     * 展示激励广告2
     */
    fun showAdJL2(play: () -> Unit) {
        if (!(AppConst.is_show_ad) || activity == null) {
            play()
            return
        }
        if (!AntiRepeatClickUtils.isFastClickJL()) {
            return
        }
        // Slot 2 counterpart of the dialog-less showAdJL; again nothing is preloaded on close.
        GMRVATwodUtils.init(object : GMRVATwodUtils.GirdMenuStateListener {
            override fun onLoadError() {
                play()
            }

            override fun onEarnRewards() {
            }

            override fun onLoadSuccess() {
                LZYLog.e(tag, "jl onLoadSuccess")
                GMRVATwodUtils.showRewardAd(activity)
            }

            override fun showVideoClosed() {
                LZYLog.e(tag, "main jl showVideoClosed")
                play()

            }

            override fun onShowError() {
                LZYLog.e(tag, "main jl onLoadError")
                play()
            }
        },activity)

        LZYLog.e(tag, "激励 进来了GMRVTwoAdUtils.isReady():" + GMRVATwodUtils.isReady())
        if (GMRVATwodUtils.isReady()) {
            GMRVATwodUtils.showRewardAd(activity)
        } else {
            GMRVATwodUtils.initPreloading("")
        }

    }

    /**
     * 激励轮播顺序，两个激励
     */
    fun showAdJLTurn(diaLog: LoadingDiaLog, play: () -> Unit) {
        // Flag 0 uses slot 1 and flag 1 uses slot 2. For example, flag 0 shows slot 1 and sets the
        // flag to 1, so the next call uses slot 2. Any other value shows nothing.
        when(AppConst.adsJLFlag){
            0->showAdJL(diaLog, play)
            1->showAdJL2(diaLog, play)
        }
        // The flag advances even when the chosen method returns early on the fast-click guard, so
        // a dropped tap still switches slots.
        AppConst.adsJLFlag = (AppConst.adsJLFlag+1)%2
    }

    /**
     * 插屏轮播，四个插屏轮着展示
     */
    fun showAdCpTurn(){
        // Flags 0, 1, 2, 3 map to slots 2, 3, 1, 4 in that order.
        when(AppConst.adsFlag){
            0->showAdCp2()
            1->showAdCp3()
            2->showAdCp1()
            3->showAdCp4()
        }
        // The counter advances even when the chosen show returns early with ads off. A value
        // outside 0..3 shows nothing, but for example 5 becomes 2 and rejoins the cycle.
        AppConst.adsFlag = (AppConst.adsFlag+1)%4
    }

    /**
     * 插屏轮播，展示一个插屏并预加载另一个
     */
    fun showAdCpABTurn(){
        Log.e("tttt", "当前展示：${AppConst.adsAFlag}")
        // Each step shows one slot and preloads the slot that is shown two steps later. Step 0
        // preloads 1, which step 2 shows; step 1 preloads 2, shown at step 3; step 2 preloads 3,
        // shown at the next step 0; step 3 preloads 4, shown at the next step 1.
        when(AppConst.adsAFlag){
            0->{
                showAdCp3()
                initAdCp1()
            }
            1->{
                showAdCp4()
                initAdCp2()
            }
            2->{
                showAdCp1()
                initAdCp3()
            }
            3->{
                showAdCp2()
                initAdCp4()

            }
        }
        AppConst.adsAFlag = (AppConst.adsAFlag+1)%4
    }

    /**
     * 插屏轮播,有时间间隔限制，四个插屏轮着展示
     */
    fun showAdCpTurnWithLimit(ms:Long=1500){
        // Throttles showAdCpTurn by wall-clock time. For example, with ms=1500 and a last show at
        // 10000, a call at 11000 is skipped (1000 < 1500) and one at 11600 shows and stores 11600.
        val currentTimeMillis = System.currentTimeMillis()
        // -1L marks that no throttled show has happened yet, so the first call always goes
        // through.
        if (AppConst.lastSimpleShowTime==-1L){
            showAdCpTurn()
            AppConst.lastSimpleShowTime = currentTimeMillis
        }else{
            val timeDiff = currentTimeMillis - AppConst.lastSimpleShowTime
            if (timeDiff<ms){
                LZYLog.i("lzyads", "还处于静默间隔中，不展示")
                return
            }else{
                // The time is stored even when the slot method returned early with ads off,
                // because that check lives inside the slot methods, not here.
                showAdCpTurn()
                AppConst.lastSimpleShowTime = currentTimeMillis
            }
        }
    }

    /**
     * 插屏1，有时间间隔限制
     */
    fun showAdCp1WithLimit() {
        if (!AppConst.is_show_ad)
            return
        val currentTimeMillis = System.currentTimeMillis()
        // The test is strictly greater than 2000, so a call exactly 2000 ms after the stored time
        // is still skipped.
        if (currentTimeMillis - UserInfoModel.getShowChapingYynTime() > 2000) {
            LZYLog.e(tag, " showAdCp 进来了 GMCPAdUtils.isReady():" + GMCPAdUtils.isReady())
            // The time is stored before the ad is attempted, so a failed load still blocks the
            // next 2000 ms.
            UserInfoModel.setShowChapingYynTime(currentTimeMillis)
            GMCPAdUtils.init(activity,object : GMCPAdUtils.GirdMenuStateListener {

                override fun onSuccess() {
                    LZYLog.e(tag, "tab cp onSuccess")
                    GMCPAdUtils.showInterstitialFullAd(activity)
                }

                override fun onError() {
                    LZYLog.e(tag, "tab cp onError")
                }

                override fun showVideoClosed() {
                    LZYLog.e(tag, "tab cp showVideoClosed")

                }

                override fun onShowError() {
                    LZYLog.e(tag, "tab cp onShowError")
                }
            })
            if (!GMCPAdUtils.isReady()) {
                GMCPAdUtils.initPreloading("")
            } else {
                GMCPAdUtils.showInterstitialFullAd(activity)
            }
        }
    }

    /**
     * 插屏2，有时间间隔限制
     */
    fun showAdCp2WithLimit() {
        if (!AppConst.is_show_ad)
            return

        val currentTimeMillis = System.currentTimeMillis()
        // This reads the time that initAdCp2, initAdCp3, initAdCp4 and this method all write, so
        // any of them starts the same 2000 ms wait.
        if (currentTimeMillis - UserInfoModel.getShowChapingHomeYynTime2() > 2000) {
            LZYLog.e(TAG, " showAdCp2 进来了 GMCPTwoAdUtils.isReady():" + GMCPTwoAdUtils.isReady())
            UserInfoModel.setShowChapingHomeYynTime2(currentTimeMillis)
            GMCPTwoAdUtils.init(activity,object : GMCPTwoAdUtils.GirdMenuStateListener {
                override fun onSuccess() {
                    LZYLog.e(tag, "tab cp2 onSuccess")
                    GMCPTwoAdUtils.showInterstitialFullAd(activity)
                }

                override fun onError() {
                    LZYLog.e(tag, "tab cp2 onError")
                }

                override fun showVideoClosed() {
                    LZYLog.e(tag, "tab cp2 showVideoClosed")
                }

                override fun onShowError() {
                    LZYLog.e(tag, "tab cp2 onShowError")
                }
            })
            if (!GMCPTwoAdUtils.isReady()) {
                GMCPTwoAdUtils.initPreloading("")
            } else {
                GMCPTwoAdUtils.showInterstitialFullAd(activity)
            }
        }
    }

    /**
     * 加载信息流1，加载成功后展示到容器中
     */
    fun loadSimpleAd1(container: FrameLayout?) {
        // The ad is loaded even when container is null. It is only placed into a container when
        // one was given.
        if (activity != null && AppConst.is_show_ad) {
            // initPreloading runs on every call with no isReady check, unlike showSimpleAd3/4.
            // Display happens only through onSuccess.
            GMFeedSimpleAdOneUtils.init(activity, object : GMFeedSimpleAdOneUtils.GirdMenuStateListener {
                override fun onSuccess() {
                    if (container != null && activity != null) {
                        Log.i("tttt", "准备刷新视频列表的小信息流")
                        GMFeedSimpleAdOneUtils.showAd(container, activity)
                    }
                }

                override fun onError() {
                }
            })
            GMFeedSimpleAdOneUtils.initPreloading()
        }
    }

    /**
     * 加载信息流2，加载成功后展示到容器中
     */
    fun loadSimpleAd2(container: FrameLayout?) {
        // The ad is loaded even when container is null. It is only placed into a container when
        // one was given.
        if (activity != null && AppConst.is_show_ad) {
            // Same flow as loadSimpleAd1 for slot 2. Its initPreloading takes a string argument,
            // as slots 5 and 6 do, while slots 1, 3 and 4 call it with none.
            GMFeedSimpleAdTwoUtils.init(activity, object : GMFeedSimpleAdTwoUtils.GirdMenuStateListener {
                override fun onSuccess() {
                    LZYLog.e(TAG, " GMFeedSimpleAdTwoUtils onSuccess")
                    if (container != null && activity != null) {
                        LZYLog.e(TAG, " GMFeedSimpleAdTwoUtils onShowing")
                        GMFeedSimpleAdTwoUtils.showAd(container, activity)
                    }
                }

                override fun onError() {
                    LZYLog.e(TAG, " loadSimpleAdOne onError")
                }
            })
            GMFeedSimpleAdTwoUtils.initPreloading("")
        }
    }

    /**
     * 加载信息流3，加载成功后展示到容器中
     */
    fun loadSimpleAd3(container: FrameLayout?) {
        // The ad is loaded even when container is null. It is only placed into a container when
        // one was given.
        if (activity != null && AppConst.is_show_ad) {
            // The slot 3 and 4 listeners use onLoadSuccess, onLoadError and onShowSuccess, where
            // slots 1, 2, 5 and 6 use onSuccess and onError; only the load-success callback places
            // the ad.
            GMFeedSimpleAdThreeUtils.init(activity, object : GMFeedSimpleAdThreeUtils.GirdMenuStateListener {
                override fun onLoadSuccess() {
                    if (container != null && activity != null) {
                        LZYLog.e(TAG, " GMFeedSimpleAdThreeUtils onShowing")
                        GMFeedSimpleAdThreeUtils.showAd(container, activity)
                    }
                }

                override fun onLoadError() {
                }

                override fun onShowSuccess() {
                }
            })
            GMFeedSimpleAdThreeUtils.initPreloading()
        }
    }

    /**
     * 加载信息流4，加载成功后展示到容器中
     */
    fun loadSimpleAd4(container: FrameLayout?) {
        // The ad is loaded even when container is null. It is only placed into a container when
        // one was given.
        if (activity != null && AppConst.is_show_ad) {
            // Slot 4 follows slot 3: an unconditional load, with display only through
            // onLoadSuccess when a container was given.
            GMFeedSimpleAdFourUtils.init(activity, object : GMFeedSimpleAdFourUtils.GirdMenuStateListener {
                override fun onLoadSuccess() {
                    LZYLog.e(TAG, " GMFeedSimpleAdFourUtils onSuccess")
                    if (container != null && activity != null) {
                        LZYLog.e(TAG, " GMFeedSimpleAdFourUtils onShowing")
                        GMFeedSimpleAdFourUtils.showAd(container, activity)
                    }
                }

                override fun onLoadError() {
                }

                override fun onShowSuccess() {
                }
            })
            GMFeedSimpleAdFourUtils.initPreloading()
        }
    }

    /**
     * 加载信息流5，加载成功后展示到容器中
     */
    fun loadSimpleAd5(container: FrameLayout?) {
        // The ad is loaded even when container is null. It is only placed into a container when
        // one was given.
        if (activity != null && AppConst.is_show_ad) {
            // Same load-then-show-on-success flow for slot 5.
            GMFeedSimpleAdFiveUtils.init(activity, object : GMFeedSimpleAdFiveUtils.GirdMenuStateListener {
                override fun onSuccess() {
                    LZYLog.e(TAG, " GMFeedSimpleAdFiveUtils onSuccess")
                    if (container != null && activity != null) {
                        LZYLog.e(TAG, " GMFeedSimpleAdFiveUtils onShowing")
                        GMFeedSimpleAdFiveUtils.showAd(container, activity)
                    }
                }

                override fun onError() {
                    LZYLog.e(TAG, " loadSimpleAdOne onError")
                }
            })
            GMFeedSimpleAdFiveUtils.initPreloading("")
        }
    }

    /**
     * 加载信息流6，加载成功后展示到容器中
     */
    fun loadSimpleAd6(container: FrameLayout?) {
        // The ad is loaded even when container is null. It is only placed into a container when
        // one was given.
        if (activity != null && AppConst.is_show_ad) {
            // Same flow for slot 6.
            GMFeedSimpleAdSixUtils.init(activity, object : GMFeedSimpleAdSixUtils.GirdMenuStateListener {
                override fun onSuccess() {
                    LZYLog.e(TAG, " GMFeedSimpleAdTwoUtils onSuccess")
                    if (container != null && activity != null) {
                        LZYLog.e(TAG, " GMFeedSimpleAdTwoUtils onShowing")
                        GMFeedSimpleAdSixUtils.showAd(container, activity)
                    }
                }

                override fun onError() {
                    LZYLog.e(TAG, " loadSimpleAdOne onError")
                }
            })
            GMFeedSimpleAdSixUtils.initPreloading("")
        }
    }

    /**
     * 预加载信息流3
     */
    fun initSimpleAd3(activity: Activity) {
        // Uses the activity argument, not the constructor's, so it works even when this instance
        // holds a null activity.
        if (AppConst.is_show_ad) {
            GMFeedSimpleAdThreeUtils.init(activity, object : GMFeedSimpleAdThreeUtils.GirdMenuStateListener {
                override fun onLoadError() {
                }

                override fun onLoadSuccess() {
                }

                override fun onShowSuccess() {
                }
            })
            // A load starts only when nothing is ready, so repeated calls do not start extra
            // loads.
            if (!GMFeedSimpleAdThreeUtils.isReady()) {
                GMFeedSimpleAdThreeUtils.initPreloading()
            }
        }
    }

    /**
     * 展示信息流3，未就绪时先加载，加载成功后展示
     */
    fun showSimpleAd3(activity: Activity, container: FrameLayout?) {
        if (!AppConst.is_show_ad)
            return
        if (AppConst.is_show_ad) {
            // The listener handles the not-ready branch; the ready branch below shows directly.
            GMFeedSimpleAdThreeUtils.init(activity, object : GMFeedSimpleAdThreeUtils.GirdMenuStateListener {
                override fun onLoadSuccess() {
                    if (container != null) {
                        GMFeedSimpleAdThreeUtils.showAd(container, activity)
                    }
                }

                override fun onLoadError() {
                }

                override fun onShowSuccess() {
                }
            })
            // When an ad is ready but container is null, nothing is shown and no new load starts.
            if (GMFeedSimpleAdThreeUtils.isReady()) {
                if (container != null) {
                    GMFeedSimpleAdThreeUtils.showAd(container, activity)
                }
            } else {
                GMFeedSimpleAdThreeUtils.initPreloading()
            }
        }
    }

    /**
     * 展示信息流4，未就绪时先加载，加载成功后展示
     */
    fun showSimpleAd4(activity: Activity, container: FrameLayout?) {
        if (!AppConst.is_show_ad)
            return
        if (AppConst.is_show_ad) {
            // Same as showSimpleAd3 for slot 4, also using the activity argument rather than the
            // constructor's.
            GMFeedSimpleAdFourUtils.init(activity, object : GMFeedSimpleAdFourUtils.GirdMenuStateListener {
                override fun onLoadSuccess() {
                    if (container != null) {
                        GMFeedSimpleAdFourUtils.showAd(container, activity)
                    }
                }

                override fun onLoadError() {
                }

                override fun onShowSuccess() {
                }
            })
            if (GMFeedSimpleAdFourUtils.isReady()) {
                if (container != null) {
                    GMFeedSimpleAdFourUtils.showAd(container, activity)
                }
            } else {
                GMFeedSimpleAdFourUtils.initPreloading()
            }
        }
    }

    /**
     * 加载信息流1，加载成功后展示到容器中
     */
    fun loadSimpleAd1(container: FrameLayout?, dip: Int) {
        if (activity != null && AppConst.is_show_ad) {
            // Same register-then-load flow as the single-argument loadSimpleAd1.
            GMFeedSimpleAdOneUtils.init(activity, object : GMFeedSimpleAdOneUtils.GirdMenuStateListener {
                override fun onSuccess() {
                    if (container != null && activity != null) {
                        Log.i("tttt", "准备刷新视频列表的小信息流")
                        GMFeedSimpleAdOneUtils.showAd(container, activity)
                    }
                }

                override fun onError() {
                }
            })
            GMFeedSimpleAdOneUtils.initPreloading()
        }
    }

    /**
     * 按当前标记加载对应的信息流
     */
    fun loadSimpleAdTurn(container: FrameLayout?) {
        // Values 0..5 pick slots 1..6. Unlike the other turn methods, this one reads adsTabFlag
        // but never advances it, so whoever sets the flag chooses the slot; any other value loads
        // nothing.
        when(AppConst.adsTabFlag){
            0->loadSimpleAd1(container)
            1->loadSimpleAd2(container)
            2->loadSimpleAd3(container)
            3->loadSimpleAd4(container)
            4->loadSimpleAd5(container)
            5->loadSimpleAd6(container)
        }
    }
}

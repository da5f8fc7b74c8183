/*
 * Shows a song list screen as a pager of pages that only the category buttons can switch, and ties
 * ad display to those switches. A category tap goes to switchListCategory, which posts
 * SimpleEvent(0), shows one of two interstitial ads in turn, moves the pager and restyles the
 * buttons through setAllCategoryNotNormal. The posted event comes back to onMessageEvent while the
 * fragment is registered between onStart and onStop, and may load a feed ad. Each ad path is
 * throttled by a timestamp stored in UserInfoModel, so repeated taps inside the window skip the
 * ad.
 */
package com.pridavel.playerfreejz.fragment

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.pridavel.playerfreejz.AppConst
import com.pridavel.playerfreejz.R
import com.pridavel.playerfreejz.adapter.SongViewPagerAdapter
import com.pridavel.playerfreejz.base.bindings.BaseMusicFragmentDev
import com.pridavel.playerfreejz.databinding.SongFragmentBinding
import com.pridavel.playerfreejz.event.SimpleEvent
import com.pridavel.playerfreejz.util.ColorUtil
import com.pridavel.playerfreejz.util.UserInfoModel
import com.kwad.sdk.api.util.GMCPAdUtils
import com.kwad.sdk.api.util.GMCPTwoAdUtils
import com.kwad.sdk.api.util.GMFeedSimpleAdTwoUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LSPSongFragment : BaseMusicFragmentDev<SongFragmentBinding?>(), View.OnClickListener {

    /**
     * Set in initData and read later by the feed ad success callback, so initData must run before
     * loadSimpleAd2 can succeed.
     */
    private lateinit var activity: Activity

    /**
     * Page type handed to randomPlayMusic; setAllCategoryNotNormal keeps it at the selected pager
     * index plus one (pages 0, 2, 3 give 1, 3, 4).
     */
    private var mPageType = 1
    private var isShow: Boolean = false
    private var isSelectStatus: Boolean = false
    /**
     * While false, every SimpleEvent with message 0 goes to the throttle check; when true, one
     * event is skipped and the flag is cleared.
     */
    private var firstSimple = false


    /**
     * Chooses which interstitial helper the next category switch uses; it flips on every switch
     * whether or not an ad is shown.
     */
    private var showCP1 = true


    companion object {
        fun newInstance() = LSPSongFragment()
    }

    override fun initView() {

        initData()
        initListener()

        Log.i("initlzy", "init")
    }

    override fun onResume() {
        Log.i("tttt", "mpageType:${mPageType}")
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means events posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Runs on the main thread, so the feed ad can be attached to the view hierarchy directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: SimpleEvent) {
        if (event.getMsg() == 0) {

            if (!firstSimple) {
                val currentTimeMillis = System.currentTimeMillis()
                // Five second throttle shared through UserInfoModel: with a stored time of 10000
                // and a current time of 14000 the gap is 4000 and nothing loads; at 15001 the ad
                // loads.
                if (currentTimeMillis - UserInfoModel.getShowXinxiluiYynTime2() > 5000) {

                    // The time is stored before the load starts, so a failed load still blocks
                    // another attempt for five seconds.
                    UserInfoModel.setShowXinxiluiYynTime2(currentTimeMillis)
                    Log.i("simple", "需要刷新信息流0")
                    loadSimpleAd2(mBinding.feedContainerSongMain)
                }
            } else {
                firstSimple = false
            }
        }
    }

    override fun initData() {
        val adapter = SongViewPagerAdapter(requireActivity())
        // Keeps up to four pages on each side of the current one alive, so switching between
        // categories does not recreate them.
        mBinding.viewPager2Song.offscreenPageLimit = 4
        mBinding.viewPager2Song.adapter = adapter
        // Swiping is disabled; the pager moves only through setCurrentItem in switchListCategory.
        mBinding.viewPager2Song.isUserInputEnabled = false
        activity = requireActivity()
    }

    private fun initListener() {

        mBinding.songCategory.tvMusicCategorySongname.setOnClickListener(this)
        mBinding.songCategory.tvMusicCategoryFrequency.setOnClickListener(this)
        mBinding.songCategory.tvMusicCategoryAddtime.setOnClickListener(this)
        mBinding.songCategory.ivRandomPlay.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Pager index 1 has no button here, so only pages 0, 2 and 3 can be reached from this
            // screen.
            R.id.tv_music_category_songname -> switchListCategory(0)
            R.id.tv_music_category_frequency -> switchListCategory(2)
            R.id.tv_music_category_addtime -> switchListCategory(3)

            R.id.iv_random_play -> {
                // Passes the page type recorded by the last category switch, which starts at 1
                // before any switch.
                randomPlayMusic(mPageType)
            }

            else -> {}
        }
    }

    /**
     * 切换频道
     */
    private fun switchListCategory(item: Int) {
        // This fragment is itself a subscriber, so each switch can also trigger the feed ad
        // refresh in onMessageEvent.
        EventBus.getDefault().post(SimpleEvent(0))


        // Alternates the helpers: the first switch uses showAdCp, the second showAdCp2, the third
        // showAdCp again, and so on.
        if (showCP1) {
            showAdCp()
            showCP1=false
        } else {
            showAdCp2()
            showCP1=true
        }



        // Switches without animation; the index must match the page type that
        // setAllCategoryNotNormal records.
        mBinding.viewPager2Song.setCurrentItem(item, false)
        when (item) {

            0 -> {
                // Resets all three buttons to their normal look first, then the chosen button is
                // painted as selected.
                setAllCategoryNotNormal(1)
                mBinding.songCategory.tvMusicCategorySongname.setTextColor(
                    resources.getColor(
                        R.color.bg_red
                    )
                )
                mBinding.songCategory.tvMusicCategorySongname.setBackgroundResource(R.drawable.btn_category_start_down_selector)
            }

            2 -> {
                setAllCategoryNotNormal(3)
                mBinding.songCategory.tvMusicCategoryFrequency.setTextColor(
                    resources.getColor(
                        R.color.bg_red
                    )
                )
                mBinding.songCategory.tvMusicCategoryFrequency.setBackgroundResource(R.drawable.btn_category_middle_down_selector)
            }

            3 -> {
                setAllCategoryNotNormal(4)
                mBinding.songCategory.tvMusicCategoryAddtime.setBackgroundResource(R.drawable.btn_category_end_down_selector)
                mBinding.songCategory.tvMusicCategoryAddtime.setTextColor(
                    resources.getColor(
                        R.color.bg_red
                    )
                )
            }


        }

    }


    /**
     *  切换频道的时候设置字体颜色以及背景颜色
     */
    private fun setAllCategoryNotNormal(category: Int) {

        // Stored here rather than in switchListCategory, so the argument must be the target pager
        // index plus one.
        mPageType = category
        mBinding.songCategory.tvMusicCategorySongname.setTextColor(ColorUtil.textName)
        mBinding.songCategory.tvMusicCategorySongname.setBackgroundResource(R.drawable.btn_category_start_selector)

        mBinding.songCategory.tvMusicCategoryFrequency.setTextColor(ColorUtil.textName)
        mBinding.songCategory.tvMusicCategoryFrequency.setBackgroundResource(R.drawable.btn_category_middle_selector)

        mBinding.songCategory.tvMusicCategoryAddtime.setTextColor(ColorUtil.textName)
        mBinding.songCategory.tvMusicCategoryAddtime.setBackgroundResource(R.drawable.btn_category_end_selector)

    }


    private fun loadSimpleAd2(fragment: FrameLayout?) {
        // The if covers only the init call; initPreloading below runs even when is_show_ad is
        // false.
        if (AppConst.is_show_ad)

            GMFeedSimpleAdTwoUtils.init(requireContext(),
                object : GMFeedSimpleAdTwoUtils.GirdMenuStateListener {
                    override fun onSuccess() {

                        Log.e(TAG, " GMFeedSimpleAdTwoUtils onSuccess")
                        // Nothing is shown when no container is passed, though the success
                        // callback still logs.
                        if (fragment != null) {

                            GMFeedSimpleAdTwoUtils.showAd(fragment, activity)

                        }


                    }

                    override fun onError() {
                        Log.e(TAG, " loadSimpleAdOne onError")
                    }

                })


        GMFeedSimpleAdTwoUtils.initPreloading("");
    }

    val TAG: String = "SongFragment"
    /**
     * Throttled to one attempt per two seconds using its own stored time, separate from the time
     * used by showAdCp2.
     */
    private fun showAdCp() {

        if (!AppConst.is_show_ad) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - UserInfoModel.getShowChapingYynTime() > 2000) {
            Log.e(TAG, " showAdCp 进来了 GMCPAdUtils.isReady():" + GMCPAdUtils.isReady())

            // The time is saved before loading, so a failed load still counts toward the two
            // second window.
            UserInfoModel.setShowChapingYynTime(currentTimeMillis)
            GMCPAdUtils.init(requireActivity(), object : GMCPAdUtils.GirdMenuStateListener {
                override fun onSuccess() {
                    Log.e(TAG, "tab cp onSuccess")
                    // The callback can arrive after the fragment is detached; isAdded stops
                    // requireActivity from being called then.
                    if (isAdded) GMCPAdUtils.showInterstitialFullAd(requireActivity())
                }

                override fun onError() {
                    Log.e(TAG, "tab cp onError")
                }

                override fun showVideoClosed() {
                    Log.e(TAG, "tab cp showVideoClosed")
                }

                override fun onShowError() {
                    Log.e(TAG, "tab cp onShowError")
                }

            })

            // An ad that is already ready is shown at once; otherwise a preload starts and the
            // listener shows it on success.
            if (!GMCPAdUtils.isReady()) {
                GMCPAdUtils.initPreloading("");
            } else {
                GMCPAdUtils.showInterstitialFullAd(requireActivity())
            }
        }
    }


    /**
     * Same flow as showAdCp, but with the second helper and its own stored time, so the two
     * throttles run independently.
     */
    private fun showAdCp2() {

        if (!AppConst.is_show_ad) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - UserInfoModel.getShowChapingHomeYynTime2() > 2000) {
            Log.e(TAG, " showAdCp2 进来了 GMCPTwoAdUtils.isReady():" + GMCPTwoAdUtils.isReady())

            UserInfoModel.setShowChapingHomeYynTime2(currentTimeMillis)
            GMCPTwoAdUtils.init(requireActivity(), object : GMCPTwoAdUtils.GirdMenuStateListener {
                override fun onSuccess() {
                    Log.e(TAG, "tab cp2 onSuccess")
                    if (isAdded) GMCPTwoAdUtils.showInterstitialFullAd(requireActivity())
                }

                override fun onError() {
                    Log.e(TAG, "tab cp2 onError")
                }

                override fun showVideoClosed() {
                    Log.e(TAG, "tab cp2 showVideoClosed")
                }

                override fun onShowError() {
                    Log.e(TAG, "tab cp2 onShowError")
                }

            })

            if (!GMCPTwoAdUtils.isReady()) {
                GMCPTwoAdUtils.initPreloading("");
            } else {
                GMCPTwoAdUtils.showInterstitialFullAd(requireActivity())
            }
        }
    }
}

/*
 * Hosts the app's main screen: four fragment pages in a pager, switched by swiping or by a bottom
 * radio group. The pager and the radio group keep each other in step, and each page change also
 * posts an XXLEvent and asks LZYInitCPAdsUtils to show an ad. Setup in onCreate must run in order:
 * register EventBus, bind views, build the pager, attach the radio listener, then check the ban
 * flag. On resume, a one-shot AppConst flag can start a chain: VIP popup, then a rewarded ad, then
 * a scan popup, then a permission request, ending in a ScanSongEvent. The back key opens an exit
 * popup whose buttons set isExitApp, which ad callbacks later read to decide whether to send the
 * task to the background.
 */
package androidmusic.playerfreejz.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.adapter.MainFragmentAdapter
import androidmusic.playerfreejz.csj.init.LZYInitCPAdsUtils
import androidmusic.playerfreejz.csj.lzy.LoadingDiaLog
import androidmusic.playerfreejz.dialog.ExitDialogPopup
import androidmusic.playerfreejz.dialog.LosslessUnlockPopup
import androidmusic.playerfreejz.dialog.ScanMusicPopup
import androidmusic.playerfreejz.dialog.VipPopup
import androidmusic.playerfreejz.event.ScanSongEvent
import androidmusic.playerfreejz.event.XXLEvent
import androidmusic.playerfreejz.fragment.home.HomePageNewFragment
import androidmusic.playerfreejz.fragment.home.HomeRecordFragment
import androidmusic.playerfreejz.fragment.home.SongListFragment
import androidmusic.playerfreejz.fragment.home.SetFragment
import androidmusic.playerfreejz.utils.ElseUtil
import androidmusic.playerfreejz.utils.ScreenUtils
import androidmusic.playerfreejz.utils.UserInfoModel
import androidmusic.playerfreejz.utils.xxperssion.PermissionInterceptor
import androidmusic.playerfreejz.widget.NoScrollViewPager

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kwad.sdk.api.util.GMCPThreeAdUtils
import com.kwad.sdk.api.util.GMCPTwoAdUtils
import com.kwad.sdk.api.util.GMFeedSimpleAdOneUtils
import com.kwad.sdk.api.util.LZYADSUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LZDEMainActivity: AppCompatActivity() {
    val TAG = "MainActivity"
    /**
     * Order of insertion fixes the page indices 0..3 that both the page listener and the radio
     * listener map to button ids.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    private lateinit var topLinearLayout: LinearLayout
    private lateinit var viewPager: NoScrollViewPager
    private lateinit var bottomRadioGroup: RadioGroup
    private lateinit var mainRadioButton: RadioButton
    private lateinit var listRadioButton: RadioButton
    private lateinit var toolRadioButton: RadioButton
    private lateinit var setRadioButton: RadioButton

    /**
     * Shows the stored RiseId when it is non-empty; otherwise keeps whatever text the layout gives
     * it.
     */
    private lateinit var my_tv_dj_number: TextView

    /**
     * References are kept so each show method can skip a popup that is already visible and
     * onDestroy can dismiss it; each new show replaces the reference.
     */
    private var vipPopupView: BasePopupView? = null
    private var vip2PopupView: BasePopupView? = null
    private var vip3PopupView: BasePopupView? = null
    /**
     * Written by the exit popup's buttons just before showExitCpAdData, and read later in the
     * GMCPTwoAdUtils callbacks, so its value at ad-close time decides whether moveTaskToBack runs.
     */
    var isExitApp = false

    companion object {
        /**
         * Starts the activity with a plain explicit intent, without extras or flags.
         */
        fun forward(context: Context) {
            val intent = Intent(context, LZDEMainActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Needed because initRadioGroupSetting calls Context.getColor(int), which exists only from API
     * 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏
            .statusBarDarkFont(true) //状态栏字体是深色
            .transparentNavigationBar()  //透明导航栏
            .init()
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // initView must come first because the other two methods use the lateinit views it
        // assigns; the pager is built before the radio listener exists, so setting page 0 does not
        // run that listener.
        initView()
        initViewpagerSetting()
        initRadioGroupSetting()

        // A stored ban status of "1" shows a blocking dialog and skips the channel check below;
        // the pager and tabs are already built by then.
        if (UserInfoModel.getBanStatus() == "1"){
            showAlertDialog()
        } else {
            // is_install is forced to false for non-original builds or channel "0"; in every other
            // case it keeps its current value.
            if (!AppConst.is_original || UserInfoModel.getIsCurrChannel() == "0"){
                AppConst.is_install = false
            }

            // initViewpagerSetting has already stored true, so this flag ends up true on the
            // banned path as well.
            UserInfoModel.setIsInfoMainactivity(true)
        }
    }

    /**
     * The dialog cannot be dismissed with back, and the key listener consumes the search key by
     * returning true for it; the only way out is the button, which kills this app's own process.
     */
    fun showAlertDialog() {
        val dialog = AlertDialog.Builder(this)
            .setMessage("设备异常！！")
            .setPositiveButton("确定") { _, _ ->
                Process.killProcess(Process.myPid())
            }
            .create()
        // 禁用后退键
        dialog.setCancelable(false)
        // 屏蔽搜索键
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_SEARCH }
        dialog.show()
    }

    private fun initView() {
        topLinearLayout  = findViewById(R.id.main_top)
        viewPager = findViewById(R.id.viewPager)
        bottomRadioGroup = findViewById(R.id.radiogroup)
        mainRadioButton = findViewById(R.id.button_main)
        listRadioButton = findViewById(R.id.button_list)
        toolRadioButton = findViewById(R.id.button_tool)
        setRadioButton = findViewById(R.id.button_set)

        my_tv_dj_number = findViewById(R.id.my_tv_dj_number)
        if (!TextUtils.isEmpty(UserInfoModel.getRiseId())){
            my_tv_dj_number.text = UserInfoModel.getRiseId()
        }


        //单位为像素
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        topLinearLayout.setPadding(0,statusBarHeight, 0, ScreenUtils.dip2px(12,this))

        // The navigation bar is also transparent, so its height becomes bottom padding to keep the
        // tabs above it.
        bottomRadioGroup.setPadding(0, ScreenUtils.dip2px(10,this), 0, ImmersionBar.getNavigationBarHeight(this))


        // Starting icons match page 0 selected: only the first tab uses its highlighted drawable
        // here, the same set the button_main branch of the radio listener applies.
        ElseUtil.setDrawableForRadioButton(mainRadioButton, this, R.drawable.tabbar_song_down, 30, 30)
        ElseUtil.setDrawableForRadioButton(listRadioButton, this, R.drawable.gedan2, 30, 30)
        ElseUtil.setDrawableForRadioButton(toolRadioButton, this, R.drawable.tabbar_playlist, 30, 30)
        ElseUtil.setDrawableForRadioButton(setRadioButton, this, R.drawable.tabbar_style, 30, 30)
    }

    fun initViewpagerSetting() {
        fragments.add(HomePageNewFragment())
        fragments.add(HomeRecordFragment())
        fragments.add(SongListFragment())
        fragments.add(SetFragment())

        viewPager.adapter = MainFragmentAdapter(supportFragmentManager, fragments)
        // Set before the page listener is attached, so onPageSelected does not fire for the first
        // page and no page-0 ad call or XXLEvent happens at startup.
        viewPager.currentItem = 0
        if (UserInfoModel.getIsCurrChannel() != "0"){
            // With four pages, a limit of 4 keeps every other page in memory, so no fragment is
            // destroyed when switching tabs.
            viewPager.offscreenPageLimit = 4 //预加载fragment
        } else {
            viewPager.offscreenPageLimit = 4
        }
        viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each selection posts XXLEvent with the new index, then checks the matching button;
            // checking runs the radio listener, which sets the pager to this same index and
            // repaints the tab icons.
            override fun onPageSelected(position: Int) {
                EventBus.getDefault().post(XXLEvent(position))
                // Pages 0 and 2 call showHomeDoubleCp and pages 1 and 3 call showFunctionDoubleCp;
                // for example, a swipe to page 2 checks button_tool and calls showHomeDoubleCp.
                when (position) {
                    0 -> {
                        bottomRadioGroup.check(R.id.button_main)
                        LZYInitCPAdsUtils.showHomeDoubleCp(this@LZDEMainActivity)
                    }
                    1 -> {

                        bottomRadioGroup.check(R.id.button_list)
                        LZYInitCPAdsUtils.showFunctionDoubleCp(this@LZDEMainActivity)
                    }
                    2 -> {
                        bottomRadioGroup.check(R.id.button_tool)
                        LZYInitCPAdsUtils.showHomeDoubleCp(this@LZDEMainActivity)
                    }
                    else -> {
                        bottomRadioGroup.check(R.id.button_set)
                        LZYInitCPAdsUtils.showFunctionDoubleCp(this@LZDEMainActivity)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        UserInfoModel.setIsInfoMainactivity(true)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun initRadioGroupSetting() {
        // Runs both for taps and for check calls made from onPageSelected. Each branch moves the
        // pager and repaints all four tabs: the chosen tab gets its highlighted drawable and
        // tab_word color, the rest get their plain drawable and default_gray.
        bottomRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.button_main -> {
                    viewPager.currentItem = 0
                    ElseUtil.setDrawableForRadioButton(mainRadioButton, this, R.drawable.tabbar_song_down, 30, 30)
                    mainRadioButton.setTextColor(getColor(R.color.tab_word))
                    ElseUtil.setDrawableForRadioButton(listRadioButton, this, R.drawable.gedan2, 30, 30)
                    listRadioButton.setTextColor(getColor(R.color.default_gray))
                    ElseUtil.setDrawableForRadioButton(toolRadioButton, this, R.drawable.tabbar_playlist, 30, 30)
                    toolRadioButton.setTextColor(getColor(R.color.default_gray))
                    ElseUtil.setDrawableForRadioButton(setRadioButton, this, R.drawable.tabbar_style, 30, 30)
                    setRadioButton.setTextColor(getColor(R.color.default_gray))
                }
                // For this tab the highlighted icon is gedan, while gedan2 is its plain icon in
                // the other branches and in initView.
                R.id.button_list -> {
                    viewPager.currentItem = 1
                    ElseUtil.setDrawableForRadioButton(mainRadioButton, this, R.drawable.tabbar_song, 30, 30)
                    mainRadioButton.setTextColor(getColor(R.color.default_gray))
                    ElseUtil.setDrawableForRadioButton(listRadioButton, this, R.drawable.gedan, 30, 30)
                    listRadioButton.setTextColor(getColor(R.color.tab_word))
                    ElseUtil.setDrawableForRadioButton(toolRadioButton, this, R.drawable.tabbar_playlist, 30, 30)
                    toolRadioButton.setTextColor(getColor(R.color.default_gray))
                    ElseUtil.setDrawableForRadioButton(setRadioButton, this, R.drawable.tabbar_style, 30, 30)
                    setRadioButton.setTextColor(getColor(R.color.default_gray))
                }
                R.id.button_tool -> {
                    viewPager.currentItem = 2
                    ElseUtil.setDrawableForRadioButton(mainRadioButton, this, R.drawable.tabbar_song, 30, 30)
                    mainRadioButton.setTextColor(getColor(R.color.default_gray))
                    ElseUtil.setDrawableForRadioButton(listRadioButton, this, R.drawable.gedan2, 30, 30)
                    listRadioButton.setTextColor(getColor(R.color.default_gray))

                    ElseUtil.setDrawableForRadioButton(toolRadioButton, this, R.drawable.tabbar_playlist_down, 30, 30)
                    toolRadioButton.setTextColor(getColor(R.color.tab_word))

                    ElseUtil.setDrawableForRadioButton(setRadioButton, this, R.drawable.tabbar_style, 30, 30)
                    setRadioButton.setTextColor(getColor(R.color.default_gray))
                }
                else -> {
                    viewPager.currentItem = 3
                    ElseUtil.setDrawableForRadioButton(mainRadioButton, this, R.drawable.tabbar_song, 30, 30)
                    mainRadioButton.setTextColor(getColor(R.color.default_gray))
                    ElseUtil.setDrawableForRadioButton(listRadioButton, this, R.drawable.gedan2, 30, 30)
                    listRadioButton.setTextColor(getColor(R.color.default_gray))
                    ElseUtil.setDrawableForRadioButton(toolRadioButton, this, R.drawable.tabbar_playlist, 30, 30)
                    toolRadioButton.setTextColor(getColor(R.color.default_gray))
                    ElseUtil.setDrawableForRadioButton(setRadioButton, this, R.drawable.tabbar_style_down, 30, 30)
                    setRadioButton.setTextColor(getColor(R.color.tab_word))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before use, so the VIP or ad logic runs at most once per time the
        // flag is set, not on every resume; builds that are not original only clear it.
        if (AppConst.splashInfoShowMainCP){
            AppConst.splashInfoShowMainCP = false
            if (AppConst.is_original){
                // A first-time VIP user gets the VIP popup plus showAdCp1 one second later;
                // everyone else gets showHomeDoubleCp at once.
                val showVip = UserInfoModel.getIsFirstVip()
                if (showVip){
                    showVipDialog()
                    // 延时1秒展示CP广告
                    Handler().postDelayed({
                        LZYInitCPAdsUtils.showAdCp1(this)
                    }, 1000)
                } else {
                    // 原包展示CP
                    LZYInitCPAdsUtils.showHomeDoubleCp(this)
                }
            }
        }
    }

    fun showVipDialog() {
        // Returns while the previous popup is still showing; once it is dismissed a fresh popup is
        // built.
        if (vipPopupView != null) {
            if (vipPopupView?.isShow == true) {
                return
            }
        }
        vipPopupView = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(
                VipPopup(this)
                    .setOnConfirmListener {
                        // Cleared only on confirm, so the first-VIP branch in onResume is not
                        // taken again; the cancel path leaves it set.
                        UserInfoModel.setIsFirstVip(false)
                        val log = LoadingDiaLog(this, "领取中...")
                        log.show()
                        // Lets showVip2Dialog run at most once per confirm, even if showAdJLTurn
                        // invokes its callback more than once.
                        var isAdCallbackExecuted = false
                        LZYADSUtils("", this)
                            .showAdJLTurn(log) {
                                if (!isAdCallbackExecuted) { // 如果回调函数未被执行，则执行
                                    isAdCallbackExecuted = true
                                    // 回调处理
                                    showVip2Dialog()
                                }
                            }

                    }
                    .setOnCancelListener {
                        // Cancelling only shows showAdCp2 and leaves the first-VIP flag set, so a
                        // later flagged resume shows this popup again.
                        LZYInitCPAdsUtils.showAdCp2(this)
                    }
            )
            .show()
    }

    fun showVip2Dialog() {
        if (vip2PopupView != null) {
            if (vip2PopupView?.isShow == true) {
                return
            }
        }
        vip2PopupView = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(
                ScanMusicPopup(this)
                    .setOnScanListener {
                        // Both buttons show showAdCp3; only the scan button goes on to request
                        // storage access and start a scan.
                        LZYInitCPAdsUtils.showAdCp3(this)
                        requestLocalMusicScan()
                    }
                    .setOnCancelListener {
                        LZYInitCPAdsUtils.showAdCp3(this)
                    }
            )
            .show()
    }

    fun showVip3Dialog() {
        // In this activity it is opened only by a ScanSongEvent whose type is 10.
        if (vip3PopupView != null) {
            if (vip3PopupView?.isShow == true) {
                return
            }
        }
        vip3PopupView = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(
                LosslessUnlockPopup(this)
                    .setOnUnlockListener {
                        LZYInitCPAdsUtils.showAdCp4(this)
                    }
                    .setOnCancelListener {
                        LZYInitCPAdsUtils.showAdCp4(this)
                    }
            )
            .show()
    }

    /**
     * 扫描本地歌曲
     */
    fun requestLocalMusicScan(){
        // 检查权限
        val permissionsToRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
        if (!XXPermissions.isGranted(this, *permissionsToRequest)) {
            Log.e("ScanLocalSQ: ", "" + UserInfoModel.getAPPLY_ONECE())
            // The stored value 5 is written by onDenied below. After one denial, the user is not
            // prompted again but is offered a dialog that opens the system permission page through
            // XXPermissions.
            if (UserInfoModel.getAPPLY_ONECE() == 5L) {
                android.app.AlertDialog.Builder(this)
                    .setTitle("未授权")
                    .setMessage("您未授予访问文件权限，暂无法使用该功能，清前往授权")
                    .setPositiveButton("前往授权") { _, _ ->
                        // 如果用户选择前往设置，打开权限设置页面
                        XXPermissions.startPermissionActivity(this)
                    }
                    .setNegativeButton("取消", null)
                    .show()
            } else {
                // The interceptor shows an explanation with a title and a reason for the storage
                // permission during the request.
                XXPermissions.with(this)
                    .permission(permissionsToRequest)
                    .interceptor(
                        PermissionInterceptor(
                            "相关权限说明",
                            "获取存储空间权限，用于获取您手机内的音频文件信息"
                        )
                    )
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            // Same result as the already-granted branch: type 9 is stored in
                            // AppConst and posted, and onMessageCPTwo ignores it because it only
                            // reacts to 10.
                            AppConst.IsHomeScanSong = 9
                            EventBus.getDefault().post(ScanSongEvent(AppConst.IsHomeScanSong))
                        }

                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            // Any denial, permanent or not, stores 5, which routes the next call
                            // to the settings dialog.
                            UserInfoModel.setAPPLY_ONECE(5)
                            super.onDenied(permissions, never)
                        }
                    })
            }
        } else {
            AppConst.IsHomeScanSong = 9
            EventBus.getDefault().post(ScanSongEvent(AppConst.IsHomeScanSong))
        }
    }

    // 实现返回键退出程序
    private var exitTime = 0
    var exitPopupView: BasePopupView? = null
    /**
     * Only original builds intercept a back press and open the exit popup instead; the event is
     * consumed, so the activity does not finish. Other builds keep the default back behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (AppConst.is_original){
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                showExitDialog()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun showExitDialog() {
        if (exitPopupView != null) {
            if (exitPopupView?.isShow == true) {
                return
            }
        }
        // Resets the flag and starts loading the exit ad before the popup opens, so the ad may be
        // ready by the time a button is tapped.
        isExitApp = false
        initExitCpAdData()
        val popup = ExitDialogPopup(this)
        popup.setListener(object : ExitDialogPopup.OnExitClickListener {
            override fun cancel() {
                // Only this button sets isExitApp to true, so only this path moves the task to the
                // background once the ad closes, fails, or was not ready; closeDialog and ok show
                // the ad and stay in the app.
                isExitApp = true
                showExitCpAdData()
            }

            override fun closeDialog() {
                isExitApp = false
                showExitCpAdData()
            }

            override fun ok() {
                isExitApp = false
                showExitCpAdData()

            }
        })
        // XPopup will not dismiss this popup on back press, outside touch or by itself, so it
        // closes only through ExitDialogPopup's own handling.
        exitPopupView =  XPopup.Builder(this)
            .autoOpenSoftInput(false)
            .autoDismiss(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(popup)
            .show()
    }

    fun initExitCpAdData() {
        // The listener reads isExitApp when called, not when registered, so the button choice made
        // after init still decides what happens when the ad closes or fails.
        GMCPTwoAdUtils.init(this, object : GMCPTwoAdUtils.GirdMenuStateListener {
            override fun onSuccess() {
            }

            override fun onError() {
            }

            override fun showVideoClosed() {
                if (isExitApp){
                    // moveTaskToBack(true) sends the whole task to the background instead of
                    // finishing the activity, so the process and this activity stay alive.
                    moveTaskToBack(true)
                }
            }

            override fun onShowError() {
                if (isExitApp){
                    moveTaskToBack(true)
                }
            }
        })
        // Starts a preload only when no ad is already loaded, so a ready ad is not reloaded.
        if (!GMCPTwoAdUtils.isReady()) {
            GMCPTwoAdUtils.initPreloading("YOUR_CP_AD_ID")
        }
    }

    fun showExitCpAdData() {
        // A ready ad is shown and the listener's close and error callbacks handle leaving; with no
        // ad ready, an exit choice moves the task back at once and any other choice does nothing
        // here.
        if (GMCPTwoAdUtils.isReady()) {
            // 广告已就绪则展示插屏广告
            GMCPTwoAdUtils.showInterstitialFullAd(this)
        } else {
            if (isExitApp){
                moveTaskToBack(true)
            }
        }
    }



    /**
     * Unregisters EventBus so no event reaches a destroyed activity, and dismisses any VIP popup
     * still attached to it.
     */
    public override fun onDestroy() {
        super.onDestroy()
        // 取消注册 EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (vipPopupView != null) {
            vipPopupView?.dismiss()
        }
        if (vip2PopupView != null) {
            vip2PopupView?.dismiss()
        }
        if (vip3PopupView != null) {
            vip3PopupView?.dismiss()
        }
    }

    /**
     * Does nothing for non-original builds or a null container. Otherwise the listener is set
     * first so that, when loading succeeds, the ad is placed into the given FrameLayout.
     */
    fun loadSimpleAd(frameLayout: FrameLayout?) {
        if (AppConst.is_original && frameLayout != null){
            // 先初始化
            GMFeedSimpleAdOneUtils.init(this, object : GMFeedSimpleAdOneUtils.GirdMenuStateListener {
                override fun onSuccess() {
                    GMFeedSimpleAdOneUtils.showAd(frameLayout, this@LZDEMainActivity)
                }

                override fun onError() {
                }
            })
            GMFeedSimpleAdOneUtils.initPreloading()
        }
    }


    /**
     * Non-original builds return at once. A ready ad is shown immediately; otherwise a preload
     * starts and the onSuccess callback shows the ad once it loads.
     */
    private fun showAdCpDialog() {
        if (!AppConst.is_original) {
            return
        }
        GMCPThreeAdUtils.init(this, object : GMCPThreeAdUtils.GirdMenuStateListener {
            override fun onSuccess() {
                GMCPThreeAdUtils.showInterstitialFullAd(this@LZDEMainActivity)
            }

            override fun onError() {
            }

            override fun showVideoClosed() {
            }

            override fun onShowError() {
            }
        })
        if (!GMCPThreeAdUtils.isReady()) {
            GMCPThreeAdUtils.initPreloading("")
        } else {
            GMCPThreeAdUtils.showInterstitialFullAd(this)
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the popup can be built directly;
     * only type 10 opens the lossless-unlock popup, and the type 9 posted after scans is ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 这里使用自定义的事件类
    fun onMessageCPTwo(init: ScanSongEvent) { // 这里使用自定义的事件类
        if (init.type == 10){
            showVip3Dialog()
        }
    }
}

/*
 * Holds app-wide constants and mutable global flags in one singleton object. It covers ad unit
 * identifiers, string type codes, integer event and receiver code tables, storage-style keys,
 * toast texts and a permission table. Nothing here computes. Other code reads the const values,
 * which are inlined into each use site, and reads and writes the var fields as shared state. The
 * object has no locking or @Volatile, so a flag written on one thread has no visibility guarantee
 * on another. Callers alone decide the order in which flags are set and checked.
 */
package androidmusic.playerfreejz

object AppConst {
    //app打开入口类型
    const val INSTALL_FROM_APP=1
    /**
     * The two entry-type codes are distinct ints, 1 and 2, so any new entry type needs a value not
     * already taken.
     */
    const val INSTALL_FROM_SPLASH=2


    //广告对接id
    const val CHANNEL:String="XIAOMI"
    /**
     * This must be assigned at runtime before its first read, or Kotlin throws
     * UninitializedPropertyAccessException. Callers that may run first can check
     * ::BAIDU_APP_ID.isInitialized.
     */
    lateinit var BAIDU_APP_ID:String //360//百度//穿山甲

    //客服id
    const val DJ_APP_ID:String="YOUR_DJ_APP_ID"

    //友盟id
    const val UM_ID:String=""

    //穿山甲应用id
    const val Ad_ID:String="YOUR_PANGLE_APP_ID"

    //穿山甲开屏
    const val GMSPAd_ID:String="YOUR_SPLASH_AD_ID"
    //穿山甲插屏
    const val GMCPAd_ID_IN:String="YOUR_INTERSTITIAL_AD_ID_ONE"
    /**
     * The interstitial ids are separate constants rather than a list, so callers choose one by
     * name and there is nothing to index.
     */
    const val GMCPAd_ID_IN_TWO:String="YOUR_INTERSTITIAL_AD_ID_TWO"
    const val GMCPAd_ID_IN_THREE:String="YOUR_INTERSTITIAL_AD_ID_THREE"
    const val GMCPAd_ID_IN_FOUR:String="YOUR_INTERSTITIAL_AD_ID_FOUR"
    //穿山甲信息流
    const val FEEDSIMPLE_ID_ONE="YOUR_FEED_AD_ID_ONE"
    const val FEEDSIMPLE_ID_TWO="YOUR_FEED_AD_ID_TWO"
    const val FEEDSIMPLE_ID_THREE="YOUR_FEED_AD_ID_THREE"
    const val FEEDSIMPLE_ID_FOUR="YOUR_FEED_AD_ID_FOUR"
    const val FEEDSIMPLE_ID_FIVE="YOUR_FEED_AD_ID_FIVE"
    const val FEEDSIMPLE_ID_SIX="YOUR_FEED_AD_ID_SIX"
    //穿山甲激励视频
    const val GMRDAd_ID_IN:String="YOUR_REWARD_AD_ID_ONE"
    const val GMRDAd_ID_TWO:String="YOUR_REWARD_AD_ID_TWO"

    //穿山甲开屏new
    const val GMSPAd_TWO_ID:String="YOUR_SPLASH_AD_ID_TWO"
    //穿山甲抵抗开屏id
    const val GMDDAd_ID:String="YOUR_DD_AD_ID_ONE"
    const val GMDDAd_TWO_ID:String="YOUR_DD_AD_ID_TWO"


    /**
     * Unlike the ad ids above, this is a var, so its value can be replaced at runtime.
     */
    var DEFAULT_APPSID = ""

    /**
     * These ad type codes are Strings, so compare against "0" and not 0. The values skip from "2"
     * to "6".
     */
    const val AD_TYPE_XINXILIU="0"
    const val AD_TYPE_QUANPING="1"
    const val AD_TYPE_CHAPING="2"
    const val AD_TYPE_NOTIFACTION="6"//原生弹窗

    //广告链动作类型
    const val ACTION_TYPE_CHAIN_CP="chain_cp"
    const val ACTION_TYPE_CHAIN_QP="chain_qp"
    const val ACTION_TYPE_CHAIN_NOTI="chain_notifaction"


    //原生广告标识
    const val TRIGGER_FROM="tri"
    const val PLACEMENT_ID="pid"

    const val TAG = "LZYADS"
     var ISMAINGUIDEJLVIDEO=false
    const val BASE_URL="https://api.service-host.example"
    const val PATH_SEGMENTS_URL="/dj-tools-api/"
    //当前fragment
    var nowFragment=0

    const val TAG_PRE = "TMediationSDK_DEMO_"

    //穿山甲安装回调
    var IntentType = 0
    var IntentWayType = ""
    @JvmField
    var ShowKpYynTime = 0L   //点击原生开屏的时间
    var IntentStr = ""   //安装弹窗后点击打开后公用

    //触发方式
    const val TRIGGERFORM_ANIMATION="0"
    /**
     * The trigger codes reuse the digits "0" to "2" that AD_TYPE also uses. They are separate sets
     * of values, so a code means nothing without knowing which set it came from.
     */
    const val TRIGGERFORM_STRAIGHT="1"
    const val TRIGGERFORM_NOTIFICATION="2"

    //环形下载
    var upDownloadSpeed = 0F
    var endDownloadSpeed = 0F
    //锁屏弹出开关
    var is_lockSwitch:Boolean=false

    //是否在前台
    @JvmField
    public var isFront:Boolean=false
    //是否销毁
    @JvmField
    public var isStopped=false
    //启动和运行
    public var isCreate=false
    //是否激活
    @JvmField
    public var isWaked=false
    //是否开启悬浮球
    @JvmField
    public var isSuspendedBoolen=true
    //是否显示安全图标
    @JvmField
    public var  isDetailShow1=true
    //广告标记
    @JvmField
    public var adsFlag=0
    /**
     * The ad flag ints all start at 0, and nothing in this object limits their range.
     */
    @JvmField
    public var adsAFlag=0
    @JvmField
    public var adsFlags=0
    @JvmField
    public var adsTabFlag=0
    @JvmField
    public var adsJLFlag=0
    @JvmField
    public var adsInfoFlag=0
    //在mainactivity是否跳转
    public var splashIsJumpMain=false
    //封装字段值代表开屏是否进入过mainactivity
    public var splashInfoShowMainCP=false
    //是否show过正在安装弹出
    @JvmField
    public var installShowActivityisShow=false
    //tag模拟点击预加载开关
    @JvmField
    public var isLoadCpAd=false
    //tag开关激励视频跳过
    public var is_motivationVideo=false
    //是否倒计时
    @JvmField
    var isCounting=false

    //是否显示过快用
    public var is_show_ad=false

    //短日志模式开关
    public var is_short=true

    //悬浮球标签
    public var is_AppWidgetBean=false

    var is_install=false
    //是否原包（本构建是原包）
    var is_original=true
    //首页扫描歌曲的来源类型（ScanSongEvent）
    @JvmField
    var IsHomeScanSong=0
    //广告延迟
    public var is_adDelay=false
    //推送/锁屏界面折叠功能
    //融合流量告警通知栏不显示折叠提示
    public const val HEADUSEFUNCTION="2"
    //首次引导
    const val FIRSTGUIDE="3"
    const val FIRSTGUIDE2="4"
    //生命状态
    @JvmField
    public var alFragmentIsRefresh=false
    //融合
    @JvmField
    public var seedFragmentIsRefresh=false
    //类型
    @JvmField
    public var typeFragmentIsRefresh=false

    @JvmField
    public var rewoked=false
    @JvmField
    public var is_ban_status=false


    public var AndroidIP="";
    public var showAdHeadTitle=""
    /**
     * These start at 3 and 1, and nothing in this object limits them to the numbers their names
     * mention.
     */
    @JvmField
    public var loadSimpleThreeOrFour=3
    @JvmField
    public var loadSimpleOneOrTwo=1
    //上次信息流展示时间
    public var lastSimpleShowTime=-1L
    /**
     * This starts at -1L, before any show time has been written.
     */
    @JvmField
    public var isSimpleShowAble=true

    public var oaid=""
    public var oaid_u=""
    public var oaid_h=""

    //是否当前渠道
    public var is_curr_channel="0"


    //融合流量告警
    public const val IS_AUTO_EXECUTE_FUNCTION ="is_auto_execute_function"
    //设置页面纯折叠功能
    public const val USEFUNCTION="1"

    const val URL_PRIVACY_POLICY = "https://app.docs-host.example/protocol/mould/privacy/eb2dd5b2-36b2-4aa7-838d-7aa648e89081.html"
    const val URL_USER_AGREEMENT = "https://app.docs-host.example/protocol/mould/agreement/3b296215-81f2-4a0d-be69-d1522e1f9ad3.html"
    const val URL_QQ_PRODUCT = "https://support.qq.com/product/434352"

    //风控信息
    @JvmField
    public var riskInfo=""
    @JvmField
    public var AndroidId=""
    //广告链id
    public var adChainId="0"
    //设置的sceneDetail
    public var sceneDetail="0"
    public var showCallUp=true

     /**
      * Anything stored under these keys is found again only by the exact same string, so changing
      * a key loses what was saved under the old one.
      */
     public const val IS_AD_OVERLOAD_KEY="ghghsdsds_IsAd_jjhkhkk_Overload"
     public const val FILE_SIZE_KEY="ghghsdsds_File_jjhkhkk_Size"
     public const val RECEIVER_TYPE_KEY="ghghsdsds_Receiver_jjhkhkk_Type"
     public const val PACKAGE_NAME_KEY="ghghsdsds_Package_jjhkhkk_Name"

    /**
     * XINGXINLIU's value is "nat", not a spelling of its own name, so match incoming tags against
     * the value.
     */
    public const val CHAPING="chaping"
    public const val QUANPING="quanping"
    public const val JILIVOID="jilivoid"
    public const val KAIPING="kaiping"
    public const val XINGXINLIU="nat"
    public const val JILIVIDEO_VALUE="jilivoid_value"
    //设备外网地址
    public var DEVICE_OUT_NET_ID="0.0.0.0"
    public var DEVICE_OUT_NET_LOCATION="0.0.0.0"
    //设备id
    @JvmField
    public var Android_Id=""

    //插屏toast下标
    public var chapingToastIndex=0

    /**
     * The list reference is fixed by val, but its contents can still change. It holds three
     * entries, so a valid index is 0 to 2. Nothing here keeps chapingToastIndex inside that range.
     */
    @JvmField
    public val CHAPINGTOAST=
        mutableListOf<String>("当前网络已优化到最佳状态~",
           "切换网络节点中，可提升网速",
            "升级网络引擎模块中，可优化网络卡顿")

    //插屏toast下标
    @JvmField
    public var chapingDellphoneToastIndex=0

    public val QUANPINGTOAST=
        mutableListOf<String>("清理后台运行程序中，加速手机运行",
            "清理残留垃圾文件中，释放手机空间",
            "当前网络已优化到最佳状态")

    //全屏toast下标
    public var quanpingToastIndex=0

    //插屏toast下标
    @JvmField
    public var chapingToastIndexTwo=0
    //通过检测toast下标
    @JvmField
    public var chapingPassToastIndex=0
    @JvmField
    public var isPowerUninstalled=false
    public var lightStatusBoolen=false
    @JvmField
    public var isStopBoolen=false

    /**
     * These are plain ints with no unit attached, so each caller decides whether they mean dp, sp
     * or pixels.
     */
    public const val tabButtonSize=22
    public const val commonOffsetHorizontal=12
    public const val commonPaddingBottom=10
    /**
     * Latency is kept as a String, so callers must parse it before doing arithmetic.
     */
    public var networkLatency="0"
    public var intOutId=1
    public var continueWPAD=true
    //WebView UA
    public var GetWebViewUserAgent=""

    @JvmField
    public var intOutIdSecond=1
    public const val IAPP_SCENE="iapp"
    public const val OAPP_SCENE="oapp"
    public var showNetChange=true

    /**
     * Report types use 0 to 3, 6 and 7. Values 4 and 5 are free here, and any new type must avoid
     * the existing ones.
     */
    const val REPORT_TYPE_SHOW = 0
    const val REPORT_TYPE_CLICK = 1
    const val REPORT_TYPE_REQUEST = 2
    const val REPORT_TYPE_REQUEST_OK = 3
    const val REPORT_TYPE_SHOW_FAIL=6
    const val REPORT_TYPE_SHOW_START=7
    //上报监听区分类型
    interface ResultClickEnum {
        /**
         * The interface only serves as a namespace for companion constants and is never
         * implemented here. Values run from 1 to 9, then 11, 77, 88, 99 and 999, with no 10.
         */
        companion object{
            const val ONE=1
            const val TWO=2
            const val THREE=3
            const val FOUR=4
            const val FIVES=5
            const val SIX=6
            const val SEVEN=7
            const val EIGHT=8
            const val NINE=9
            const val ELEVEN=11
            const val SEVEN_SEVEN=77
            const val EIGHT_EIGHT=88
            const val NINE_NINE=99
            const val NINE_NINE_NINE=999
        }
    }

    //广播区分
    interface ReceiverEnum {
        /**
         * Several names share a value: kCall equals SEVEN, NINE_EXTRA equals NINE, and TEN_EXTRA
         * equals TEN. A when with both names as branches therefore always takes the first one
         * listed.
         */
        companion object{
            const val ONE=1//开
            const val TWO=2//手动安装
            const val THREE=3//删除
            const val FOUR=4//电量
            const val FIVES=5//夜间
            const val SIX=6//低电
            const val SEVEN=7//通话
            const val EIGHT=8//网络
            const val NINE=9//一次开机
            const val TEN=10
            const val NINE_EXTRA=9
            const val TEN_EXTRA=10
            const val kCall=7 //通话
            const val kCharge=4//充电
            const val kInst=2
            const val kUnInst=3
            const val kOne=1
            const val kFive=5//夜间节点
            const val kLow=6//低电量
            const val kNet=8//网络变化
        }
    }

    //广播接收类型
    interface ReceiverTypeEnum {
        /**
         * This table reuses the values 1 to 10 from ReceiverEnum as a separate set, so its numbers
         * cannot be told apart from ReceiverEnum's by value alone.
         */
        companion object{
            const val ONE=1
            const val TWO=2
            const val THREE=3
            const val FOUR=4
            const val FIVES=5
            const val SIX=6
            const val SEVEN=7
            const val EIGHT=8
            const val NINE=9
            const val TEN=10
        }
    }


    /**
     * Each entry pairs a standard Android permission name with the message shown after refusal. A
     * caller can find an entry with values().firstOrNull { it.value == name }. The two storage
     * entries share one message, and so do the two location entries.
     */
    enum class PERMISSONURL(val value: String,val errorMsg: String) {
        WRITE_EXTERNAL("android.permission.WRITE_EXTERNAL_STORAGE","你已拒绝存储权限，请在设置或安全中心里开启"),
        READ_EXTERNAL("android.permission.READ_EXTERNAL_STORAGE","你已拒绝存储权限，请在设置或安全中心里开启"),
        READ_PHONE("android.permission.READ_PHONE_STATE","你已拒绝获取手机设备信息权限，请在设置或安全中心里开启"),
        LOCATION("android.permission.ACCESS_COARSE_LOCATION","你已拒绝定位权限，请在设置或安全中心里开启"),
        FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION","你已拒绝定位权限，请在设置或安全中心里开启"),
        CAMERA("android.permission.CAMERA","你已拒绝拍照权限，请在设置或安全中心里开启")
    }
}

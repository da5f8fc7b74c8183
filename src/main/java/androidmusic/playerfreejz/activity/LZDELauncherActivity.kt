/*
 * Every start sends deviceId, package name, version name and channel to getAppConfig and waits.
 * Only a response with code 200 and non-null data moves on. Its values are copied into
 * UserInfoModel and AppConst before LZDEMainActivity starts, so the main screen reads the new
 * values. Any other code, null data or a transport error swaps the progress view for the refresh
 * view, whose button sends the same request again.
 */
package androidmusic.playerfreejz.activity

import android.os.Bundle
import android.view.View
import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.databinding.ActivityLauncherBinding
import androidmusic.playerfreejz.utils.DeviceUtils
import androidmusic.playerfreejz.utils.GetHttpDataUtil
import androidmusic.playerfreejz.utils.UserInfoModel
import androidx.appcompat.app.AppCompatActivity
import com.pridavel.playerfreejz.bean.LSPResponseBase
import com.pridavel.playerfreejz.bean.LSPStartRet
import com.pridavel.playerfreejz.network2.XtmHttp
import com.pridavel.playerfreejz.network2.XtmObserver

/**
 * The start: asks the backend for this device's app config, keeps it for the rest of the app, and
 * goes on to the main screen. When the backend cannot be reached it offers to ask again.
 */
class LZDELauncherActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLauncherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Shows the djid stored by an earlier run until the backend answers.
        binding.splashAppDjid.text = UserInfoModel.getDjid()
        binding.tvRefresh.setOnClickListener { loadConfig() }
        loadConfig()
    }

    private fun loadConfig() {
        // The progress and refresh views always switch as a pair, so a retry looks the same as the
        // first attempt.
        binding.llProgress.visibility = View.VISIBLE
        binding.clRefresh.visibility = View.GONE
        val query = mapOf(
            "deviceId" to AppConst.Android_Id,
            "pkgName" to packageName,
            "version" to DeviceUtils.getVersionName(this),
            "channel" to AppConst.CHANNEL
        )
        XtmHttp.toSubscribe(GetHttpDataUtil.httpApi().getAppConfig(query), object : XtmObserver<LSPStartRet>() {
            override fun onNext(t: LSPResponseBase<LSPStartRet>) {
                super.onNext(t)
                val config = t.data
                // A body with a code other than 200 is handled like a network failure, and nothing
                // from it is stored.
                if (t.code != 200 || config == null) {
                    showRefresh()
                    return
                }
                UserInfoModel.setBanStatus(config.banStatus)
                UserInfoModel.setIsCurrChannel(config.isCurrChannel)
                UserInfoModel.setDjid(config.djid)
                UserInfoModel.setRiseId(config.riseId)
                AppConst.is_show_ad = config.isShowAd
                binding.splashAppDjid.text = config.djid
                // the start-up sequence runs after the splash, but not for a banned device
                AppConst.splashInfoShowMainCP = config.banStatus != "1"
                LZDEMainActivity.forward(this@LZDELauncherActivity)
                // Finishing removes the launcher, so Back from the main screen does not return
                // here.
                finish()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                showRefresh()
            }
        })
    }

    private fun showRefresh() {
        binding.llProgress.visibility = View.GONE
        binding.clRefresh.visibility = View.VISIBLE
    }
}

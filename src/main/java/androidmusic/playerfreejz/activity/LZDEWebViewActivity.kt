/*
 * Opens the one page passed to forward() in a WebView with JavaScript, DOM storage and zoom turned
 * on. The title comes from the same intent, and both the back and close buttons finish the
 * activity. The page's scrolling drives two one-time calls from the scroll listener. The YlLib
 * privacy call runs once per activity instance, guarded by isCheckPrivacy. The setUnsualIpHttp
 * request runs once for as long as the flag stored in UserInfoModel lasts.
 */
package androidmusic.playerfreejz.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidmusic.playerfreejz.R
import com.pridavel.playerfreejz.basetwo.BaseActivity
import androidmusic.playerfreejz.databinding.ActivityWebviewSgBinding
import androidmusic.playerfreejz.utils.GetHttpDataUtil
import androidmusic.playerfreejz.utils.UserInfoModel
import com.pridavel.publics.util.NewWebView
import com.gyf.immersionbar.ImmersionBar
import com.yl.adsdk.YlLib

@Suppress("NAME_SHADOWING")
class LZDEWebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebviewSgBinding


    companion object {
        /**
         * title and url are non-null String parameters, so every intent built here carries both
         * extras. isVideo is false unless a caller passes it.
         */
        fun forward(context: Context, url: String,  title: String,isVideo: Boolean =false) {
            val intent = Intent(context, LZDEWebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("isvideo", isVideo)
            context.startActivity(intent)
        }
    }

    /**
     * initView binds the view it receives with this layout's binding class, so the two must stay
     * the same layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_webview_sg
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding = ActivityWebviewSgBinding.bind(view)

        binding.ivSgadBack.setOnClickListener {
            finish()
        }

        binding.ivWebClose.setOnClickListener {
            finish()
        }

        // If the title extra is missing, this sets null and the title shows no text.
        binding.tvSgadTitle.setText(intent.getStringExtra("title"))

        // Throws if started without a "url" extra. forward() always supplies one.
        val url = intent.getStringExtra("url")!!
        val isvideo = intent.getBooleanExtra("isvideo", false)


        val webSettings = binding.webView.settings;

        // Together with LOAD_NO_CACHE, each opening starts without earlier cache, history or form
        // data.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.clearFormData()

        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.savePassword = true;
        webSettings.saveFormData = true;

        // Resets the once-per-instance privacy flag before the scroll listener is attached.
        isCheckPrivacy = false
        webSettings.setDomStorageEnabled(true) //设置适应Html5
        webSettings.setSupportMultipleWindows(true)
        webSettings.javaScriptEnabled=true
        // A wide viewport with overview mode fits a desktop-width page to the screen on first
        // load. Pinch zoom stays on, and the on-screen zoom buttons are hidden.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        binding.webView.webChromeClient = WebChromeClient()
        if (null != url) binding.webView.loadUrl(url);


        // Uses NewWebView's own listener interface; onPageEnd and onPageTop do nothing here.
        binding.webView.setOnScrollChangeListener(object :NewWebView.OnScrollChangeListener{
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {


                // Logs on every scroll callback, which can fire many times during one gesture.
                Log.i("tttt","滑动了")


                // Privacy check fires once per activity instance, on the first scroll. The flag
                // lives only in memory, so a new instance calls it again.
                if(!isCheckPrivacy){
                    isCheckPrivacy = true
                        YlLib.setCheckPrivacy();
                }

                // The report is sent at most once overall, since the stored "1" survives beyond
                // this screen. With an empty Djid nothing is stored, so every later scroll
                // retries.
                var setUnusualActionIp =   UserInfoModel.getSetUnusualActionIp()
                if( setUnusualActionIp.isEmpty()){

                    if(!TextUtils.isEmpty(UserInfoModel.getDjid())){
                        GetHttpDataUtil.setUnsualIpHttp("1")

                        UserInfoModel.setSetUnusualActionIp("1")
                    }
                }
                
                
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
            }

        })

    }

    /**
     * Kept only in memory: initView resets it and the first scroll sets it.
     */
    var isCheckPrivacy = false

    override fun onResume() {
        super.onResume()

        // Sets a white status bar on every resume, and the title bar gets a top margin for it
        // through mainTop.
        val immersionBar = ImmersionBar.with(this)
            .statusBarColor(R.color.white)
        // Reapplied on every resume. Uses the lateinit binding, which throws if initView has not
        // run.
        immersionBar.titleBarMarginTop(binding.mainTop).init()

    }


}

/*
 * Runs a settings-style screen: onViewCreated registers the fragment with EventBus and then
 * initView looks up the views, fills in the version and Djid texts and wires the click handlers.
 * The privacy and agreement rows open LZDEWebViewActivity, and two rows open customer-service
 * screens. A type-3 XXLEvent hands my_container to HDSAllAdsUtils.loadSimpleAll. Several quick
 * taps on the photo open a password popup, and its non-blank input goes to
 * GetHttpDataUtil.setWhiteListHttp. The click listener and countDownTimer share tapCount, and the
 * timer resets it to 0 when it runs out.
 */
package androidmusic.playerfreejz.fragment.home

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.activity.ContactCustomerServiceActivity
import androidmusic.playerfreejz.activity.LZDEWebViewActivity
import androidmusic.playerfreejz.csj.HDSAllAdsUtils
import androidmusic.playerfreejz.dialog.InputPasswordDialogPopup
import androidmusic.playerfreejz.dialog.InputPasswordDialogPopup.OnInputPasswordListener
import androidmusic.playerfreejz.event.XXLEvent
import androidmusic.playerfreejz.utils.DeviceUtils
import androidmusic.playerfreejz.utils.GetHttpDataUtil
import androidmusic.playerfreejz.utils.UserInfoModel

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalsalin.customer.CustomerConfig
import com.zalsalin.customer.ui.activity.SpecialCustomerServiceActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The lateinit view fields are assigned only in initView, so reading any of them before
 * onViewCreated throws UninitializedPropertyAccessException.
 */
class SetFragment : Fragment() {
    private lateinit var privacyLinearLayout: LinearLayout
    private lateinit var protocolLayout: LinearLayout
    private lateinit var user_fk: LinearLayout
    private lateinit var user_lx: LinearLayout
    private lateinit var my_tv_version: TextView
    private lateinit var my_tv_dj_number: TextView

    private lateinit var function_tv_random: TextView
    private lateinit var function_tv_random_list: TextView

    private lateinit var user_iv_photo: ImageView
    private lateinit var my_container: FrameLayout
    val TAG: String = "SetFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_set, container, false)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the check covers
        // onViewCreated running again on an instance that stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView(view)
    }

    private fun initView(view: View) {
        privacyLinearLayout = view.findViewById(R.id.user_privacy)
        protocolLayout = view.findViewById(R.id.user_protocol)
        user_fk = view.findViewById(R.id.user_fk)

        user_lx = view.findViewById(R.id.user_lx)

        my_tv_version = view.findViewById(R.id.my_tv_version)
        my_tv_dj_number = view.findViewById(R.id.my_tv_dj_number)
        user_iv_photo = view.findViewById(R.id.user_iv_photo)
        my_container = view.findViewById(R.id.my_container)
        function_tv_random = view.findViewById(R.id.function_tv_random)
        function_tv_random_list = view.findViewById(R.id.function_tv_random_list)
        // Both texts are set once, when the view is created; onResume does not refresh them.
        my_tv_version.text = DeviceUtils.getVersionName(requireActivity())
        my_tv_dj_number.text = UserInfoModel.getDjid()
        privacyLinearLayout.setOnClickListener {
            LZDEWebViewActivity.forward(
                requireActivity(),
                AppConst.URL_PRIVACY_POLICY,
                getString(R.string.privacy_policy)
            )
        }
        protocolLayout.setOnClickListener {
            LZDEWebViewActivity.forward(
                requireActivity(),
                AppConst.URL_USER_AGREEMENT,
                getString(R.string.user_agreement)
            )
        }
        // Tapping the photo more than five times within the countdown opens the password dialog
        user_iv_photo.setOnClickListener {
            // The pre-increment means the logged value already counts this tap.
            Log.i("countDownTimerstat", "" + ++tapCount)
            // Only the first tap of a sequence starts the 3000 ms timer, whose onFinish sets
            // tapCount back to 0. Example: six taps between 0 s and 2.5 s reach 6 and open the
            // dialog, but if the timer finishes after the fifth tap, the sixth tap counts as 1
            // again.
            if (tapCount == 1) {
                countDownTimer.start()
            }
            // The sixth tap opens the dialog (tapCount 6 > 5) and resets the count so a seventh
            // tap starts a new sequence.
            if (tapCount > 5) {
                tapCount = 0
                showInputPasswordDialog()
            }
        }

        user_fk.setOnClickListener {
            ContactCustomerServiceActivity.show(
                requireActivity()
            )
        }
        // The contact entry is shown only when AppConst.is_original is true.
        if (AppConst.is_original) {
            user_lx.setVisibility(View.VISIBLE)
        } else {
            user_lx.setVisibility(View.GONE)
        }
        // The listener is attached even when the row is GONE, but a GONE view cannot be clicked.
        user_lx.setOnClickListener {
            // 在启动聊天界面前，设置客服参数
            CustomerConfig.setDjValue(
                AppConst.DJ_APP_ID, UserInfoModel.getDjid()
            )
            SpecialCustomerServiceActivity.show(requireActivity())
        }
    }

    override fun onResume() {
        Log.i("testing", "setFragment on resume")
        super.onResume()
    }

    /**
     * Delivered on the main thread because it touches my_container, which must already be set by
     * initView. Event types other than 3 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageSimple(event: XXLEvent) {
        if (event.type == 3) {
            HDSAllAdsUtils.loadSimpleAll(requireActivity(), "", my_container)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the guarded register call in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Holds the last popup shown, so showInputPasswordDialog can refuse to stack a second one.
     */
    var inputPopupView: BasePopupView? = null

    /**
     * Three seconds in total with one-second ticks; onTick does nothing, and only onFinish
     * matters.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(l: Long) {}
        override fun onFinish() {
            tapCount = 0
            Log.i("countDownTimerstat", "" + tapCount)
        }
    }

    var tapCount = 0
    private fun showInputPasswordDialog() {
        // Returns early while the previous popup is still on screen.
        if (inputPopupView != null && inputPopupView!!.isShow) {
            return
        }

        val inputPasswordDialogPopup: InputPasswordDialogPopup =
            InputPasswordDialogPopup(requireActivity())
        inputPasswordDialogPopup.setListener(object : OnInputPasswordListener {
            override fun ok(str: String) {
                // Input is trimmed before both the check and the call. For example, " abc " sends
                // "abc", while whitespace-only input shows the toast and leaves the dialog open.
                if (!TextUtils.isEmpty(str.trim())) {
                    // inputPopupView is read when the callback runs, after show() below has
                    // assigned it, not when the listener is created.
                    inputPopupView?.dismiss()
                    GetHttpDataUtil.setWhiteListHttp(str.trim())
                } else {
                    ToastUtils.showLong("密码为空")
                }
            }

            override fun cancel() {

            }
        })
        // With autoDismiss, back press and outside touch all off, those actions don't close the
        // popup; the ok path closes it after non-blank input.
        inputPopupView = XPopup.Builder(requireActivity())
            .autoOpenSoftInput(false)
            .autoDismiss(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(inputPasswordDialogPopup)
            .show()
    }
}

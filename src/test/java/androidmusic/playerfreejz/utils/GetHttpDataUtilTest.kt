/*
 * Sends GetHttpDataUtil's calls to a backend rule started with a password, a banned device id and
 * a channel flag. whiteListAnswer() clears toasts, posts the password and waits for the toast that
 * reports the answer, so each call sees only its own reply. The config test calls the API directly
 * through XtmHttp for two devices and collects the replies keyed by device id.
 */
package androidmusic.playerfreejz.utils

import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.latestToastText
import androidmusic.playerfreejz.waitUntil
import androidmusic.playerfreejz.BackendRule
import com.pridavel.playerfreejz.bean.LSPResponseBase
import com.pridavel.playerfreejz.bean.LSPStartRet
import com.pridavel.playerfreejz.network2.XtmHttp
import com.pridavel.playerfreejz.network2.XtmObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GetHttpDataUtilTest {
    @get:Rule
    val server = BackendRule("--password=s3cret", "--banned=device-banned", "--channel=1")

    private fun whiteListAnswer(password: String): String? {
        // Clearing first keeps a toast from an earlier call from being read as this call's answer.
        ShadowToast.reset()
        GetHttpDataUtil.setWhiteListHttp(password)
        waitUntil { latestToastText() != null }
        return latestToastText()
    }

    @Test
    fun whiteListTakesOnlyTheBackendsPassword() {
        assertEquals("密码错误", whiteListAnswer("wrong"))
        assertEquals("白名单设置成功", whiteListAnswer("s3cret"))
    }

    @Test
    fun unreachableBackendSaysSo() {
        // With the backend stopped, the request fails and the network-error toast is shown instead
        // of a server answer.
        server.backend.stop()
        assertEquals("网络异常，请稍后重试", whiteListAnswer("s3cret"))
    }

    @Test
    fun configBansAListedDeviceOnly() {
        val configs = mutableMapOf<String, LSPStartRet>()
        for (device in listOf("device-banned", "device-ok")) {
            // The device id is put both into AppConst.Android_Id and into the request map before
            // each call.
            AppConst.Android_Id = device
            XtmHttp.toSubscribe(GetHttpDataUtil.httpApi().getAppConfig(mapOf("deviceId" to device)),
                object : XtmObserver<LSPStartRet>() {
                    override fun onNext(t: LSPResponseBase<LSPStartRet>) {
                        configs[device] = t.data!!
                    }
                })
        }
        // Replies arrive asynchronously and in any order, so they are keyed by device and the test
        // waits until both are in.
        waitUntil { configs.size == 2 }
        assertEquals("1", configs["device-banned"]!!.banStatus)
        assertEquals("0", configs["device-ok"]!!.banStatus)
        assertEquals("1", configs["device-ok"]!!.isCurrChannel)
        // The two devices must be given different djid values.
        assertNotEquals(configs["device-banned"]!!.djid, configs["device-ok"]!!.djid)
    }
}

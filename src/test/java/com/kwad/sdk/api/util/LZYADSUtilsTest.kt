/*
 * Runs LZYADSUtils' rewarded, interstitial and start-up calls on a Robolectric activity, with the
 * AppConst ad switch off and then on. It checks the counters and markers those calls leave in
 * AppConst and UserInfoModel. These AppConst fields live beyond a single test, so resetAdState
 * puts them back after each one.
 */
package com.kwad.sdk.api.util

import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.csj.lzy.LoadingDiaLog
import androidmusic.playerfreejz.utils.UserInfoModel
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LZYADSUtilsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val ads = LZYADSUtils("test", activity)

    @After
    fun resetAdState() {
        AppConst.is_show_ad = false
        AppConst.adsJLFlag = 0
        AppConst.adsFlag = 0
        AppConst.lastSimpleShowTime = -1L
    }

    @Test
    fun rewardedTurnAlwaysEndsInTheCallbackAndAlternatesSlots() {
        for (adsOn in listOf(false, true)) {
            AppConst.is_show_ad = adsOn
            // The expected flag goes 1, 0 for each switch state, so over the four calls it
            // alternates 1, 0, 1, 0 whether ads are on or off, starting from 0.
            for (expectedFlag in listOf(1, 0)) {
                val dialog = LoadingDiaLog(activity, "领取中...")
                dialog.show()
                var played = 0
                // In both switch states the callback must run exactly once and synchronously, and
                // the dialog must be closed by the time showAdJLTurn returns.
                ads.showAdJLTurn(dialog) { played++ }
                assertEquals(1, played)
                assertFalse(dialog.isShowing)
                assertEquals(expectedFlag, AppConst.adsJLFlag)
                // rewarded requests closer than a second apart are refused
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            }
        }
    }

    @Test
    fun interstitialTurnDropsACallInsideItsInterval() {
        AppConst.is_show_ad = true
        ads.showAdCpTurnWithLimit()
        assertEquals(1, AppConst.adsFlag)
        // No clock time passes between the first and second calls, so the second is dropped and
        // the flag stays at 1.
        ads.showAdCpTurnWithLimit()
        assertEquals(1, AppConst.adsFlag)
        // Moving the recorded show time back by 1500 puts the third call outside the interval, so
        // it counts and the flag reaches 2.
        AppConst.lastSimpleShowTime -= 1500
        ads.showAdCpTurnWithLimit()
        assertEquals(2, AppConst.adsFlag)
    }

    @Test
    fun startUpInterstitialsMarkTheirEndWhenNoAdComes() {
        for (adsOn in listOf(false, true)) {
            AppConst.is_show_ad = adsOn
            // Both markers are zeroed on each pass, so the asserts see what this pass's calls
            // wrote rather than what the previous pass left.
            UserInfoModel.setFIRST_CP_close1(0)
            UserInfoModel.setFIRST_CP_close2(0)
            ads.showAdCp1()
            ads.showAdCp2()
            // With no ad shown, both start-up calls set their marker to 5, whichever way the
            // switch is set.
            assertEquals(5L, UserInfoModel.getFIRST_CP_close1())
            assertEquals(5L, UserInfoModel.getFIRST_CP_close2())
        }
    }
}

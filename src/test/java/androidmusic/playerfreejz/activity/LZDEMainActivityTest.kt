/*
 * Tests the main screen built through launchMain: tab switching, the first-start popup chain, the
 * lossless offer raised by an event, and the exit dialog on back. The test object subscribes to
 * EventBus and collects the page index carried by each XXLEvent. Popups are found through
 * latestPopup, which looks for the popup view as the content view's first child inside each shown
 * dialog window. @After unregisters the subscriber and resets the static first-start flag, since
 * both would otherwise outlive a single test.
 */
package androidmusic.playerfreejz.activity

import android.Manifest
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.dialog.ExitDialogPopup
import androidmusic.playerfreejz.dialog.LosslessUnlockPopup
import androidmusic.playerfreejz.dialog.MessageDialog
import androidmusic.playerfreejz.dialog.ScanMusicPopup
import androidmusic.playerfreejz.dialog.ScannerDialog
import androidmusic.playerfreejz.dialog.VipPopup
import androidmusic.playerfreejz.event.ScanSongEvent
import androidmusic.playerfreejz.event.XXLEvent
import androidmusic.playerfreejz.fragment.home.HomePageNewFragment
import androidmusic.playerfreejz.launchMain
import androidmusic.playerfreejz.tab
import androidmusic.playerfreejz.utils.UserInfoModel
import androidmusic.playerfreejz.widget.NoScrollViewPager
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LZDEMainActivityTest {
    private val audio = Manifest.permission.READ_MEDIA_AUDIO
    private val pages = mutableListOf<Int>()

    @Subscribe
    fun onPage(event: XXLEvent) {
        pages += event.type
    }

    @After
    fun reset() {
        // EventBus only logs a warning when asked to unregister an object that was never
        // registered, as happens in the tests that never call register.
        EventBus.getDefault().unregister(this)
        AppConst.splashInfoShowMainCP = false
    }

    /** The popup view of that type in the latest dialog window that shows one. */
    private inline fun <reified T : View> latestPopup(): T = ShadowDialog.getShownDialogs()
        .map { (it.window!!.decorView as android.view.ViewGroup).findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) }
        .filterIsInstance<T>().last()

    @Test
    fun tabsShowTheirPageAndLookSelectedOneAtATime() {
        UserInfoModel.setRiseId("10000009")
        val activity = launchMain().get()
        // Registered after launch, so pages holds only the events from the clicks below and none
        // posted during setup.
        EventBus.getDefault().register(this)
        assertEquals("10000009", activity.findViewById<TextView>(R.id.my_tv_dj_number).text.toString())
        val tabs = listOf(R.id.button_main, R.id.button_list, R.id.button_tool, R.id.button_set)
            .map { activity.findViewById<RadioButton>(it) }
        val selectedIcons = listOf(R.drawable.tabbar_song_down, R.drawable.gedan, R.drawable.tabbar_playlist_down, R.drawable.tabbar_style_down)
        val blue = ContextCompat.getColor(activity, R.color.tab_word)
        // The order 3, 1, 2, 0 starts away from page 0, where the pager begins, and changes the
        // selection at every step. A tab still looking selected from an earlier step therefore
        // fails.
        for (page in listOf(3, 1, 2, 0)) {
            tabs[page].performClick()
            assertEquals(page, activity.findViewById<NoScrollViewPager>(R.id.viewPager).currentItem)
            // The page index is also checked in the last XXLEvent, because the screen posts it on
            // the bus.
            assertEquals(page, pages.last())
            for ((i, tab) in tabs.withIndex()) {
                // Exactly one tab has the selected text color. For example, at page 1 only tabs[1]
                // is blue.
                assertEquals(i == page, tab.currentTextColor == blue)
                // compoundDrawables[1] is the top drawable. The shadow reports the resource it was
                // created from, which is compared with that tab's selected icon.
                assertEquals(i == page, shadowOf(tab.compoundDrawables[1]).createdFromResId == selectedIcons[i])
            }
        }
    }

    @Test
    fun firstStartOffersTheGiftThenTheScanAndAskedPermissionShowsTheLocalList() {
        AppConst.splashInfoShowMainCP = true
        // With the flag set, launching opens the gift popup first, and confirming it leads on to
        // the scan popup.
        val activity = launchMain().get()
        val vip = latestPopup<VipPopup>()
        vip.findViewById<View>(R.id.btn_confirm).performClick()
        assertFalse(UserInfoModel.getIsFirstVip())
        val scan = latestPopup<ScanMusicPopup>()
        scan.findViewById<View>(R.id.btn_scan_now).performClick()
        // the explanation first, then the system's prompt
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.exit_tv_check).performClick()
        // The confirm in the explanation popup made the real request, which the shadow records so
        // the test can answer it as the system would.
        val asked = shadowOf(activity).lastRequestedPermission
        // Granted in the shadow first, so any check the result handler makes agrees with the
        // result passed in.
        shadowOf(activity.application).grantPermissions(audio)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val home = activity.tab<HomePageNewFragment>()
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.musicListContainer).visibility)
        // Runs the pending child-fragment transactions so the scan-offer dialog can be found by
        // its tag.
        home.childFragmentManager.executePendingTransactions()
        val offer = home.childFragmentManager.findFragmentByTag("messageScanMusic") as MessageDialog
        offer.requireDialog().findViewById<View>(R.id.dialog_btn_ok).performClick()
        home.childFragmentManager.executePendingTransactions()
        assertNotNull(home.childFragmentManager.findFragmentByTag("scanMusic") as ScannerDialog)
        // the gift's own interstitial ends with no ad here
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // The confirm path is recognised by FIRST_CP_close1 becoming 5, while the close path in a
        // later test sets FIRST_CP_close2 instead.
        assertEquals(5L, UserInfoModel.getFIRST_CP_close1())
    }

    @Test
    fun withPermissionHeldTheStartUpScanOffersTheScanAgain() {
        AppConst.splashInfoShowMainCP = true
        // With the audio permission already granted, the home tab shows its tagged scan offer on
        // launch. The offer is dismissed before the gift chain is worked through.
        val activity = launchMain(audio).get()
        val home = activity.tab<HomePageNewFragment>()
        home.childFragmentManager.executePendingTransactions()
        (home.childFragmentManager.findFragmentByTag("messageScanMusic") as MessageDialog).dismiss()
        home.childFragmentManager.executePendingTransactions()
        latestPopup<VipPopup>().findViewById<View>(R.id.btn_confirm).performClick()
        latestPopup<ScanMusicPopup>().findViewById<View>(R.id.btn_scan_now).performClick()
        home.childFragmentManager.executePendingTransactions()
        // With the permission held, the scan button opens the same tagged offer again.
        assertNotNull(home.childFragmentManager.findFragmentByTag("messageScanMusic"))
    }

    @Test
    fun closingTheGiftShowsTheSecondInterstitialAndALaterStartNoGift() {
        AppConst.splashInfoShowMainCP = true
        launchMain()
        latestPopup<VipPopup>().findViewById<View>(R.id.iv_close).performClick()
        assertEquals(5L, UserInfoModel.getFIRST_CP_close2())
        assertTrue(UserInfoModel.getIsFirstVip())

        // Clearing the mark, resetting the dialogs and setting the flag again make the second
        // launch act as a later start.
        UserInfoModel.setIsFirstVip(false)
        ShadowDialog.reset()
        AppConst.splashInfoShowMainCP = true
        launchMain()
        // No dialog shows at all, so neither the gift nor anything after it opened.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun losslessEventOpensItsOffer() {
        launchMain()
        // Posting the event from outside the screen is enough to open the offer, because the
        // activity is subscribed by the end of setup.
        EventBus.getDefault().post(ScanSongEvent(10))
        val popup = latestPopup<LosslessUnlockPopup>()
        assertTrue(popup.isShow)
    }

    @Test
    fun backAsksBeforeLeavingAndOnlyQuitMovesTheAppBack() {
        val activity = launchMain().get()
        // Each pair is one button of the exit dialog and whether pressing it moves the task back.
        // Only exit_tv_cancel1 leaves, and every button closes the dialog.
        for ((button, leaves) in listOf(R.id.exit_tv_cancel to false, R.id.exit_tv_check to false, R.id.exit_tv_cancel1 to true)) {
            // onKeyDown is called directly, because that is where the screen handles back.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            val popup = latestPopup<ExitDialogPopup>()
            popup.findViewById<View>(button).performClick()
            assertFalse(popup.isShow)
            // isTaskMovedToBack stays true once set, so the leaving button has to come last in the
            // list.
            assertEquals(leaves, shadowOf(activity).isTaskMovedToBack)
        }
    }
}

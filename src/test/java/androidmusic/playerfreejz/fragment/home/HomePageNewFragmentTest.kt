/*
 * Tests the home tab of LZDEMainActivity: its mini player, its shortcut tiles, and the path from a
 * tile tap through the scan offer popup and the permission request to the scanner dialog or the
 * settings fallback. launchMain starts the main activity, with the audio permission granted when
 * it is passed. home fetches the HomePageNewFragment view through the tab helper. Popups are
 * reached through the latest shown dialog. UserInfoModel and AppConst values are set before launch
 * so the start-up path sees them, and the last test lets that path scan a test media provider.
 */
package androidmusic.playerfreejz.fragment.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidmusic.playerfreejz.AppConst
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.activity.LZDEMainActivity
import androidmusic.playerfreejz.activity.browser.SongBrowserActivity
import androidmusic.playerfreejz.activity.browser.musiclist.MusicListBrowserActivity
import androidmusic.playerfreejz.activity.player.PlayerActivity
import androidmusic.playerfreejz.bindPlayerService
import androidmusic.playerfreejz.dialog.ScanLocalPopup
import androidmusic.playerfreejz.dialog.ScannerDialog
import androidmusic.playerfreejz.dialog.TestMediaProvider
import androidmusic.playerfreejz.event.ScanSongEvent
import androidmusic.playerfreejz.latestToastText
import androidmusic.playerfreejz.launchMain
import androidmusic.playerfreejz.store.MusicStore
import androidmusic.playerfreejz.tab
import androidmusic.playerfreejz.testMusic
import androidmusic.playerfreejz.util.MusicUtil
import androidmusic.playerfreejz.utils.UserInfoModel
import androidmusic.playerfreejz.waitUntil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomePageNewFragmentTest {
    private val audio = Manifest.permission.READ_MEDIA_AUDIO

    private fun home(activity: LZDEMainActivity): View = activity.tab<HomePageNewFragment>().requireView()

    /**
     * The scan popup is the first child of the latest dialog's content frame, so the cast only
     * holds while no other dialog has been shown since.
     */
    private fun scanLocalPopup(): ScanLocalPopup =
        (ShadowDialog.getLatestDialog().window!!.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)
            .getChildAt(0)) as ScanLocalPopup

    @Test
    fun miniPlayerFollowsTheSongAndItsButtonsAct() {
        val activity = launchMain(audio).get()
        val view = home(activity)
        // With nothing playing, play/pause only shows a toast.
        view.findViewById<View>(R.id.btnPlayPause).performClick()
        assertEquals("当前没有歌曲播放", latestToastText())
        // With nothing playing, the list button adds no setAsRingtone fragment.
        view.findViewById<View>(R.id.ShowIBList).performClick()
        assertNull(activity.tab<HomePageNewFragment>().childFragmentManager.findFragmentByTag("setAsRingtone"))

        val songs = (1..2).map { testMusic(it) }
        MusicStore.getInstance().addAllMusic(MusicStore.MUSIC_LIST_LOCAL_MUSIC, songs)
        // Seeding the store and starting a playlist on the bound service updates the mini player
        // once the looper runs.
        bindPlayerService().setPlaylist(MusicUtil.asMusicItems(songs), 0, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Song 1", view.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Artist 1", view.findViewById<TextView>(R.id.tvArtist).text.toString())
        // testMusic without a duration gives 180000 ms, which becomes the progress bar max.
        assertEquals(180_000, view.findViewById<ProgressBar>(R.id.durationPb).max)
        val playPause = view.findViewById<ImageButton>(R.id.btnPlayPause)
        // The icon is compared by the resource it was created from: pause while playing, play
        // after the click.
        assertEquals(R.drawable.ic_pause, shadowOf(playPause.drawable).createdFromResId)
        playPause.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.ic_play, shadowOf(playPause.drawable).createdFromResId)

        // The album art area opens the player screen.
        view.findViewById<View>(R.id.music_float_block_albulm).performClick()
        assertEquals(PlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        view.findViewById<View>(R.id.ShowIBList).performClick()
        // The ringtone fragment is added by a transaction, so the transaction runs before the
        // lookup.
        activity.tab<HomePageNewFragment>().childFragmentManager.executePendingTransactions()
        assertNotNull(activity.tab<HomePageNewFragment>().childFragmentManager.findFragmentByTag("setAsRingtone"))
    }

    @Test
    fun withPermissionTheListShowsAndTheTilesGoWhereTheySend() {
        val activity = launchMain(audio).get()
        val view = home(activity)
        // With the permission the song list shows and cl_feed is hidden; without it the reverse
        // holds, as the next test checks.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.musicListContainer).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.cl_feed).visibility)
        // Each triple is a tile, the screen it starts and its EXTRA_MODE, -1 for the playlist
        // browser, which gets none.
        for ((tile, screen, mode) in listOf(
            Triple(R.id.searchBar, SongBrowserActivity::class.java, SongBrowserActivity.MODE_SEARCH),
            Triple(R.id.itemMusicList, MusicListBrowserActivity::class.java, -1),
            Triple(R.id.itemAlbum, SongBrowserActivity::class.java, SongBrowserActivity.MODE_ALBUM))) {
            view.findViewById<View>(tile).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            assertEquals(mode, started.getIntExtra(SongBrowserActivity.EXTRA_MODE, -1))
        }
        // the album tile's code, when a scan event carries it, opens the albums too
        EventBus.getDefault().post(ScanSongEvent(7))
        // The event is handled before post returns here, so the started activity is already
        // recorded.
        assertEquals(SongBrowserActivity.MODE_ALBUM, shadowOf(activity).nextStartedActivity.getIntExtra(SongBrowserActivity.EXTRA_MODE, -1))
        // With the permission, the local music tile opens the scanner dialog under the tag
        // scannerDialog.
        view.findViewById<View>(R.id.itemLocalMusic).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("scannerDialog") as ScannerDialog)
    }

    @Test
    fun withoutPermissionATileOffersTheScanAndAGrantShowsTheList() {
        UserInfoModel.setIsCurrChannel("1")
        // Launched without the audio permission, so the tiles offer the scan instead of the list.
        val activity = launchMain().get()
        val view = home(activity)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cl_feed).visibility)
        view.findViewById<View>(R.id.itemLocalMusic).performClick()
        val popup = scanLocalPopup()
        // the original build's own channel shows the ad area
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.fl_ad).visibility)
        // tv_ok leads to a second dialog whose exit_tv_check button makes the actual permission
        // request.
        popup.findViewById<View>(R.id.tv_ok).performClick()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.exit_tv_check).performClick()
        // The recorded request supplies the request code; the grant is applied to the application
        // first, and then the result is delivered by hand.
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(audio)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.musicListContainer).visibility)
        // After the grant the list shows and the scanner dialog is added by a transaction.
        activity.supportFragmentManager.executePendingTransactions()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("scannerDialog"))
    }

    @Test
    fun afterADenialTheNextTryOffersTheSystemSettings() {
        val activity = launchMain().get()
        val view = home(activity)
        view.findViewById<View>(R.id.itemLocalMusic).performClick()
        val popup = scanLocalPopup()
        // Without the channel value set, the ad area stays hidden.
        assertEquals(View.GONE, popup.findViewById<View>(R.id.fl_ad).visibility)
        assertEquals("需要先扫描本地文件？", popup.findViewById<TextView>(R.id.money_tv_zuanqian).text.toString())
        popup.findViewById<View>(R.id.tv_ok).performClick()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.exit_tv_check).performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        // A denial stores 5 in UserInfoModel, after which the next tap on the tile leads to the
        // settings dialog instead of asking again.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(5L, UserInfoModel.getAPPLY_ONECE())

        view.findViewById<View>(R.id.itemLocalMusic).performClick()
        scanLocalPopup().findViewById<View>(R.id.tv_ok).performClick()
        // The 未授权 dialog's positive button opens the app's page in system settings; the looper is
        // idled before the started intent is read.
        val settings = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("未授权", shadowOf(settings).title.toString())
        settings.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun firstRunScansOnceBothStartUpInterstitialsHaveEnded() {
        // All start-up values are set before launch so the first-run path sees them when the
        // fragment starts.
        AppConst.is_original = true
        UserInfoModel.setIsCurrChannel("1")
        UserInfoModel.setFIRST_CP_close1(5)
        UserInfoModel.setFIRST_CP_close2(5)
        // The test media provider supplies one song, id 21.
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        TestMediaProvider.songs = listOf(21)
        val activity = launchMain(audio).get()
        // the tap on the local music tile scans the device
        waitUntil { MusicStore.getInstance().localMusicList.size == 1 }
        // After the scan, FIRST_START reads 1 and the fragment's timer is cleared to null.
        assertEquals(1L, UserInfoModel.getFIRST_START())
        assertNull(activity.tab<HomePageNewFragment>().timer)
    }
}

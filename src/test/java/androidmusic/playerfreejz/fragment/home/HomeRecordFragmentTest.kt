/*
 * Checks the three record tiles on the home tab, clicking each in turn with and without
 * READ_MEDIA_AUDIO passed to launchMain. With it, every click must start a screen, read back as
 * the class's simple name plus its mode extra. Without it, every click must show the scan popup
 * instead, which is cancelled before the next tile is tried.
 */
package androidmusic.playerfreejz.fragment.home

import android.Manifest
import android.view.View
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.activity.browser.SongBrowserActivity
import androidmusic.playerfreejz.activity.musiclist.MusicListActivity
import androidmusic.playerfreejz.dialog.ScanLocalPopup
import androidmusic.playerfreejz.launchMain
import androidmusic.playerfreejz.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeRecordFragmentTest {
    /**
     * The order matters: the expected destinations in the first test line up with this list index
     * by index.
     */
    private val tiles = listOf(R.id.itemFavorite, R.id.itemArtist, R.id.itemHistory)

    @Test
    fun tilesGoToTheirScreensWithThePermission() {
        val activity = launchMain(Manifest.permission.READ_MEDIA_AUDIO).get()
        val view = activity.tab<HomeRecordFragment>().requireView()
        val destinations = tiles.map {
            view.findViewById<View>(it).performClick()
            val started = shadowOf(activity).nextStartedActivity
            // The favorites screen carries no mode extra, so the -1 default marks it, giving for
            // example "MusicListActivity -1" for the first tile.
            started.component!!.className.substringAfterLast('.') + " " + started.getIntExtra(SongBrowserActivity.EXTRA_MODE, -1)
        }
        assertEquals(listOf(MusicListActivity::class.java.simpleName + " -1",
            "SongBrowserActivity " + SongBrowserActivity.MODE_ARTIST,
            "SongBrowserActivity " + SongBrowserActivity.MODE_HISTORY), destinations)
    }

    @Test
    fun tilesOfferTheScanWithoutIt() {
        val activity = launchMain().get()
        val view = activity.tab<HomeRecordFragment>().requireView()
        for (tile in tiles) {
            view.findViewById<View>(tile).performClick()
            val popup = ShadowDialog.getLatestDialog().window!!.decorView
                .findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
            assertTrue(popup is ScanLocalPopup)
            // Cancelling closes the popup, so each pass starts without a popup left open from the
            // tile before.
            popup.findViewById<View>(R.id.tv_cancel).performClick()
        }
    }
}

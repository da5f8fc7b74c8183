/*
 * Tests the full player screen and the playlist dialog against a bound player service. Each test
 * instance loads the service with three 125 second songs and starts the first. The screen's texts,
 * seek bar and buttons are read after idling the main looper for virtual time, and each button
 * click is checked both on the service state and on the refreshed views. The dialog test lays out
 * its RecyclerView by hand and compares title colours to find the row marked as playing.
 */
package androidmusic.playerfreejz.activity.player

import android.os.Looper
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.bindPlayerService
import androidmusic.playerfreejz.dialog.PlaylistDialog
import androidmusic.playerfreejz.testMusic
import androidmusic.playerfreejz.textsOf
import androidmusic.playerfreejz.util.MusicUtil
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val service = bindPlayerService()

    init {
        // The playlist is set right after binding, so playback is already running when either test
        // opens its screen.
        service.setPlaylist(MusicUtil.asMusicItems((1..3).map { testMusic(it, durationMs = 125_000) }), 0, true)
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun showsThePlayingSongAndItsButtonsDriveThePlayer() {
        val activity = Robolectric.buildActivity(PlayerActivity::class.java).setup().get()
        // Two virtual seconds give a position of 00:02.
        idle(2)
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("Song 1", text(R.id.player_tv_title))
        assertEquals("Artist 1", text(R.id.player_tv_artist))
        // 125000 ms is 2 minutes 5 seconds, shown as 02:05; the seek bar max keeps the raw
        // milliseconds.
        assertEquals("02:05", text(R.id.player_tv_duration))
        assertEquals("00:02", text(R.id.player_tv_position))
        assertEquals(125_000, activity.findViewById<SeekBar>(R.id.player_sb_progress).max)
        // While playing, the button offers 暂停; after the click it offers 播放.
        assertEquals("暂停", text(R.id.player_btn_play_pause))

        activity.findViewById<Button>(R.id.player_btn_play_pause).performClick()
        idle()
        assertFalse(service.isPlaying)
        assertEquals("播放", text(R.id.player_btn_play_pause))
        // Next moves to Song 2 and playback runs again even though it was paused.
        activity.findViewById<Button>(R.id.player_btn_next).performClick()
        idle()
        assertEquals("Song 2", text(R.id.player_tv_title))
        assertTrue(service.isPlaying)
        activity.findViewById<Button>(R.id.player_btn_previous).performClick()
        idle()
        assertEquals("Song 1", text(R.id.player_tv_title))
    }

    @Test
    fun playlistShowsTheQueueWithThePlayingSongMarkedAndATapPlaysOne() {
        // A plain AppCompatActivity hosts the dialog, so the dialog works without the player
        // screen.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val dialog = PlaylistDialog.newInstance()
        dialog.show(activity.supportFragmentManager, "Playlist")
        // Runs the show transaction now, so requireDialog returns the dialog.
        activity.supportFragmentManager.executePendingTransactions()
        idle()
        val list = dialog.requireDialog().findViewById<RecyclerView>(R.id.playlist_rv_items)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals("Song 3 Artist 3", textsOf(rows[2]))
        // The playing row's title uses the tab_word colour; row 0 has it because Song 1 is
        // playing.
        val marked = ContextCompat.getColor(activity, R.color.tab_word)
        assertEquals(marked, rows[0].findViewById<TextView>(R.id.music_tv_title).currentTextColor)
        rows[2].performClick()
        idle()
        assertEquals("Song 3", service.playingMusicItem.title)
        // Laid out again so the rebound row 2 reflects the newly playing song.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(marked, list.findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<TextView>(R.id.music_tv_title).currentTextColor)
    }
}

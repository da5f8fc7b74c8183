/*
 * Drives the song browser screen in each of its modes (artist, album, history, search) over three
 * fixed local songs. Every row is read as its joined visible text, and rows are tapped to check
 * that groups open, that songs play on the bound player service and that back returns to the
 * groups. Each test builds a fresh activity through open and then alternates rows and tap. Both
 * helpers idle the main looper, so posted list updates and playback calls settle before the next
 * assertion.
 */
package androidmusic.playerfreejz.activity.browser

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.bindPlayerService
import androidmusic.playerfreejz.store.Music
import androidmusic.playerfreejz.store.MusicStore
import androidmusic.playerfreejz.textsOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SongBrowserActivityTest {
    /**
     * Ann has two songs and the Summer album has two, so the artist and album modes each give one
     * group of two and one of one. "Sky" appears in one title and in one album name, so a search
     * can match through either field.
     */
    private val songs = listOf(
        Music("content://media/external/audio/media/1", "Blue Sky", "Ann", "Summer", 1000),
        Music("content://media/external/audio/media/2", "Rain", "Bob", "Summer", 1000),
        Music("content://media/external/audio/media/3", "Night", "Ann", "Winter Skyline", 1000))
    /**
     * Taps are checked by reading what this service reports as playing.
     */
    private val service = bindPlayerService()

    init {
        // Seeds the shared store's local list before any activity is built, so the browser has
        // songs to group and search.
        MusicStore.getInstance().addAllMusic(MusicStore.MUSIC_LIST_LOCAL_MUSIC, songs)
    }

    /**
     * The mode goes in as an Intent extra, and setup runs the activity through create, start and
     * resume.
     */
    private fun open(mode: Int) = Robolectric.buildActivity(SongBrowserActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), SongBrowserActivity::class.java)
            .putExtra(SongBrowserActivity.EXTRA_MODE, mode)).setup().get()

    private fun SongBrowserActivity.rows(): List<String> {
        // Idles first so list updates posted to the main looper reach the adapter before the rows
        // are counted.
        shadowOf(Looper.getMainLooper()).idle()
        val list = findViewById<RecyclerView>(R.id.browser_rv_items)
        // A fixed 1000x2000 measure and layout makes the RecyclerView bind a holder for every row,
        // so findViewHolderForAdapterPosition is non-null for these few rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Each row becomes its texts joined with spaces, title then artist, e.g. "Blue Sky Ann".
        return (0 until list.adapter!!.itemCount).map { textsOf(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    private fun SongBrowserActivity.tap(position: Int) {
        // The row must already be laid out, which an earlier rows call ensures.
        findViewById<RecyclerView>(R.id.browser_rv_items).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun artistsAndAlbumsGroupTheLocalSongsAndATapShowsAndPlaysThem() {
        // Each triple holds a mode, its group rows as name plus song count, and the songs inside
        // the first group.
        for ((mode, groups, songsOfFirst) in listOf(
            Triple(SongBrowserActivity.MODE_ARTIST, listOf("Ann 2首", "Bob 1首"), listOf("Blue Sky Ann", "Night Ann")),
            Triple(SongBrowserActivity.MODE_ALBUM, listOf("Summer 2首", "Winter Skyline 1首"), listOf("Blue Sky Ann", "Rain Bob")))) {
            val activity = open(mode)
            assertEquals(groups, activity.rows())
            activity.tap(0)
            assertEquals(songsOfFirst, activity.rows())
            activity.tap(1)
            // The second song of the group was tapped, and dropping the last word (the artist)
            // from its row gives the title, e.g. "Rain Bob" gives "Rain".
            assertEquals(songsOfFirst[1].substringBeforeLast(' '), service.playingMusicItem.title)
            // Back from the song level returns to the group level rather than finishing the
            // screen, as the next assertion shows.
            activity.onBackPressedDispatcher.onBackPressed()
            assertEquals(groups, activity.rows())
        }
    }

    @Test
    fun historyListsThePlayedSongsNewestFirstAndATapPlaysOne() {
        // songs[2] is added before songs[0], so newest first puts Blue Sky on top.
        MusicStore.getInstance().addHistory(songs[2])
        MusicStore.getInstance().addHistory(songs[0])
        val activity = open(SongBrowserActivity.MODE_HISTORY)
        assertEquals(listOf("Blue Sky Ann", "Night Ann"), activity.rows())
        activity.tap(1)
        assertEquals("Night", service.playingMusicItem.title)
        // playing it put it first
        assertEquals(listOf("Night Ann", "Blue Sky Ann"), activity.rows())
    }

    @Test
    fun searchFindsTheWordInTitleArtistOrAlbumInAnyCase() {
        val activity = open(SongBrowserActivity.MODE_SEARCH)
        val box = activity.findViewById<EditText>(R.id.browser_et_search)
        // With nothing typed the search shows no rows.
        assertEquals(listOf<String>(), activity.rows())
        box.setText("SKY")
        // Upper-case SKY matches Blue Sky by its title and Night by its album Winter Skyline.
        assertEquals(listOf("Blue Sky Ann", "Night Ann"), activity.rows())
        box.setText("bob")
        // bob matches Rain only through its artist.
        assertEquals(listOf("Rain Bob"), activity.rows())
        activity.tap(0)
        assertEquals("Rain", service.playingMusicItem.title)
        // A blank query counts as no query: it clears the results and shows the empty-state text.
        box.setText(" ")
        assertEquals(listOf<String>(), activity.rows())
        assertEquals("暂无歌曲", activity.findViewById<TextView>(R.id.browser_tv_empty).text.toString())
    }
}

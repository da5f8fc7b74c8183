/*
 * Tests the song list fragment hosted alone in an AppCompatActivity, with a player service bound
 * for the playback checks and the MusicStore singleton holding the songs. show() adds a fragment
 * for a named list and gives its RecyclerView a size. row() idles the main looper and lays the
 * list out again so a bound row exists at the asked position. menu() opens a row's menu dialog by
 * tag and taps one entry. The first test plays from a tapped row. The second moves songs into
 * favorites and a custom playlist through the menu, then removes the song from favorites until the
 * empty label shows.
 */
package androidmusic.playerfreejz.fragment.musiclist

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.bindPlayerService
import androidmusic.playerfreejz.store.MusicStore
import androidmusic.playerfreejz.testMusic
import androidmusic.playerfreejz.textsOf
import androidmusic.playerfreejz.waitUntil
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MusicListFragmentTest {
    private val store = MusicStore.getInstance()
    /**
     * Three songs are used so that a tap on the middle one shows playback starting at the tapped
     * index while the whole list is queued.
     */
    private val musics = (1..3).map { testMusic(it) }
    private val service = bindPlayerService()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(name: String): Pair<MusicListFragment, RecyclerView> {
        val fragment = MusicListFragment.newInstance(name)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.music_list_rv_songs)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return fragment to list
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Rows are bound through posted main-thread work, so the looper is drained and the list
        // laid out again before the holder is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens the row's menu and taps its item at index which. */
    private fun menu(fragment: MusicListFragment, list: RecyclerView, position: Int, which: Int) {
        row(list, position).findViewById<View>(R.id.music_btn_menu).performClick()
        // The menu is a DialogFragment in the child manager; running pending transactions lets
        // findFragmentByTag find it.
        fragment.childFragmentManager.executePendingTransactions()
        val dialog = fragment.childFragmentManager.findFragmentByTag("musicMenu") as DialogFragment
        val items = dialog.requireDialog().findViewById<android.view.ViewGroup>(R.id.dialog_menu_items)
        items.getChildAt(which).performClick()
        fragment.childFragmentManager.executePendingTransactions()
    }

    @Test
    fun listsTheSongsAndATapPlaysTheListFromThereAndCountsIt() {
        store.addAllMusic(MusicStore.MUSIC_LIST_LOCAL_MUSIC, musics)
        val (_, list) = show(MusicStore.MUSIC_LIST_LOCAL_MUSIC)
        assertEquals("Song 2 Artist 2 更多", textsOf(row(list, 1)))
        row(list, 1).performClick()
        // Play counts are written asynchronously, so the test waits until one appears.
        waitUntil { store.allPlayCounts.isNotEmpty() }
        assertEquals(musics[1], store.allPlayCounts.single().music)
        assertEquals("Song 2", service.playingMusicItem.title)
        // Only the second of three rows was tapped, yet all three songs make up the playlist.
        assertEquals(3, service.playlist.size)
    }

    @Test
    fun rowMenuFillsTheFavoritesAndPlaylistsAndRemovesFromThem() {
        store.addAllMusic(MusicStore.MUSIC_LIST_LOCAL_MUSIC, musics)
        store.createCustomMusicList("跑步")
        val (local, localList) = show(MusicStore.MUSIC_LIST_LOCAL_MUSIC)
        menu(local, localList, 0, 0)
        assertEquals(listOf(musics[0]), store.getMusicList(MusicStore.MUSIC_LIST_FAVORITE)!!.musics)
        // Entry 1 on the third row opens a chooser of playlists; tapping its first item puts the
        // third song into the only custom list.
        menu(local, localList, 2, 1)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0)
        assertEquals(listOf(musics[2]), store.getMusicList("跑步")!!.musics)

        val (favorites, favoriteList) = show(MusicStore.MUSIC_LIST_FAVORITE)
        // In the favorites list, entry 2 removes the song, which leaves the list empty.
        menu(favorites, favoriteList, 0, 2)
        assertEquals(0, store.getMusicList(MusicStore.MUSIC_LIST_FAVORITE)!!.size)
        // The empty label is updated through posted work, so the looper is idled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("暂无歌曲", favorites.requireView().findViewById<TextView>(R.id.music_list_tv_empty)
            .takeIf { it.visibility == View.VISIBLE }!!.text.toString())
    }
}

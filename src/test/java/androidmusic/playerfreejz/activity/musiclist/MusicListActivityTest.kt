/*
 * Checks the single-list screen and the custom playlist browser against the shared MusicStore
 * singleton. The list screen is opened with extras from MusicListActivity.extras, which carry the
 * store list name and the header title. rows idles the looper, lays out the RecyclerView and reads
 * each row's joined text. The browser test drives its view model directly and rereads the rows
 * after each change, so it checks that the list follows store changes while it stays open.
 */
package androidmusic.playerfreejz.activity.musiclist

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.activity.browser.musiclist.MusicListBrowserActivity
import androidmusic.playerfreejz.activity.browser.musiclist.MusicListBrowserViewModel
import androidmusic.playerfreejz.activity.favorite.FavoriteMusicListViewModel
import androidmusic.playerfreejz.bindPlayerService
import androidmusic.playerfreejz.fragment.home.SongListFragment
import androidmusic.playerfreejz.store.MusicStore
import androidmusic.playerfreejz.tab
import androidmusic.playerfreejz.testMusic
import androidmusic.playerfreejz.textsOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicListActivityTest {
    private val store = MusicStore.getInstance()
    /**
     * testMusic(n) gives a song titled "Song n" by "Artist n", as the assertions read.
     */
    private val songs = (1..3).map { testMusic(it) }

    private fun rows(list: RecyclerView): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying out with a fixed frame makes every row bind a view holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.adapter!!.itemCount).map { textsOf(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    private fun open(name: String, title: String) = Robolectric.buildActivity(MusicListActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), MusicListActivity::class.java)
            .putExtras(MusicListActivity.extras(name, title))).setup().get()

    @Test
    fun localMusicListsTheLocalSongsAndATapPlaysOne() {
        // The store must hold the songs before the screen opens and reads them.
        store.addAllMusic(MusicStore.MUSIC_LIST_LOCAL_MUSIC, songs)
        val service = bindPlayerService()
        // The first value is the store's key for the local list; the second is only the title
        // shown in the header.
        val activity = open(MusicStore.MUSIC_LIST_LOCAL_MUSIC, "本地音乐")
        assertEquals("本地音乐", activity.findViewById<TextView>(R.id.host_tv_title).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.music_list_rv_songs)
        assertEquals(3, rows(list).size)
        // Position 2 is the third song, so the service should report "Song 3".
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Song 3", service.playingMusicItem.title)
    }

    @Test
    fun favoritesShowTheFavoriteList() {
        store.addMusic(MusicStore.MUSIC_LIST_FAVORITE, songs[1])
        // The view model is checked on its own first: after init with the favorite list name, its
        // musicList holds exactly the one added song.
        val viewModel = FavoriteMusicListViewModel()
        viewModel.init(MusicStore.MUSIC_LIST_FAVORITE)
        assertEquals(listOf(songs[1]), viewModel.musicList.value!!.musics)
        bindPlayerService()
        val list = open(MusicStore.MUSIC_LIST_FAVORITE, "我的收藏").findViewById<RecyclerView>(R.id.music_list_rv_songs)
        // Favorite rows show title, artist and the 更多 label, with no count.
        assertEquals(listOf("Song 2 Artist 2 更多"), rows(list))
    }

    @Test
    fun browserListsPlaylistsWithCountsOpensOneAndFollowsChanges() {
        // The list is created before it is filled; addAllMusic takes a list name, so custom lists
        // are filled the same way as built-in ones.
        store.createCustomMusicList("跑步")
        store.addAllMusic("跑步", songs)
        val activity = Robolectric.buildActivity(MusicListBrowserActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvMusicListBrowser)
        // A playlist row is its name, its count with 首 and the 更多 label.
        assertEquals(listOf("跑步 3首 更多"), rows(list))
        // The view model is scoped to the SongListFragment tab hosted by the browser activity.
        val viewModel = ViewModelProvider(activity.tab<SongListFragment>()).get(MusicListBrowserViewModel::class.java)
        viewModel.createMusicList("晚安")
        // Index 0 is still 跑步 here; the renamed list keeps its three songs, and the new 晚安 follows
        // with none.
        viewModel.renameMusicList(viewModel.getMusicList(0), "早安")
        assertEquals(listOf("早安 3首 更多", "晚安 0首 更多"), rows(list))
        // Index 1 is now the empty 晚安 list.
        viewModel.deleteMusicList(viewModel.getMusicList(1))
        assertEquals(listOf("早安 3首 更多"), rows(list))
        // Opening position 0 starts a screen whose music_list_name extra is the renamed list.
        viewModel.navigateToMusicList(activity, 0)
        assertEquals("早安", shadowOf(activity).nextStartedActivity.getStringExtra("music_list_name"))
    }
}

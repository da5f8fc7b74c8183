/*
 * Exercises the playlist tab of the main screen against the shared MusicStore singleton. One
 * playlist holding one song is stored before launch. The test then creates, opens, renames and
 * deletes lists through the tab's dialogs, reading the rows back after each step. rows() drains
 * the main looper and lays the RecyclerView out by hand so every adapter position has a bound
 * view. dialog() runs pending child transactions so the tagged DialogFragment can be found. The
 * second test checks that the favorites and history entries start the right screens.
 */
package androidmusic.playerfreejz.fragment.home

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.activity.browser.SongBrowserActivity
import androidmusic.playerfreejz.activity.musiclist.MusicListActivity
import androidmusic.playerfreejz.launchMain
import androidmusic.playerfreejz.store.MusicStore
import androidmusic.playerfreejz.tab
import androidmusic.playerfreejz.testMusic
import androidmusic.playerfreejz.textsOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SongListFragmentTest {

    @Test
    fun createsOpensRenamesAndDeletesPlaylists() {
        MusicStore.getInstance().createCustomMusicList("跑步")
        MusicStore.getInstance().addMusic("跑步", testMusic(1))
        val activity = launchMain(Manifest.permission.READ_MEDIA_AUDIO).get()
        val tab = activity.tab<SongListFragment>()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvMusicListBrowser)
        // Each row is compared as its visible texts, for example list name, song count and menu
        // label giving "跑步 1首 更多".
        fun rows(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            // Nothing lays the list out under Robolectric, so without this measure and layout
            // findViewHolderForAdapterPosition would return null and the !! would throw.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            return (0 until list.adapter!!.itemCount).map { textsOf(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        }
        fun dialog(tag: String): View {
            // The dialogs are shown through child transactions that may still be pending right
            // after the click.
            tab.childFragmentManager.executePendingTransactions()
            return (tab.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView
        }
        assertEquals(listOf("跑步 1首 更多"), rows())

        tab.requireView().findViewById<View>(R.id.add_gedan).performClick()
        var input = dialog("createMusicList")
        input.findViewById<EditText>(R.id.dialog_et_input).setText("跑步")
        input.findViewById<View>(R.id.dialog_btn_ok).performClick()
        // A duplicate name is rejected inside the dialog: the error text appears and the dialog
        // stays up for another try.
        assertEquals("已有同名歌单", input.findViewById<TextView>(R.id.dialog_tv_error).text.toString())
        input.findViewById<EditText>(R.id.dialog_et_input).setText("晚安")
        input.findViewById<View>(R.id.dialog_btn_ok).performClick()
        assertEquals(listOf("跑步 1首 更多", "晚安 0首 更多"), rows())

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MusicListActivity::class.java.name, opened.component!!.className)
        assertEquals("跑步", opened.getStringExtra("music_list_name"))

        // In the row menu, item 0 is rename and item 1 is delete, as the dialogs that follow each
        // click show.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.music_btn_menu).performClick()
        (dialog("editMusicList").findViewById<android.view.ViewGroup>(R.id.dialog_menu_items)).getChildAt(0).performClick()
        input = dialog("renameMusicList")
        input.findViewById<EditText>(R.id.dialog_et_input).setText("睡前")
        input.findViewById<View>(R.id.dialog_btn_ok).performClick()
        assertEquals(listOf("跑步 1首 更多", "睡前 0首 更多"), rows())

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.music_btn_menu).performClick()
        (dialog("editMusicList").findViewById<android.view.ViewGroup>(R.id.dialog_menu_items)).getChildAt(1).performClick()
        // Deleting asks for confirmation in a separate dialog; once it is confirmed, only the
        // renamed list is left.
        dialog("deleteMusicList").findViewById<View>(R.id.dialog_btn_ok).performClick()
        assertEquals(listOf("睡前 0首 更多"), rows())
    }

    @Test
    fun favoritesAndHistoryGoToTheirScreens() {
        val activity = launchMain(Manifest.permission.READ_MEDIA_AUDIO).get()
        val view = activity.tab<SongListFragment>().requireView()
        view.findViewById<View>(R.id.constraintLayout).performClick()
        // The favorites entry opens the list screen with the favorites list's name rather than a
        // user list.
        assertEquals(MusicStore.MUSIC_LIST_FAVORITE, shadowOf(activity).nextStartedActivity.getStringExtra("music_list_name"))
        view.findViewById<View>(R.id.zhuijing).performClick()
        assertEquals(SongBrowserActivity.MODE_HISTORY, shadowOf(activity).nextStartedActivity.getIntExtra(SongBrowserActivity.EXTRA_MODE, -1))
    }
}

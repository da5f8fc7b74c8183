/*
 * Runs the music scanner dialog against a content provider registered under the MediaStore
 * authority, so the dialog's media query reads songs the test lists. scan sets the song ids, shows
 * a dialog that starts at once, waits for the status to report completion, dismisses the dialog
 * and returns the status text. The tests check the count in that status and that repeated scans
 * merge into the shared store's local list with no duplicates. They also check that an empty
 * result leaves the list alone and that a dialog told not to start waits for its button.
 */
package androidmusic.playerfreejz.dialog

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.store.MusicStore
import androidmusic.playerfreejz.waitUntil
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Stands in for the device's media database: the songs a test puts in it. */
class TestMediaProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Selection, arguments and sort order are ignored, so every query returns all listed songs.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection)
        // Each row gives id, title, artist, album and duration in that order, so the projection
        // asked for must have five columns; id 11 gives Song 11, Artist 11, Album 11 and 180000
        // ms.
        for (n in songs) cursor.addRow(arrayOf<Any>(n, "Song $n", "Artist $n", "Album $n", 180_000))
        return cursor
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Kept in the companion so the provider instance Robolectric creates sees what a test
         * sets.
         */
        var songs = listOf<Long>()
    }
}

@RunWith(RobolectricTestRunner::class)
class ScannerDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    init {
        // Registering under MediaStore.AUTHORITY routes content resolver queries for media URIs to
        // the test provider.
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
    }

    private fun scan(vararg songs: Long): String {
        TestMediaProvider.songs = songs.toList()
        // true makes the dialog start scanning as soon as it shows.
        val dialog = ScannerDialog.newInstance(true)
        dialog.show(activity.supportFragmentManager, "scan")
        activity.supportFragmentManager.executePendingTransactions()
        val status = dialog.requireDialog().findViewById<TextView>(R.id.scanner_tv_status)
        // The scan completes asynchronously, so waitUntil polls until the status starts with 扫描完成.
        waitUntil { status.text.startsWith("扫描完成") }
        dialog.dismiss()
        return status.text.toString()
    }

    @Test
    fun scansTheDevicesMusicIntoTheLocalListOnce() {
        assertEquals("扫描完成，共找到 2 首歌曲", scan(11, 12))
        // The second scan counts all three songs it found, but the store keeps 11 and 12 only once
        // each.
        assertEquals("扫描完成，共找到 3 首歌曲", scan(11, 12, 13))
        val local = MusicStore.getInstance().localMusicList.musics
        assertEquals(listOf("Song 11", "Song 12", "Song 13"), local.map { it.title })
        assertEquals("content://media/external/audio/media/11", local[0].uri)
    }

    @Test
    fun aScanThatFindsNothingLeavesTheStoreAsItWas() {
        scan(11)
        // An empty result reports 0, and the one song from the earlier scan stays.
        assertEquals("扫描完成，共找到 0 首歌曲", scan())
        assertEquals(1, MusicStore.getInstance().localMusicList.size)
    }

    @Test
    fun waitsForStartUnlessToldToScanAtOnce() {
        TestMediaProvider.songs = listOf(11)
        // With false as the first argument, nothing is scanned until the action button is tapped.
        val dialog = ScannerDialog.newInstance(false, true)
        dialog.show(activity.supportFragmentManager, "scan")
        activity.supportFragmentManager.executePendingTransactions()
        val view = dialog.requireDialog()
        assertEquals("点击开始扫描手机中的音乐", view.findViewById<TextView>(R.id.scanner_tv_status).text.toString())
        view.findViewById<TextView>(R.id.scanner_btn_action).performClick()
        // closes by itself when done
        waitUntil { MusicStore.getInstance().localMusicList.size == 1 && dialog.dialog == null }
    }
}

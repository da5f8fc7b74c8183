/*
 * Checks that MusicStore keeps what it was given when MusicStore.init runs again on the
 * application context. The first test fills the local list, favorites, custom lists (including a
 * renamed and a deleted one), history and play counts, re-runs init, then reads everything back
 * through the singleton. The second test covers the names the store refuses, that favorites
 * survives deletion, and that adding a song twice keeps one copy.
 */
package androidmusic.playerfreejz.store

import androidmusic.playerfreejz.activity.numtime.PlayCountViewModel
import androidmusic.playerfreejz.testMusic
import androidmusic.playerfreejz.waitUntil
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MusicStoreTest {
    /**
     * This is a getter, not a stored field, so every read returns whatever getInstance gives at
     * that moment, including after init.
     */
    private val store get() = MusicStore.getInstance()

    @Test
    fun keepsListsHistoryAndPlayCountsForANewStore() {
        val (a, b, c) = listOf(testMusic(1), testMusic(2), testMusic(3))
        store.addAllMusic(MusicStore.MUSIC_LIST_LOCAL_MUSIC, listOf(a, b, c))
        store.addMusic(MusicStore.MUSIC_LIST_FAVORITE, b)
        store.createCustomMusicList("跑步")
        store.addMusic("跑步", c)
        store.createCustomMusicList("睡前")
        store.updateMusicListName("睡前", "晚安")
        store.createCustomMusicList("删掉")
        store.deleteMusicList("删掉")
        store.addHistory(a)
        store.addHistory(c)
        // The repeat of a leaves only one a, so the history reads a then c.
        store.addHistory(a)
        val playCounts = PlayCountViewModel()
        playCounts.increasePlayCount(b)
        playCounts.increasePlayCount(b)
        // Counts are written asynchronously; polling until the first count reaches 2 shows that
        // both increments landed on b.
        waitUntil { playCounts.playCounts.value!!.firstOrNull()?.playCount == 2 }
        assertEquals(b, playCounts.playCounts.value!!.single().music)

        // Every assert below runs after init, so each checks what the store holds for a newly
        // initialised instance.
        MusicStore.init(ApplicationProvider.getApplicationContext())
        assertEquals(listOf(a, b, c), store.localMusicList.musics)
        assertEquals(listOf(b), store.getMusicList(MusicStore.MUSIC_LIST_FAVORITE)!!.musics)
        assertEquals(listOf("跑步", "晚安"), store.allCustomMusicList.map { it.name })
        assertEquals(listOf(c), store.getMusicList("跑步")!!.musics)
        assertNull(store.getMusicList("删掉"))
        assertEquals(listOf(a, c), store.allHistory)
        assertEquals(2, store.allPlayCounts.single().playCount)
    }

    @Test
    fun refusesUsedAndReservedNamesAndKeepsItsOwnLists() {
        store.createCustomMusicList("跑步")
        store.createCustomMusicList("晚安")
        assertThrows(IllegalArgumentException::class.java) { store.createCustomMusicList("跑步") }
        // A reserved name is refused the same way a name already in use is.
        assertThrows(IllegalArgumentException::class.java) { store.createCustomMusicList("__mine") }
        assertThrows(IllegalArgumentException::class.java) { store.updateMusicListName("跑步", "晚安") }
        assertThrows(IllegalArgumentException::class.java) { store.updateMusicListName(MusicStore.MUSIC_LIST_FAVORITE, "最爱") }
        // Deleting favorites does not remove the list; it stays behind empty.
        store.deleteMusicList(MusicStore.MUSIC_LIST_FAVORITE)
        assertEquals(0, store.getMusicList(MusicStore.MUSIC_LIST_FAVORITE)!!.size)
        // adding a song twice keeps one
        store.addMusic("跑步", testMusic(1))
        // addAllMusic returns how many songs were actually added, so a song already in the list
        // yields 0.
        assertEquals(0, store.addAllMusic("跑步", listOf(testMusic(1))))
        assertEquals(1, store.getMusicList("跑步")!!.size)
    }
}

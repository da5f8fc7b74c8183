/*
 * Drives playback through a PlayerViewModel that PlayerUtil.initPlayerViewModel wires to
 * AppPlayerService, with every song sixty seconds long. Each test starts a playlist at an index
 * through the client, then advances the main looper with idle() so connection, state and progress
 * updates reach the view model's live values. The tests cover play and pause with progress,
 * wrap-around on skip, moving on when a song ends, and the history written to MusicStore.
 */
package androidmusic.playerfreejz.util

import android.os.Looper
import androidmusic.player.lifecycle.PlayerViewModel
import androidmusic.playerfreejz.bindPlayerService
import androidmusic.playerfreejz.service.AppPlayerService
import androidmusic.playerfreejz.store.MusicStore
import androidmusic.playerfreejz.testMusic
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerUtilTest {
    private val musics = (1..3).map { testMusic(it, durationMs = 60_000) }
    private val viewModel = PlayerViewModel()

    /**
     * The service is bound and the view model wired before any test gives the client a playlist.
     */
    init {
        bindPlayerService()
        PlayerUtil.initPlayerViewModel(ApplicationProvider.getApplicationContext(), viewModel, AppPlayerService::class.java)
    }

    /**
     * With zero seconds this runs only what is already due; a positive value also moves the
     * simulated clock forward.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun playsAListFromAChosenSongPausesAndReportsProgress() {
        val client = viewModel.playerClient
        client.setPlaylist(MusicUtil.asMusicItems(musics), 1, true)
        idle()
        assertTrue(client.isConnected)
        assertEquals("Song 2", viewModel.playingMusicItem.value!!.title)
        assertEquals("Song 2", viewModel.title.value)
        assertEquals("Artist 2", viewModel.artist.value)
        assertEquals(60_000, viewModel.duration.value)
        assertTrue(viewModel.playing.value!!)
        idle(3)
        // After three simulated seconds progress should be near 3000 ms; the window from 2500 to
        // 3500 allows for timing slack.
        assertTrue(viewModel.playProgress.value!! in 2_500..3_500)

        client.playPause()
        idle()
        assertFalse(viewModel.playing.value!!)
        val paused = client.playProgress
        idle(3)
        // While paused, the reported progress does not move even though the clock does.
        assertEquals(paused, client.playProgress)
        client.playPause()
        idle()
        assertTrue(client.isPlaying)
    }

    @Test
    fun nextAtTheLastSongAndPreviousAtTheFirstWrapAround() {
        val client = viewModel.playerClient
        client.setPlaylist(MusicUtil.asMusicItems(musics), 2, true)
        idle()
        // Playback started at index 2, the last song, so next wraps to the first.
        client.skipToNext()
        idle()
        assertEquals("Song 1", viewModel.title.value)
        client.skipToPrevious()
        idle()
        assertEquals("Song 3", viewModel.title.value)
        client.skipToPrevious()
        idle()
        assertEquals("Song 2", viewModel.title.value)
        // a song that ends goes on to the next one
        idle(61)
        assertEquals("Song 3", viewModel.title.value)
    }

    @Test
    fun everySongThatStartsGoesIntoTheHistory() {
        val client = viewModel.playerClient
        client.setPlaylist(MusicUtil.asMusicItems(musics), 0, true)
        idle()
        client.skipToNext()
        idle()
        // The most recent song comes first: song 2, reached by the skip, then song 1.
        assertEquals(listOf(musics[1], musics[0]), MusicStore.getInstance().allHistory)
    }
}

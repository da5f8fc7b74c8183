/*
 * Tests the navigation view model behind a mini player and a row of shortcut tiles. The first test
 * wires it to a PlayerViewModel initialised against AppPlayerService. It then plays a one-song
 * playlist on the bound service and reads title, artist, duration, progress and the play/pause
 * icon from its LiveData. The second test calls each navigate function with a tapped view and
 * reduces each started Intent to class name, mode extra and list name. Virtual time is moved
 * forward by idling the main looper for some seconds, which lets playback progress advance.
 */
package androidmusic.playerfreejz.activity.navigation

import android.content.Intent
import android.os.Looper
import android.view.View
import androidmusic.player.lifecycle.PlayerViewModel
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.activity.browser.SongBrowserActivity
import androidmusic.playerfreejz.activity.browser.musiclist.MusicListBrowserActivity
import androidmusic.playerfreejz.activity.musiclist.MusicListActivity
import androidmusic.playerfreejz.activity.player.PlayerActivity
import androidmusic.playerfreejz.bindPlayerService
import androidmusic.playerfreejz.service.AppPlayerService
import androidmusic.playerfreejz.testMusic
import androidmusic.playerfreejz.util.MusicUtil
import androidmusic.playerfreejz.util.PlayerUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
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
class NavigationViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val navigation = NavigationViewModel(app)

    /**
     * idleFor runs the main looper tasks due within the given virtual time; with zero it only runs
     * what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun miniPlayerFollowsPlaybackAndPlayPauseToggles() {
        val service = bindPlayerService()
        val player = PlayerViewModel()
        // The player view model must be initialised against the service before init receives it;
        // isInitialized then turns true.
        PlayerUtil.initPlayerViewModel(app, player, AppPlayerService::class.java)
        navigation.init(player)
        assertTrue(navigation.isInitialized)
        // Transformed LiveData only updates while something observes it, so each value read below
        // gets an empty observer that stays attached.
        listOf(navigation.musicTitle, navigation.secondaryText, navigation.duration, navigation.playProgress,
            navigation.playPauseDrawable).forEach { it.observeForever { } }
        // A single 90 second song is set at index 0 and starts playing, as the pause icon below
        // confirms.
        service.setPlaylist(MusicUtil.asMusicItems(listOf(testMusic(1, durationMs = 90_000))), 0, true)
        idle(2)
        assertEquals("Song 1", navigation.musicTitle.value)
        assertEquals("Artist 1", navigation.secondaryText.value)
        assertEquals(90_000, navigation.duration.value)
        // After two virtual seconds the progress should be near 2000 ms; the 1500 to 2500 window
        // allows for when progress updates land.
        assertTrue(navigation.playProgress.value!! in 1_500..2_500)
        assertEquals(R.drawable.ic_pause, navigation.playPauseDrawable.value)
        // The same call pauses when playing and resumes when paused.
        navigation.playPause()
        idle()
        assertFalse(service.isPlaying)
        assertEquals(R.drawable.ic_play, navigation.playPauseDrawable.value)
        navigation.playPause()
        idle()
        assertTrue(service.isPlaying)
    }

    @Test
    fun eachTileGoesToItsScreenFromTheTappedViewOrANewTask() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tapped = View(activity)
        // Each route takes a nullable View: given a view it starts from that view's activity,
        // given null from the application.
        val routes = listOf<(View?) -> Unit>(navigation::navigateToSearch, navigation::navigateToPlayer,
            navigation::navigateToLocalMusic, navigation::navigateToMusicListBrowser, navigation::navigateToArtistBrowser,
            navigation::navigateToHistory, navigation::navigateToFavorite, navigation::navigateToAlbum)
        // Each entry is class name, EXTRA_MODE (-1 when absent) and music_list_name (null when
        // absent); e.g. search is SongBrowserActivity with mode 3 and history has mode 2.
        val expected = listOf("SongBrowserActivity 3 null", "PlayerActivity -1 null", "MusicListActivity -1 __local_music",
            "MusicListBrowserActivity -1 null", "SongBrowserActivity 0 null", "SongBrowserActivity 2 null",
            "MusicListActivity -1 __favorite", "SongBrowserActivity 1 null")
        fun describe(intent: Intent) = intent.component!!.shortClassName.substringAfterLast('.') + " " +
            intent.getIntExtra(SongBrowserActivity.EXTRA_MODE, -1) + " " + intent.getStringExtra("music_list_name")
        // Routes and expected strings are paired by position, so both lists must keep the same
        // order.
        assertEquals(expected, routes.map { it(tapped); describe(shadowOf(activity).nextStartedActivity) })
        // With no view there is no activity to start from, so the intent goes through the
        // application context and must carry FLAG_ACTIVITY_NEW_TASK.
        navigation.navigateToPlayer(null)
        val fromApp = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, fromApp.component!!.className)
        assertTrue(fromApp.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}

/*
 * Forwards the mini player's title, artist, duration, progress and play state from the
 * PlayerViewModel given to init, and maps the play state to an icon. Every navigateTo method
 * builds the extras for one screen and passes them to start. The song browser gets its mode for
 * search, artist, album and history. Local music and favorites get a list name and a title.
 */
package androidmusic.playerfreejz.activity.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidmusic.player.lifecycle.PlayerViewModel;
import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.activity.browser.SongBrowserActivity;
import androidmusic.playerfreejz.activity.browser.musiclist.MusicListBrowserActivity;
import androidmusic.playerfreejz.activity.musiclist.MusicListActivity;
import androidmusic.playerfreejz.activity.player.PlayerActivity;
import androidmusic.playerfreejz.store.MusicStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

/**
 * What the home tab's mini player shows, from a PlayerViewModel, and where the tabs' tiles go; init comes
 * before the rest.
 * Each navigateTo takes the tapped view, whose screen starts the destination; without one the app
 * starts it in a new task.
 */
public class NavigationViewModel extends AndroidViewModel {
    /**
     * Null until init. Every getter and playPause dereference it, so they throw before init;
     * isInitialized lets a caller check first.
     */
    private PlayerViewModel mPlayerViewModel;
    private LiveData<Integer> mPlayPauseDrawable;

    public NavigationViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(PlayerViewModel playerViewModel) {
        mPlayerViewModel = playerViewModel;
        // A second init creates a new mapped LiveData, so observers of the old one keep following
        // the old player.
        mPlayPauseDrawable = Transformations.map(playerViewModel.getPlaying(),
                playing -> playing ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    public boolean isInitialized() {
        return mPlayerViewModel != null;
    }

    public LiveData<String> getMusicTitle() {
        return mPlayerViewModel.getTitle();
    }

    /** The playing song's artist. */
    public LiveData<String> getSecondaryText() {
        return mPlayerViewModel.getArtist();
    }

    /** Length of the playing song in ms. */
    public LiveData<Integer> getDuration() {
        return mPlayerViewModel.getDuration();
    }

    /** Milliseconds played of the playing song. */
    public LiveData<Integer> getPlayProgress() {
        return mPlayerViewModel.getPlayProgress();
    }

    /** The play or pause icon, whichever a tap would do. */
    public LiveData<Integer> getPlayPauseDrawable() {
        return mPlayPauseDrawable;
    }

    public void playPause() {
        mPlayerViewModel.getPlayerClient().playPause();
    }

    private void start(@Nullable View view, Class<? extends Activity> screen, Intent extras) {
        // The check is on the context's type, not on whether a view was passed. A view whose
        // context is not an Activity, such as a wrapped one, also gets FLAG_ACTIVITY_NEW_TASK.
        Context context = view != null ? view.getContext() : getApplication();
        // putExtras copies only the extras of the given Intent and ignores its target.
        Intent intent = new Intent(context, screen).putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void browse(@Nullable View view, int mode) {
        // All four browser screens are SongBrowserActivity and differ only in EXTRA_MODE.
        start(view, SongBrowserActivity.class, new Intent().putExtra(SongBrowserActivity.EXTRA_MODE, mode));
    }

    public void navigateToSearch(@Nullable View view) {
        browse(view, SongBrowserActivity.MODE_SEARCH);
    }

    public void navigateToPlayer(@Nullable View view) {
        start(view, PlayerActivity.class, new Intent());
    }

    public void navigateToLocalMusic(@Nullable View view) {
        // Local music and favorites open the same MusicListActivity and are told apart by the
        // store's list name. The title comes from string resources in the app's language.
        start(view, MusicListActivity.class, MusicListActivity.extras(MusicStore.MUSIC_LIST_LOCAL_MUSIC,
                getApplication().getString(R.string.local_music)));
    }

    public void navigateToMusicListBrowser(@Nullable View view) {
        start(view, MusicListBrowserActivity.class, new Intent());
    }

    public void navigateToArtistBrowser(@Nullable View view) {
        browse(view, SongBrowserActivity.MODE_ARTIST);
    }

    public void navigateToHistory(@Nullable View view) {
        browse(view, SongBrowserActivity.MODE_HISTORY);
    }

    public void navigateToFavorite(@Nullable View view) {
        start(view, MusicListActivity.class, MusicListActivity.extras(MusicStore.MUSIC_LIST_FAVORITE,
                getApplication().getString(R.string.favorite)));
    }

    public void navigateToAlbum(@Nullable View view) {
        browse(view, SongBrowserActivity.MODE_ALBUM);
    }
}

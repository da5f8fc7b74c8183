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
import androidx.lifecycle.MediatorLiveData;

/**
 * What the home tab's mini player shows, taken from a PlayerViewModel, and where the tabs' tiles go.
 * Each navigateTo takes the tapped view, whose screen starts the destination; without one the app
 * starts it in a new task.
 */
public class NavigationViewModel extends AndroidViewModel {
    private final MediatorLiveData<String> mMusicTitle = new MediatorLiveData<>();
    private final MediatorLiveData<String> mSecondaryText = new MediatorLiveData<>();
    private final MediatorLiveData<Integer> mDuration = new MediatorLiveData<>();
    private final MediatorLiveData<Integer> mPlayProgress = new MediatorLiveData<>();
    private final MediatorLiveData<Integer> mPlayPauseDrawable = new MediatorLiveData<>();
    private PlayerViewModel mPlayerViewModel;

    public NavigationViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(PlayerViewModel playerViewModel) {
        mPlayerViewModel = playerViewModel;
        mMusicTitle.addSource(playerViewModel.getTitle(), mMusicTitle::setValue);
        mSecondaryText.addSource(playerViewModel.getArtist(), mSecondaryText::setValue);
        mDuration.addSource(playerViewModel.getDuration(), mDuration::setValue);
        mPlayProgress.addSource(playerViewModel.getPlayProgress(), mPlayProgress::setValue);
        mPlayPauseDrawable.addSource(playerViewModel.getPlaying(), playing ->
                mPlayPauseDrawable.setValue(playing ? R.drawable.ic_pause : R.drawable.ic_play));
    }

    public boolean isInitialized() {
        return mPlayerViewModel != null;
    }

    public LiveData<String> getMusicTitle() {
        return mMusicTitle;
    }

    /** The playing song's artist. */
    public LiveData<String> getSecondaryText() {
        return mSecondaryText;
    }

    /** Length of the playing song in ms. */
    public LiveData<Integer> getDuration() {
        return mDuration;
    }

    /** Milliseconds played of the playing song. */
    public LiveData<Integer> getPlayProgress() {
        return mPlayProgress;
    }

    /** The play or pause icon, whichever a tap would do. */
    public LiveData<Integer> getPlayPauseDrawable() {
        return mPlayPauseDrawable;
    }

    public void playPause() {
        mPlayerViewModel.getPlayerClient().playPause();
    }

    private void start(@Nullable View view, Class<? extends Activity> screen, Intent extras) {
        Context context = view != null ? view.getContext() : getApplication();
        Intent intent = new Intent(context, screen).putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void browse(@Nullable View view, int mode) {
        start(view, SongBrowserActivity.class, new Intent().putExtra(SongBrowserActivity.EXTRA_MODE, mode));
    }

    public void navigateToSearch(@Nullable View view) {
        browse(view, SongBrowserActivity.MODE_SEARCH);
    }

    public void navigateToPlayer(@Nullable View view) {
        start(view, PlayerActivity.class, new Intent());
    }

    public void navigateToLocalMusic(@Nullable View view) {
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

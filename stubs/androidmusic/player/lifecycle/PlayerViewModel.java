/*
 * Stand-in for the player library under androidmusic.player, which no registry serves: what a
 * screen shows of the player, as LiveData.
 */
package androidmusic.player.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidmusic.player.PlayerClient;
import androidmusic.player.PlayerService;
import androidmusic.player.audio.MusicItem;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Follows one PlayerClient: the playing song, its title and artist, its duration and progress in
 * ms (progress is read twice a second while playing), and whether it plays.
 */
public class PlayerViewModel extends ViewModel {
  private static final long PROGRESS_INTERVAL_MS = 500;

  private final MutableLiveData<MusicItem> playingMusicItem = new MutableLiveData<>();
  private final MutableLiveData<String> title = new MutableLiveData<>("");
  private final MutableLiveData<String> artist = new MutableLiveData<>("");
  private final MutableLiveData<Integer> duration = new MutableLiveData<>(0);
  private final MutableLiveData<Integer> playProgress = new MutableLiveData<>(0);
  private final MutableLiveData<Boolean> playing = new MutableLiveData<>(false);
  private final Handler handler = new Handler(Looper.getMainLooper());
  private PlayerClient playerClient;

  private final Runnable progressTick = new Runnable() {
    @Override
    public void run() {
      playProgress.setValue(playerClient.getPlayProgress());
      if (playerClient.isPlaying()) {
        handler.postDelayed(this, PROGRESS_INTERVAL_MS);
      }
    }
  };

  private final PlayerService.Listener listener = new PlayerService.Listener() {
    @Override
    public void onPlayingMusicItemChanged(MusicItem item, int position) {
      playingMusicItem.setValue(item);
      title.setValue(item == null ? "" : item.getTitle());
      artist.setValue(item == null ? "" : item.getArtist());
      duration.setValue(item == null ? 0 : item.getDuration());
      playProgress.setValue(0);
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
      playing.setValue(isPlaying);
      handler.removeCallbacks(progressTick);
      progressTick.run();
    }

    @Override
    public void onPrepared(int length) {
      duration.setValue(length);
    }
  };

  public void init(PlayerClient client) {
    playerClient = client;
    client.addListener(listener);
  }

  public boolean isInitialized() {
    return playerClient != null;
  }

  public PlayerClient getPlayerClient() {
    return playerClient;
  }

  public LiveData<MusicItem> getPlayingMusicItem() {
    return playingMusicItem;
  }

  public LiveData<String> getTitle() {
    return title;
  }

  public LiveData<String> getArtist() {
    return artist;
  }

  public LiveData<Integer> getDuration() {
    return duration;
  }

  public LiveData<Integer> getPlayProgress() {
    return playProgress;
  }

  public LiveData<Boolean> getPlaying() {
    return playing;
  }

  @Override
  protected void onCleared() {
    handler.removeCallbacks(progressTick);
    if (playerClient != null) {
      playerClient.removeListener(listener);
      playerClient.disconnect();
    }
  }
}

/*
 * Stand-in for the player library under androidmusic.player, which no registry serves: the
 * service that plays a playlist through android.media.MediaPlayer. Clients in the same process
 * bind to it and get the service itself.
 */
package androidmusic.player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidmusic.player.audio.MusicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the playlist and the playing position. A song that ends is followed by the next one; next
 * after the last song and previous before the first wrap around.
 */
public class PlayerService extends Service {
  private static final String TAG = "PlayerService";

  /** What a client hears of the player. */
  public interface Listener {
    void onPlayingMusicItemChanged(MusicItem item, int position);

    void onPlayStateChanged(boolean playing);

    void onPrepared(int duration);
  }

  /** What a bound client gets: the service itself. */
  public final class LocalBinder extends Binder {
    public PlayerService getService() {
      return PlayerService.this;
    }
  }

  private final IBinder binder = new LocalBinder();
  private final List<Listener> listeners = new ArrayList<>();
  private final List<MusicItem> playlist = new ArrayList<>();
  private int position = -1;
  private MediaPlayer mediaPlayer;
  private boolean prepared;
  private boolean playWhenPrepared;

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public void onDestroy() {
    release();
    super.onDestroy();
  }

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  public List<MusicItem> getPlaylist() {
    return new ArrayList<>(playlist);
  }

  public int getPlayPosition() {
    return position;
  }

  public MusicItem getPlayingMusicItem() {
    return position < 0 ? null : playlist.get(position);
  }

  public boolean isPlaying() {
    return prepared && mediaPlayer.isPlaying();
  }

  /** Milliseconds played of the playing song. */
  public int getProgress() {
    return prepared ? mediaPlayer.getCurrentPosition() : 0;
  }

  /** Replaces the playlist and loads the song at position, playing it when play is true. */
  public void setPlaylist(List<MusicItem> items, int position, boolean play) {
    playlist.clear();
    playlist.addAll(items);
    if (playlist.isEmpty()) {
      release();
      this.position = -1;
      notifyItem();
      return;
    }
    load(position, play);
  }

  public void skipToPosition(int position) {
    if (!playlist.isEmpty()) {
      load(position, true);
    }
  }

  public void skipToNext() {
    if (!playlist.isEmpty()) {
      load((position + 1) % playlist.size(), true);
    }
  }

  public void skipToPrevious() {
    if (!playlist.isEmpty()) {
      load((position - 1 + playlist.size()) % playlist.size(), true);
    }
  }

  public void play() {
    if (prepared) {
      mediaPlayer.start();
      notifyPlayState();
    } else if (position >= 0) {
      playWhenPrepared = true;
    }
  }

  public void pause() {
    playWhenPrepared = false;
    if (prepared && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
      notifyPlayState();
    }
  }

  public void playPause() {
    if (isPlaying()) {
      pause();
    } else {
      play();
    }
  }

  public void seekTo(int ms) {
    if (prepared) {
      mediaPlayer.seekTo(ms);
    }
  }

  /** Called when a new song becomes the playing one. */
  protected void onPlayingMusicItemChanged(MusicItem item) {}

  private void load(int newPosition, boolean play) {
    release();
    position = newPosition;
    playWhenPrepared = play;
    MusicItem item = playlist.get(position);
    mediaPlayer = new MediaPlayer();
    MediaPlayer player = mediaPlayer;
    player.setOnPreparedListener(mp -> {
      prepared = true;
      for (Listener listener : new ArrayList<>(listeners)) {
        listener.onPrepared(mp.getDuration());
      }
      if (playWhenPrepared) {
        play();
      }
    });
    player.setOnCompletionListener(mp -> skipToNext());
    player.setOnErrorListener((mp, what, extra) -> {
      Log.w(TAG, "cannot play " + item.getUri() + ": " + what);
      return true;
    });
    notifyItem();
    onPlayingMusicItemChanged(item);
    try {
      player.setDataSource(this, Uri.parse(item.getUri()));
      player.prepareAsync();
    } catch (Exception e) {
      Log.w(TAG, "cannot open " + item.getUri(), e);
    }
  }

  private void release() {
    if (mediaPlayer != null) {
      boolean wasPlaying = isPlaying();
      mediaPlayer.release();
      mediaPlayer = null;
      prepared = false;
      if (wasPlaying) {
        notifyPlayState();
      }
    }
  }

  private void notifyItem() {
    MusicItem item = getPlayingMusicItem();
    for (Listener listener : new ArrayList<>(listeners)) {
      listener.onPlayingMusicItemChanged(item, position);
    }
  }

  private void notifyPlayState() {
    boolean playing = isPlaying();
    for (Listener listener : new ArrayList<>(listeners)) {
      listener.onPlayStateChanged(playing);
    }
  }
}

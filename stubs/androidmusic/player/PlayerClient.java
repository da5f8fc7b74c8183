/*
 * Stand-in for the player library under androidmusic.player, which no registry serves: the
 * client side of the player, bound to a PlayerService in the same process.
 */
package androidmusic.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidmusic.player.audio.MusicItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Commands given before the service is connected are run once it is; listeners hear the player's
 * changes while connected.
 */
public class PlayerClient {
  private final Context context;
  private final Class<? extends PlayerService> serviceClass;
  private final List<PlayerService.Listener> listeners = new ArrayList<>();
  private final List<Runnable> pending = new ArrayList<>();
  private PlayerService service;
  private boolean connecting;

  private final PlayerService.Listener relay = new PlayerService.Listener() {
    @Override
    public void onPlayingMusicItemChanged(MusicItem item, int position) {
      for (PlayerService.Listener listener : new ArrayList<>(listeners)) {
        listener.onPlayingMusicItemChanged(item, position);
      }
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
      for (PlayerService.Listener listener : new ArrayList<>(listeners)) {
        listener.onPlayStateChanged(playing);
      }
    }

    @Override
    public void onPrepared(int duration) {
      for (PlayerService.Listener listener : new ArrayList<>(listeners)) {
        listener.onPrepared(duration);
      }
    }
  };

  private final ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      connecting = false;
      service = ((PlayerService.LocalBinder) binder).getService();
      service.addListener(relay);
      relay.onPlayingMusicItemChanged(service.getPlayingMusicItem(), service.getPlayPosition());
      relay.onPlayStateChanged(service.isPlaying());
      List<Runnable> commands = new ArrayList<>(pending);
      pending.clear();
      for (Runnable command : commands) {
        command.run();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      service = null;
    }
  };

  private PlayerClient(Context context, Class<? extends PlayerService> serviceClass) {
    this.context = context.getApplicationContext();
    this.serviceClass = serviceClass;
  }

  public static PlayerClient newInstance(Context context, Class<? extends PlayerService> serviceClass) {
    return new PlayerClient(context, serviceClass);
  }

  public boolean isConnected() {
    return service != null;
  }

  public void connect() {
    if (service == null && !connecting) {
      connecting = context.bindService(new Intent(context, serviceClass), connection,
          Context.BIND_AUTO_CREATE);
    }
  }

  public void disconnect() {
    pending.clear();
    if (service != null || connecting) {
      if (service != null) {
        service.removeListener(relay);
      }
      context.unbindService(connection);
      service = null;
      connecting = false;
    }
  }

  public void addListener(PlayerService.Listener listener) {
    listeners.add(listener);
  }

  public void removeListener(PlayerService.Listener listener) {
    listeners.remove(listener);
  }

  private void run(Runnable command) {
    if (service != null) {
      command.run();
    } else {
      pending.add(command);
      connect();
    }
  }

  public MusicItem getPlayingMusicItem() {
    return service == null ? null : service.getPlayingMusicItem();
  }

  public List<MusicItem> getPlaylist() {
    return service == null ? Collections.emptyList() : service.getPlaylist();
  }

  public int getPlayPosition() {
    return service == null ? -1 : service.getPlayPosition();
  }

  public boolean isPlaying() {
    return service != null && service.isPlaying();
  }

  public int getPlayProgress() {
    return service == null ? 0 : service.getProgress();
  }

  public void setPlaylist(List<MusicItem> items, int position, boolean play) {
    List<MusicItem> copy = new ArrayList<>(items);
    run(() -> service.setPlaylist(copy, position, play));
  }

  public void skipToPosition(int position) {
    run(() -> service.skipToPosition(position));
  }

  public void skipToNext() {
    run(() -> service.skipToNext());
  }

  public void skipToPrevious() {
    run(() -> service.skipToPrevious());
  }

  public void playPause() {
    run(() -> service.playPause());
  }

  public void seekTo(int ms) {
    run(() -> service.seekTo(ms));
  }
}

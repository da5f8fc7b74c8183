/*
 * Stand-in for the player library under androidmusic.player, which no registry serves: one
 * playable song.
 */
package androidmusic.player.audio;

import androidx.annotation.NonNull;

import java.util.Objects;

/** A song the player can play: where it is (uri), what it is, and how long it lasts in ms. */
public final class MusicItem {
  private final String uri;
  private final String title;
  private final String artist;
  private final String album;
  private final int duration;

  public MusicItem(@NonNull String uri, String title, String artist, String album, int duration) {
    this.uri = uri;
    this.title = title;
    this.artist = artist;
    this.album = album;
    this.duration = duration;
  }

  public String getUri() {
    return uri;
  }

  public String getTitle() {
    return title;
  }

  public String getArtist() {
    return artist;
  }

  public String getAlbum() {
    return album;
  }

  public int getDuration() {
    return duration;
  }

  /** Two items are the same song when they play the same uri. */
  @Override
  public boolean equals(Object other) {
    return other instanceof MusicItem && uri.equals(((MusicItem) other).uri);
  }

  @Override
  public int hashCode() {
    return Objects.hash(uri);
  }
}

/*
 * Immutable value passed between the store, the player conversions and the screens; every field is
 * final and set once in the constructor.
 */
package androidmusic.playerfreejz.store;

import androidx.annotation.NonNull;

import java.util.Objects;

/** A song of the library: its uri is what makes it one song. */
public class Music {
    private final String uri;
    private final String title;
    private final String artist;
    private final String album;
    private final int duration;

    public Music(@NonNull String uri, String title, String artist, String album, int duration) {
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

    /** Length in ms. */
    public int getDuration() {
        return duration;
    }

    @Override
    public boolean equals(Object o) {
        // Only uri is compared, so a Music with the same uri and a different title equals this
        // one, matching the music table where uri is the unique key.
        return o instanceof Music && uri.equals(((Music) o).uri);
    }

    @Override
    public int hashCode() {
        // Hashes just the uri to stay consistent with equals.
        return Objects.hash(uri);
    }
}

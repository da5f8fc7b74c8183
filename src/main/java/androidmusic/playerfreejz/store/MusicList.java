/*
 * Immutable snapshot of a list read from MusicStore: the constructor copies the given songs, so
 * later changes to the caller's list do not show here, and getMusics returns a read-only view that
 * throws on modification.
 */
package androidmusic.playerfreejz.store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A named list of songs, in the order they were added. */
public class MusicList {
    private final String name;
    private final List<Music> musics;

    public MusicList(String name, List<Music> musics) {
        this.name = name;
        this.musics = new ArrayList<>(musics);
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return musics.size();
    }

    public List<Music> getMusics() {
        return Collections.unmodifiableList(musics);
    }
}

/*
 * Immutable pair of a stored song and its play count, built by MusicStore.getAllPlayCounts from
 * the count column.
 */
package androidmusic.playerfreejz.store;

/** How many times a song was played. */
public class PlayCountEntity {
    private final Music music;
    private final int playCount;

    public PlayCountEntity(Music music, int playCount) {
        this.music = music;
        this.playCount = playCount;
    }

    public Music getMusic() {
        return music;
    }

    public int getPlayCount() {
        return playCount;
    }
}

/*
 * Converts between the store's Music and the player's MusicItem field by field, and starts the
 * ringtone flow by showing a RingtoneDialog.
 */
package androidmusic.playerfreejz.util;

import androidmusic.player.audio.MusicItem;
import androidmusic.playerfreejz.fragment.ringtone.RingtoneDialog;
import androidmusic.playerfreejz.store.Music;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class MusicUtil {
    private MusicUtil() {}

    /** Asks to confirm, then sets the song as the phone's ringtone. */
    public static void setAsRingtone(FragmentManager fragmentManager, Music music) {
        RingtoneDialog.newInstance(music).show(fragmentManager, "setAsRingtone");
    }

    public static Music asMusic(MusicItem item) {
        // All five fields are copied unchanged, so a round trip keeps the uri that Music equality
        // depends on.
        return new Music(item.getUri(), item.getTitle(), item.getArtist(), item.getAlbum(), item.getDuration());
    }

    public static MusicItem asMusicItem(Music music) {
        return new MusicItem(music.getUri(), music.getTitle(), music.getArtist(), music.getAlbum(), music.getDuration());
    }

    public static List<MusicItem> asMusicItems(List<Music> musics) {
        // Output follows the input order, and an empty list gives an empty list.
        List<MusicItem> items = new ArrayList<>();
        for (Music music : musics) {
            items.add(asMusicItem(music));
        }
        return items;
    }
}

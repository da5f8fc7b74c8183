/*
 * Records each newly playing item in MusicStore's history after converting it to a Music;
 * MusicStore.init must have run before playback starts, since getInstance is dereferenced.
 */
package androidmusic.playerfreejz.service;

import androidmusic.player.PlayerService;
import androidmusic.player.audio.MusicItem;
import androidmusic.playerfreejz.store.MusicStore;
import androidmusic.playerfreejz.util.MusicUtil;

/** The app's player service: every song that starts playing goes into the history. */
public class AppPlayerService extends PlayerService {
    @Override
    protected void onPlayingMusicItemChanged(MusicItem item) {
        MusicStore.getInstance().addHistory(MusicUtil.asMusic(item));
    }
}

/*
 * Wraps the store's custom playlists in a StoreLiveData that screens observe. Create, rename and
 * delete go straight to MusicStore, keyed by list name. The positions given to getMusicList and
 * navigateToMusicList index the LiveData's current value, so they must come from the list last
 * shown.
 */
package androidmusic.playerfreejz.activity.browser.musiclist;

import android.content.Context;

import androidmusic.playerfreejz.activity.musiclist.MusicListActivity;
import androidmusic.playerfreejz.store.MusicList;
import androidmusic.playerfreejz.store.MusicStore;
import androidmusic.playerfreejz.store.StoreLiveData;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/** The user's playlists, kept up to date with the store, and what can be done with them. */
public class MusicListBrowserViewModel extends ViewModel {
    private final StoreLiveData<List<MusicList>> mAllMusicList =
            new StoreLiveData<>(() -> MusicStore.getInstance().getAllCustomMusicList());

    public LiveData<List<MusicList>> getAllMusicList() {
        return mAllMusicList;
    }

    public MusicList getMusicList(int position) {
        // Throws if the LiveData has no value yet or the position is outside the list.
        return mAllMusicList.getValue().get(position);
    }

    public void navigateToMusicList(Context context, int position) {
        String name = getMusicList(position).getName();
        // The list's name is used both as the key MusicListActivity loads and as its title.
        MusicListActivity.start(context, name, name);
    }

    public MusicList createMusicList(String name) {
        return MusicStore.getInstance().createCustomMusicList(name);
    }

    public void renameMusicList(MusicList musicList, String newName) {
        MusicStore.getInstance().updateMusicListName(musicList.getName(), newName);
    }

    public void deleteMusicList(MusicList musicList) {
        MusicStore.getInstance().deleteMusicList(musicList.getName());
    }
}

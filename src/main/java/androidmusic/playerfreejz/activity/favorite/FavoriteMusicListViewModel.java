/*
 * Until init gives a name, the loader returns null instead of asking the store.
 */
package androidmusic.playerfreejz.activity.favorite;

import androidmusic.playerfreejz.store.MusicList;
import androidmusic.playerfreejz.store.MusicStore;
import androidmusic.playerfreejz.store.StoreLiveData;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

/** One stored music list by name, kept up to date with the store. */
public class FavoriteMusicListViewModel extends ViewModel {
    private String mName;
    private final StoreLiveData<MusicList> mMusicList =
            new StoreLiveData<>(() -> mName == null ? null : MusicStore.getInstance().getMusicList(mName));

    /** Loads the list of that name. */
    public void init(String musicListName) {
        mName = musicListName;
        // The name must be set first, because load runs the loader, which reads mName.
        mMusicList.load();
    }

    public LiveData<MusicList> getMusicList() {
        return mMusicList;
    }
}

/*
 * Only the LiveData type is exposed, so screens can observe the history but not set it; the store
 * query lives in the StoreLiveData loader.
 */
package androidmusic.playerfreejz.activity.history;

import androidmusic.playerfreejz.store.Music;
import androidmusic.playerfreejz.store.MusicStore;
import androidmusic.playerfreejz.store.StoreLiveData;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/** The songs played, the most recent first, kept up to date with the store. */
public class HistoryViewModel extends ViewModel {
    private final StoreLiveData<List<Music>> mHistory =
            new StoreLiveData<>(() -> MusicStore.getInstance().getAllHistory());

    public LiveData<List<Music>> getHistory() {
        return mHistory;
    }
}

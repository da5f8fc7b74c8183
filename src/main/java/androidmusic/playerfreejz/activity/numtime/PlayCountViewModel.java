package androidmusic.playerfreejz.activity.numtime;

import androidmusic.playerfreejz.store.Music;
import androidmusic.playerfreejz.store.MusicStore;
import androidmusic.playerfreejz.store.PlayCountEntity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * Loads play counts per song into memory and inserts/updates play counts whenever a song's play count is increased.
 */
public class PlayCountViewModel extends ViewModel {
    /**
     * Starts empty so observers get a non-null list before the first load finishes.
     */
    public final MutableLiveData<List<PlayCountEntity>> mPlayCounts = new MutableLiveData<>(Collections.emptyList());

    public Disposable mLoadDisposable;

    public PlayCountViewModel() {
        loadPlayCounts();
    }

    @Override
    public void onCleared() {
        super.onCleared();

        if (mLoadDisposable != null && !mLoadDisposable.isDisposed()) {
            mLoadDisposable.dispose();
        }
    }

    /**
     * Returns a version of the loaded play counts that can be observed. Reloads of play counts may be triggered via
     * {@link #increasePlayCount(Music)} which will notify observers again.
     *
     * @return the observable play counts.
     */
    public LiveData<List<PlayCountEntity>> getPlayCounts() {
        return mPlayCounts;
    }

    /**
     * Increments the play count for the given song.
     *
     * @param selectedMusic the song that should have its play count incremented.
     */
    public void increasePlayCount(@NonNull Music selectedMusic) {
        // TODO-UI: Figure out how to abort this async if the ViewModel's onCleared() is ever called.
        Single.create(emitter -> {
            MusicStore.getInstance().increasePlayCount(selectedMusic);
            // The reload is chained on success, so the snapshot it reads already includes this
            // increment.
            emitter.onSuccess(true);
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(__ -> loadPlayCounts());
    }

    /**
     * Final because the constructor calls it.
     */
    public final void loadPlayCounts() {
        // Each call replaces the previous disposable, so onCleared disposes only the most recent
        // load. Results are observed on the main thread because setValue must be called there.
        mLoadDisposable = Single.<List<PlayCountEntity>> create(emitter -> {
            List<PlayCountEntity> playCountsSnapshot = MusicStore.getInstance().getAllPlayCounts();
            // The store read may finish after onCleared has disposed the subscription, so the
            // result is then dropped.
            if (!emitter.isDisposed()) {
                emitter.onSuccess(playCountsSnapshot);
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mPlayCounts::setValue);
    }
}

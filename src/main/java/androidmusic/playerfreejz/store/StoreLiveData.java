/*
 * Keeps a LiveData in step with MusicStore. The loader runs once at construction and again each
 * time an observer becomes active. While it is active, every store change posts a reload to the
 * main looper.
 */
package androidmusic.playerfreejz.store;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.function.Supplier;

/** A value read from the MusicStore, read again on the main thread after each change while observed. */
public class StoreLiveData<T> extends LiveData<T> {
    private final Supplier<T> mLoader;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Store listeners run on whatever thread wrote, so the reload is posted rather than run
     * directly, because setValue requires the main thread.
     */
    private final Runnable mStoreChanged = () -> mMainHandler.post(this::load);

    public StoreLiveData(Supplier<T> loader) {
        mLoader = loader;
        // setValue runs here, so the object must be constructed on the main thread.
        load();
    }

    /** Reads the value now; called on the main thread. */
    public void load() {
        setValue(mLoader.get());
    }

    @Override
    protected void onActive() {
        MusicStore.getInstance().addOnChangeListener(mStoreChanged);
        load();
    }

    @Override
    protected void onInactive() {
        MusicStore.getInstance().removeOnChangeListener(mStoreChanged);
    }
}

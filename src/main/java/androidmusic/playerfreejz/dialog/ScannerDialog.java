/*
 * Scans MediaStore audio once on an IO thread and keeps the progress in fields, which showState
 * paints onto the dialog. mStarted and mFinished mark three states: ready, scanning and finished.
 * The single action button starts, cancels or closes according to them. startScan sends [scanned,
 * total] pairs to the main thread, then hands all found songs to the local music list in one call
 * before a final pair and completion. onDestroy disposes the subscription, which also stops the
 * cursor loop between rows.
 */
package androidmusic.playerfreejz.dialog;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.store.Music;
import androidmusic.playerfreejz.store.MusicStore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans the device's music through MediaStore into the local music list, showing its progress and
 * how many songs it found. Songs already in the list are not added again.
 */
public class ScannerDialog extends RootDialog {
    /**
     * Both are set by newInstance. The first is read when the view starts; the second is read when
     * the scan completes.
     */
    private static final String KEY_SCAN_ON_START = "scan_on_start";
    private static final String KEY_AUTO_CLOSE = "auto_close";

    /**
     * Kept so onDestroy can stop the scan. Null until startScan runs.
     */
    private Disposable mScan;
    /**
     * Together with mFinished, this picks what showState draws: neither set means ready, only
     * mStarted means scanning, both mean finished. Neither is ever reset, so one dialog scans at
     * most once.
     */
    private boolean mStarted;
    private boolean mFinished;
    /**
     * mScanned and mTotal hold the latest progress pair; mFound copies mScanned when the scan
     * completes.
     */
    private int mScanned;
    private int mTotal;
    /**
     * Stays 0 after an error, so a failed scan reports zero songs found.
     */
    private int mFound;

    /**
     * @param scanOnStart true to start scanning as soon as the dialog shows (the home tab passes
     *                    whether the library is empty: an empty one is filled at once, a filled one
     *                    is scanned again only when the user taps start)
     */
    public static ScannerDialog newInstance(boolean scanOnStart) {
        // Delegates with autoClose false, so the result stays on screen.
        return newInstance(scanOnStart, false);
    }

    /**
     * @param scanOnStart true to start scanning as soon as the dialog shows; false shows a start
     *                    button first
     * @param autoClose   true to close the dialog by itself when the scan ends (the scans the app
     *                    starts on its own pass true, true); false leaves the result on screen
     *                    until the user closes it
     */
    public static ScannerDialog newInstance(boolean scanOnStart, boolean autoClose) {
        ScannerDialog dialog = new ScannerDialog();
        Bundle args = new Bundle();
        args.putBoolean(KEY_SCAN_ON_START, scanOnStart);
        args.putBoolean(KEY_AUTO_CLOSE, autoClose);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_scanner;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onDialog(Dialog dialog) {
        // Outside taps do nothing. The back key can still close the dialog, and closing it cancels
        // a running scan through onDestroy.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView(View view) {
        TextView button = view.findViewById(R.id.scanner_btn_action);
        button.setOnClickListener(v -> {
            // a running scan is cancelled, a finished one closed
            if (mStarted) {
                dismiss();
            } else {
                startScan();
            }
        });
        // Checking mStarted prevents a second scan if initView runs again after the scan has
        // begun.
        if (!mStarted && requireArguments().getBoolean(KEY_SCAN_ON_START)) {
            startScan();
        }
        // Paints the current fields, so a view rebuilt during a scan shows the latest progress at
        // once.
        showState();
    }

    private void startScan() {
        mStarted = true;
        // The IO thread uses the application context, so the query does not need this fragment to
        // stay attached.
        Context context = requireContext().getApplicationContext();
        mScan = Observable.<int[]>create(emitter -> {
            List<Music> found = new ArrayList<>();
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM,
                            MediaStore.Audio.Media.DURATION},
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
                // A null cursor gives a total of 0 and skips the loop. The scan still goes on to
                // addAllMusic and completes.
                int total = cursor == null ? 0 : cursor.getCount();
                // isDisposed is checked before each row, so cancelling stops the loop after the
                // current row. The songs read so far are still passed to addAllMusic below.
                while (cursor != null && cursor.moveToNext() && !emitter.isDisposed()) {
                    // Each song is identified by the content URI built from its _ID: id 42 gives
                    // EXTERNAL_CONTENT_URI with "/42" appended.
                    String uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            cursor.getLong(0)).toString();
                    // Columns are read by position, in projection order: 0 id, 1 title, 2 artist,
                    // 3 album, 4 duration.
                    found.add(new Music(uri, cursor.getString(1), cursor.getString(2), cursor.getString(3),
                            cursor.getInt(4)));
                    // One event per row: with 200 rows the screen gets [1, 200], then [2, 200], up
                    // to [200, 200].
                    emitter.onNext(new int[]{found.size(), total});
                }
            }
            // Runs on the IO thread after the cursor has closed, with one call for the whole
            // batch.
            MusicStore.getInstance().addAllMusic(MusicStore.MUSIC_LIST_LOCAL_MUSIC, found);
            // Sending two equal numbers fills the bar, and leaves mScanned equal to the number of
            // songs passed to addAllMusic.
            emitter.onNext(new int[]{found.size(), found.size()});
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                    mScanned = progress[0];
                    mTotal = progress[1];
                    showState();
                }, error -> {
                    // An error ends the scan without setting mFound and does not auto-close, so
                    // the finished text shows 0 and stays until the user closes the dialog.
                    mFinished = true;
                    showState();
                }, () -> {
                    mFinished = true;
                    // The last progress pair carries the number of songs stored, so mFound is that
                    // number.
                    mFound = mScanned;
                    showState();
                    if (requireArguments().getBoolean(KEY_AUTO_CLOSE)) {
                        dismiss();
                    }
                });
        // Shows the scanning state at once, before the first row arrives from the IO thread.
        showState();
    }

    private void showState() {
        // With no dialog, or no status view in it yet, this does nothing. The next call paints the
        // current fields.
        View view = getDialog() == null ? null : getDialog().findViewById(R.id.scanner_tv_status);
        if (view == null) {
            return;
        }
        TextView status = (TextView) view;
        ProgressBar progress = getDialog().findViewById(R.id.scanner_pb_progress);
        TextView button = getDialog().findViewById(R.id.scanner_btn_action);
        // The max is at least 1, so a scan that finds nothing still shows a full bar: with mTotal
        // 0 the max is 1 and the finished progress is 1.
        progress.setMax(Math.max(mTotal, 1));
        // The finished state always fills the bar, even after an error partway through.
        progress.setProgress(mFinished ? progress.getMax() : mScanned);
        if (mFinished) {
            status.setText(getString(R.string.scanner_found, mFound));
            button.setText(R.string.confirm);
        } else if (mStarted) {
            status.setText(getString(R.string.scanner_progress, mScanned, mTotal));
            button.setText(R.string.cancel);
        } else {
            status.setText(R.string.scanner_ready);
            button.setText(R.string.scanner_start);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the cursor loop and drops results still on their way, so showState is
        // never called for a destroyed dialog.
        if (mScan != null) {
            mScan.dispose();
        }
    }
}

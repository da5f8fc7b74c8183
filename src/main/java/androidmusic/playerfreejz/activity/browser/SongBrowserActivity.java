/*
 * One activity covers four modes chosen by EXTRA_MODE. A single adapter draws either group rows or
 * song rows, depending on mShowingGroups. The artist and album modes build groups from the local
 * music list in showGroups. A group tap fills mSongs through showSongs and enables mBackToGroups,
 * so Back steps out to the groups instead of closing the screen. The history mode observes
 * HistoryViewModel, and the search mode searches again on every text change; both go through
 * showSongs. A song tap hands the whole shown list and the tapped index to the PlayerViewModel's
 * client.
 */
package androidmusic.playerfreejz.activity.browser;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidmusic.player.lifecycle.PlayerViewModel;
import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.activity.history.HistoryViewModel;
import androidmusic.playerfreejz.service.AppPlayerService;
import androidmusic.playerfreejz.store.Music;
import androidmusic.playerfreejz.store.MusicStore;
import androidmusic.playerfreejz.util.MusicUtil;
import androidmusic.playerfreejz.util.PlayerUtil;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Songs of the library by artist or by album (a group tap shows its songs), the history, or a
 * search. A song tap plays the songs shown from that one.
 */
public class SongBrowserActivity extends AppCompatActivity {
    /**
     * A missing mode means MODE_ARTIST. An unknown value such as 7 falls to the default branch and
     * also browses by artist, because only MODE_ALBUM picks albums.
     */
    public static final String EXTRA_MODE = "mode";
    public static final int MODE_ARTIST = 0;
    public static final int MODE_ALBUM = 1;
    public static final int MODE_HISTORY = 2;
    public static final int MODE_SEARCH = 3;

    private final List<String> mGroups = new ArrayList<>();
    /**
     * A LinkedHashMap keeps the groups in the order they first appear in the local list, and that
     * order becomes the row order.
     */
    private final Map<String, List<Music>> mGroupSongs = new LinkedHashMap<>();
    private final List<Music> mSongs = new ArrayList<>();
    /**
     * Decides both what the adapter binds and what a tap does. Only showGroups sets it true, and
     * showSongs sets it false.
     */
    private boolean mShowingGroups;
    private int mMode;
    private PlayerViewModel mPlayerViewModel;
    private TextView mTitle;
    private TextView mEmpty;
    /** Back from a group's songs returns to the groups. */
    private final OnBackPressedCallback mBackToGroups = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // Only reached while the callback is enabled, that is while a group's songs are shown;
            // showGroups then disables it again.
            showGroups();
        }
    };

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false);
            // Song rows and group rows share the item_music layout, and its menu button is hidden
            // for both.
            item.findViewById(R.id.music_btn_menu).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(item) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView first = holder.itemView.findViewById(R.id.music_tv_title);
            TextView second = holder.itemView.findViewById(R.id.music_tv_artist);
            if (mShowingGroups) {
                String group = mGroups.get(position);
                first.setText(group);
                // The second line shows the group's size, for example song_count with 3 for an
                // artist with three songs.
                second.setText(getString(R.string.song_count, mGroupSongs.get(group).size()));
            } else {
                first.setText(mSongs.get(position).getTitle());
                second.setText(mSongs.get(position).getArtist());
            }
            holder.itemView.setOnClickListener(v -> onItemClicked(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mShowingGroups ? mGroups.size() : mSongs.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_browser);
        mMode = getIntent().getIntExtra(EXTRA_MODE, MODE_ARTIST);
        mPlayerViewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        PlayerUtil.initPlayerViewModel(this, mPlayerViewModel, AppPlayerService.class);
        mTitle = findViewById(R.id.browser_tv_title);
        mEmpty = findViewById(R.id.browser_tv_empty);
        // While the callback is disabled, the dispatcher falls back to its default and the
        // activity finishes. The toolbar back icon also goes through the dispatcher, so it returns
        // to the groups too.
        getOnBackPressedDispatcher().addCallback(this, mBackToGroups);
        findViewById(R.id.browser_iv_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        RecyclerView list = findViewById(R.id.browser_rv_items);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);

        EditText search = findViewById(R.id.browser_et_search);
        search.setVisibility(mMode == MODE_SEARCH ? View.VISIBLE : View.GONE);
        switch (mMode) {
            case MODE_HISTORY:
                mTitle.setText(R.string.history);
                // Each history update replaces what is shown, because showSongs clears the list
                // first.
                new ViewModelProvider(this).get(HistoryViewModel.class).getHistory().observe(this, this::showSongs);
                break;
            case MODE_SEARCH:
                mTitle.setText(R.string.search);
                search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Searches the whole local list from scratch on every change; typing "ab"
                        // runs once for "a" and once for "ab".
                        showSongs(search(s.toString()));
                    }
                });
                // Starts with no songs, so the empty view shows until something is typed.
                showSongs(new ArrayList<>());
                break;
            default:
                showGroups();
                break;
        }
    }

    /** The local songs whose title, artist or album holds the word, in any case; none for no word. */
    private static List<Music> search(String word) {
        List<Music> found = new ArrayList<>();
        // The root locale gives the same lower-casing on every device. For example, " Love "
        // becomes "love", which matches the title "Lovely Day".
        String key = word.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return found;
        }
        for (Music music : MusicStore.getInstance().getLocalMusicList().getMusics()) {
            // Null fields are skipped. The break stops at the first matching field, so a song
            // whose title and artist both match is added once.
            for (String field : new String[]{music.getTitle(), music.getArtist(), music.getAlbum()}) {
                if (field != null && field.toLowerCase(Locale.ROOT).contains(key)) {
                    found.add(music);
                    break;
                }
            }
        }
        return found;
    }

    private void showGroups() {
        mTitle.setText(mMode == MODE_ALBUM ? R.string.album : R.string.artist);
        // Rebuilt from the store on every call, including Back from a group, so library changes
        // since the last view show up.
        mGroupSongs.clear();
        for (Music music : MusicStore.getInstance().getLocalMusicList().getMusics()) {
            String group = mMode == MODE_ALBUM ? music.getAlbum() : music.getArtist();
            // Songs without an album or artist collect under the unknown label. Only exactly equal
            // strings share a group, so "Abba" and "ABBA" are two groups.
            mGroupSongs.computeIfAbsent(group == null ? getString(R.string.unknown) : group, g -> new ArrayList<>()).add(music);
        }
        mGroups.clear();
        mGroups.addAll(mGroupSongs.keySet());
        mShowingGroups = true;
        // At the top level, Back closes the screen.
        mBackToGroups.setEnabled(false);
        mAdapter.notifyDataSetChanged();
        mEmpty.setVisibility(mGroups.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showSongs(List<Music> songs) {
        mSongs.clear();
        mSongs.addAll(songs);
        mShowingGroups = false;
        mAdapter.notifyDataSetChanged();
        mEmpty.setVisibility(mSongs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onItemClicked(int position) {
        if (mShowingGroups) {
            String group = mGroups.get(position);
            mTitle.setText(group);
            // showSongs copies the group's songs into mSongs, so later rebuilds of mGroupSongs
            // leave the shown list unchanged.
            showSongs(mGroupSongs.get(group));
            mBackToGroups.setEnabled(true);
        } else {
            // The whole shown list becomes the playlist and starts at the tapped song. For
            // example, tapping the third of five search results queues all five and starts at
            // index 2.
            mPlayerViewModel.getPlayerClient().setPlaylist(MusicUtil.asMusicItems(mSongs), position, true);
        }
    }
}

/*
 * Shows the songs of the music list named in the arguments. A StoreLiveData re-reads that list
 * from MusicStore by name, and every value it delivers replaces mMusics. mMusics is the single
 * copy that the adapter, play and the row menu all index into. A tap sends the whole list to the
 * player and counts the play in PlayCountViewModel. The row menu is a BottomMenuDialog whose item
 * indexes map to actions; choosing a playlist opens an AlertDialog of the custom lists.
 */
package androidmusic.playerfreejz.fragment.musiclist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidmusic.player.lifecycle.PlayerViewModel;
import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.activity.numtime.PlayCountViewModel;
import androidmusic.playerfreejz.dialog.BottomMenuDialog;
import androidmusic.playerfreejz.service.AppPlayerService;
import androidmusic.playerfreejz.store.Music;
import androidmusic.playerfreejz.store.MusicList;
import androidmusic.playerfreejz.store.MusicStore;
import androidmusic.playerfreejz.store.StoreLiveData;
import androidmusic.playerfreejz.util.MusicUtil;
import androidmusic.playerfreejz.util.PlayerUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs of one music list. A tap plays the list from that song and counts the play; a row's
 * menu adds the song to the favorites or a playlist, or removes it from a list the user fills.
 */
public class MusicListFragment extends Fragment {
    private static final String KEY_NAME = "music_list_name";

    /**
     * Read in onViewCreated. It selects the list shown and, through isUserFilled, whether the
     * remove item appears.
     */
    private String mName;
    /**
     * Refilled in full by show. Adapter positions are indexes into this list, and play and the
     * menu rely on that.
     */
    private final List<Music> mMusics = new ArrayList<>();
    private PlayerViewModel mPlayerViewModel;
    private PlayCountViewModel mPlayCountViewModel;
    /**
     * Visible only while mMusics is empty, which also covers a name that has no list in the store.
     */
    private TextView mEmpty;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_music, parent, false)) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Music music = mMusics.get(position);
            ((TextView) holder.itemView.findViewById(R.id.music_tv_title)).setText(music.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.music_tv_artist)).setText(music.getArtist());
            // The position is read at tap time, so it matches mMusics as last shown.
            holder.itemView.setOnClickListener(v -> play(holder.getBindingAdapterPosition()));
            // The menu receives the Music object itself, so a reload while the menu is open does
            // not change which song the action applies to.
            holder.itemView.findViewById(R.id.music_btn_menu)
                    .setOnClickListener(v -> showMenu(mMusics.get(holder.getBindingAdapterPosition())));
        }

        @Override
        public int getItemCount() {
            return mMusics.size();
        }
    };

    public static MusicListFragment newInstance(String musicListName) {
        MusicListFragment fragment = new MusicListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_NAME, musicListName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the StoreLiveData below is created, because its supplier reads mName on
        // every load.
        mName = requireArguments().getString(KEY_NAME);
        ViewModelProvider provider = new ViewModelProvider(this);
        mPlayerViewModel = provider.get(PlayerViewModel.class);
        // The player view model is set up here, before any tap can reach play.
        PlayerUtil.initPlayerViewModel(requireContext(), mPlayerViewModel, AppPlayerService.class);
        mPlayCountViewModel = provider.get(PlayCountViewModel.class);

        mEmpty = view.findViewById(R.id.music_list_tv_empty);
        RecyclerView list = view.findViewById(R.id.music_list_rv_songs);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(mAdapter);
        // The supplier re-reads the list on every load. Observing with the view's lifecycle stops
        // updates when the view is destroyed, even if the fragment lives on.
        new StoreLiveData<>(() -> MusicStore.getInstance().getMusicList(mName))
                .observe(getViewLifecycleOwner(), this::show);
    }

    private void show(MusicList musicList) {
        mMusics.clear();
        // A null list, such as a name missing from the store, is shown as an empty list.
        if (musicList != null) {
            mMusics.addAll(musicList.getMusics());
        }
        mAdapter.notifyDataSetChanged();
        mEmpty.setVisibility(mMusics.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void play(int position) {
        // The whole list becomes the player's playlist, starting at the tapped index: tapping the
        // third row passes every song with position 2. The play count then goes to that same song.
        mPlayerViewModel.getPlayerClient().setPlaylist(MusicUtil.asMusicItems(mMusics), position, true);
        mPlayCountViewModel.increasePlayCount(mMusics.get(position));
    }

    /** Whether the user fills this list: the favorites or a playlist of theirs. */
    private boolean isUserFilled() {
        // The favorites count as user-filled even though their name is reserved. Any other
        // reserved name does not count, and every unreserved name does.
        return MusicStore.MUSIC_LIST_FAVORITE.equals(mName) || !MusicStore.isReservedName(mName);
    }

    private void showMenu(Music music) {
        BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(requireContext())
                .setTitle(music.getTitle())
                .addMenuItem(R.drawable.ic_menu_item_favorite, R.string.menu_item_add_to_favorite)
                .addMenuItem(R.drawable.ic_menu_item_add, R.string.menu_item_add_to_music_list);
        // The remove item is added last, so its index is 2, which is what the listener's switch
        // expects. Without it, only 0 and 1 can be reported.
        if (isUserFilled()) {
            builder.addMenuItem(R.drawable.ic_menu_item_remove, R.string.menu_item_remove_from_list);
        }
        builder.setOnMenuItemClickListener((dialog, which) -> {
            // The menu is dismissed first, so the list chooser that case 1 opens does not appear
            // over it.
            dialog.dismiss();
            switch (which) {
                case 0:
                    // Adds to the favorites whichever list is on screen.
                    MusicStore.getInstance().addMusic(MusicStore.MUSIC_LIST_FAVORITE, music);
                    ToastUtils.showLong(R.string.added_to_favorite);
                    break;
                case 1:
                    chooseMusicList(music);
                    break;
                case 2:
                    // Removes the song from the list being shown, by mName.
                    MusicStore.getInstance().removeMusic(mName, music);
                    break;
            }
        });
        builder.build().show(getChildFragmentManager(), "musicMenu");
    }

    private void chooseMusicList(Music music) {
        // Only custom lists are offered here; the favorites are reached through menu item 0.
        List<MusicList> lists = MusicStore.getInstance().getAllCustomMusicList();
        if (lists.isEmpty()) {
            ToastUtils.showLong(R.string.no_custom_music_list);
            return;
        }
        // names keeps the order of lists, so the chooser's index maps straight back to a name.
        // With lists "Road" and "Gym", tapping the second adds the song to "Gym".
        String[] names = new String[lists.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = lists.get(i).getName();
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.menu_item_add_to_music_list)
                .setItems(names, (dialog, which) -> {
                    MusicStore.getInstance().addMusic(names[which], music);
                    ToastUtils.showLong(getString(R.string.added_to_music_list, names[which]));
                })
                .show();
    }
}

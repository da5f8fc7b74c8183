/*
 * A bottom dialog listing the player's current playlist. onDialog gets a PlayerViewModel scoped to
 * this dialog, sets it up with AppPlayerService and keeps its PlayerClient. Whenever the playing
 * item changes, it copies the client's playlist and play position into mItems and mPlayingPosition
 * and redraws every row. initView attaches the adapter once. The adapter binds rows from those two
 * fields and sends taps to the client as a position to skip to, so onDialog must have run before
 * any row is tapped.
 */
package androidmusic.playerfreejz.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidmusic.player.PlayerClient;
import androidmusic.player.audio.MusicItem;
import androidmusic.player.lifecycle.PlayerViewModel;
import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.service.AppPlayerService;
import androidmusic.playerfreejz.util.PlayerUtil;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The songs queued in the player, the playing one marked; a tap plays one. */
public class PlaylistDialog extends RootDialog {
    /**
     * Null until onDialog runs; the row click handler reads it.
     */
    private PlayerClient mPlayerClient;
    /**
     * A copy of the client's playlist, refilled in full on every change. Rows bind from this copy,
     * not from the client.
     */
    private final List<MusicItem> mItems = new ArrayList<>();
    /**
     * -1 matches no row, so nothing is highlighted before the first update.
     */
    private int mPlayingPosition = -1;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false);
            // The shared music row has a menu button; it is hidden here because this list only
            // offers tap-to-play.
            item.findViewById(R.id.music_btn_menu).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(item) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MusicItem item = mItems.get(position);
            TextView title = holder.itemView.findViewById(R.id.music_tv_title);
            title.setText(item.getTitle());
            // Every row sets its color, either tab_word or black, because a recycled row view
            // would otherwise keep the color of the row it showed before.
            title.setTextColor(ContextCompat.getColor(title.getContext(),
                    position == mPlayingPosition ? R.color.tab_word : R.color.black));
            ((TextView) holder.itemView.findViewById(R.id.music_tv_artist)).setText(item.getArtist());
            // The position is read at tap time rather than at bind time. Because mItems copies the
            // playlist in order, it is also the index into the client's playlist.
            holder.itemView.setOnClickListener(v -> mPlayerClient.skipToPosition(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    };

    public static PlaylistDialog newInstance() {
        return new PlaylistDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_playlist;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onDialog(Dialog dialog) {
        PlayerViewModel playerViewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        PlayerUtil.initPlayerViewModel(requireContext(), playerViewModel, AppPlayerService.class);
        mPlayerClient = playerViewModel.getPlayerClient();
        // The observer ignores the item it receives; any change of playing song is taken as the
        // cue to re-read both the playlist and the position.
        playerViewModel.getPlayingMusicItem().observe(this, item -> {
            mItems.clear();
            mItems.addAll(mPlayerClient.getPlaylist());
            mPlayingPosition = mPlayerClient.getPlayPosition();
            // The whole list is replaced and the highlighted row may move, so every row is
            // redrawn.
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initView(View view) {
        RecyclerView list = view.findViewById(R.id.playlist_rv_items);
        // Attaching only once keeps the existing layout manager and adapter if initView runs again
        // for the same RecyclerView.
        if (list.getAdapter() == null) {
            list.setLayoutManager(new LinearLayoutManager(view.getContext()));
            list.setAdapter(mAdapter);
        }
    }
}

/*
 * Keeps its own copy of the lists handed to it through the constructor or setMusicLists. Each list
 * is drawn as an item_music row, with the name as the title and the song count as the second line.
 * All taps go to one listener as a position and a type, so the caller tells a row tap from a menu
 * tap by the second argument.
 */
package androidmusic.playerfreejz.activity.browser.musiclist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.store.MusicList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Rows of playlists with their song counts; a row tap reports viewType 0, its menu button 1. */
public class MusicListBrowserAdapter extends RecyclerView.Adapter<MusicListBrowserAdapter.ViewHolder> {
    /**
     * These are not RecyclerView view types: getItemViewType is not overridden, and every row uses
     * one layout.
     */
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_MENU = 1;

    private final List<MusicList> mMusicLists = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(int position, int viewType);
    }

    /**
     * null gives an empty adapter. The list is copied, so later changes to the caller's list do
     * not show until setMusicLists is called.
     */
    public MusicListBrowserAdapter(@Nullable List<MusicList> musicLists) {
        if (musicLists != null) {
            mMusicLists.addAll(musicLists);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Replaces every row and redraws them all. The argument must not be null, because addAll
     * throws on null.
     */
    public void setMusicLists(List<MusicList> musicLists) {
        mMusicLists.clear();
        mMusicLists.addAll(musicLists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MusicList musicList = mMusicLists.get(position);
        holder.name.setText(musicList.getName());
        // The count comes from the list's getSize, formatted by song_count; for example, 12 gives
        // song_count with 12.
        holder.count.setText(holder.count.getContext().getString(R.string.song_count, musicList.getSize()));
        holder.itemView.setOnClickListener(v -> click(holder, VIEW_TYPE_ITEM));
        holder.menu.setOnClickListener(v -> click(holder, VIEW_TYPE_MENU));
    }

    /**
     * Does nothing when no listener is set. The position is read at tap time, so it follows rows
     * that have moved since binding.
     */
    private void click(ViewHolder holder, int viewType) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClicked(holder.getBindingAdapterPosition(), viewType);
        }
    }

    @Override
    public int getItemCount() {
        return mMusicLists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;
        final View menu;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.music_tv_title);
            count = itemView.findViewById(R.id.music_tv_artist);
            menu = itemView.findViewById(R.id.music_btn_menu);
        }
    }
}

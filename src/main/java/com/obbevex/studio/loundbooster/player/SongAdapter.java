/*
 * Lists songs in a RecyclerView, one item_song row per entry, with each row's views held by a
 * SongHolder. items is the caller's own list, kept by reference, so clear and replaceSongs change
 * that list too and then redraw every row through notifyDataSetChanged. onBindViewHolder treats
 * each entry as a Song, fills the row through bindSong and attaches a SongItemClickListener built
 * from this adapter, the song and its position. The listener passed to setListener is read back
 * through getListener.
 */
package com.obbevex.studio.loundbooster.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbevex.studio.loundbooster.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.ButterKnife;
import unnamed.EventTracker;
import unnamed.ImageLoader;
import unnamed.Song;
import unnamed.SongItemClickListener;
import unnamed.SongItemListener;

public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private SongItemListener listener;
    private List<Object> items;
    private EventTracker eventTracker;
    public SongAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        eventTracker = EventTracker.getInstance();
    }

    public static SongItemListener getListener(SongAdapter adapter) {
        return adapter.listener;
    }

    @SuppressLint("DefaultLocale")
    private String formatDuration(Integer duration) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        );
    }

    public void clear() {
        // Only clear checks for a null list; replaceSongs and getItemCount use items directly.
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }


    public void replaceSongs(List<Song> songs) {
        items.clear();
        items.addAll(songs);
        notifyDataSetChanged();
    }

    public void setListener(SongItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context)
                .inflate(R.layout.item_song, parent, false);
        return new SongHolder(rowView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception while binding is dropped, such as a ClassCastException from an entry that
        // is not a Song, and the row is left as far as binding got.
        try {
            final SongHolder songHolder = (SongHolder) holder;
            Song song = (Song) items.get(position);
            // A null entry leaves the holder and its click listener as they were.
            if (song != null) {
                songHolder.bindSong(song);
                holder.itemView.setOnClickListener(new SongItemClickListener(this, song, position));
            }
        } catch (Exception ex) {
        }
    }
    class SongHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cover_song)
        ImageView mCoverSong;
        @BindView(R.id.text_name_song)
        TextView mTextNameSong;
        @BindView(R.id.text_singer)
        TextView mTextSinger;
        @BindView(R.id.text_time)
        TextView mTextTime;

        /**
         * Captured so that bindSong can reach the adapter's context and formatDuration.
         */
        final SongAdapter adapter;

        public SongHolder(View itemView) {
            super(itemView);
            adapter = SongAdapter.this;
            ButterKnife.bind(this, itemView);
        }

        public void bindSong(Song song){
            mTextTime.setText(adapter.formatDuration(song.getDuration()));
            mTextNameSong.setText(song.getTitle());
            mTextNameSong.setSelected(true);
            mTextSinger.setText(song.getArtist());
            // The placeholder icon shows until the album art has loaded into mCoverSong.
            ImageLoader.with(adapter.context)
                    .load(song.getAlbumArt())
                    .asBitmap()
                    .placeholder(R.drawable.ic_album_black_24dp)
                    .centerCrop()
                    .into(mCoverSong);
        }
    }

}

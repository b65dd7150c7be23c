/*
 * Adapter over the live play queue list. Song entries get their embedded art through ImageLoader,
 * and source entries get an image loaded by Picasso. The entry at HomeActivity.queueIndex is drawn
 * in the theme colour. As an ItemTouchAdapter it applies drag moves to the list directly and
 * leaves swipe removal to the fragment's playlistCallbacks. After every move and every removal it
 * sets HomeActivity.unswipeableItem back to the playing index, and each move is also reported
 * through onPlaylistChanged.
 */
package apps.ee.player.mp3player.fragments.ViewPlaylistFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.images.ImageLoader;
import apps.ee.player.mp3player.model.PlaybackSource;
import apps.ee.player.mp3player.model.PlaylistEntry;
import apps.ee.player.mp3player.model.Song;
import apps.ee.player.mp3player.recycler.ItemTouchAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Binds the play queue, one row per entry, the playing one in the theme colour. A drag moves the
 * entry in the queue and keeps HomeActivity.queueIndex on the playing entry; a swipe asks the host
 * to remove the entry.
 */
public class QueueAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    /**
     * Not a copy: this is the list the fragment passes in from playQueue, so moves made here
     * reorder the queue itself.
     */
    private List<PlaylistEntry> items;
    private Context context;
    final ViewPlaylistFragment fragment;
    /**
     * One loader serves every row, and it decodes art on the calling thread while rows bind.
     */
    ImageLoader imageLoader;

    public QueueAdapter(List<PlaylistEntry> items, ViewPlaylistFragment fragment, Context context) {
        this.items = items;
        this.fragment = fragment;
        this.context = context;
        this.imageLoader = new ImageLoader(context);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removing and then inserting at toPosition shifts the entries between the two positions
        // by one. For example, [A,B,C,D] moved from 0 to 2 becomes [B,C,A,D].
        PlaylistEntry moved = items.remove(fromPosition);
        items.add(toPosition, moved);
        // Reported as a move rather than a full rebind, so only the moved row animates.
        notifyItemMoved(fromPosition, toPosition);

        // The playing entry keeps its index: it moves itself, or shifts by one when an entry
        // crosses it. Moving 1 to 3 while 2 plays makes it 1.
        if (fromPosition == HomeActivity.queueIndex)
            HomeActivity.queueIndex = toPosition;
        else if (fromPosition < HomeActivity.queueIndex && toPosition >= HomeActivity.queueIndex)
            HomeActivity.queueIndex--;
        else if (fromPosition > HomeActivity.queueIndex && toPosition <= HomeActivity.queueIndex)
            HomeActivity.queueIndex++;
        // The swipe guard follows the playing entry to its new index.
        HomeActivity.unswipeableItem = HomeActivity.queueIndex;

        // playlistCallbacks is used without a null check, so the host must implement
        // PlaylistCallbacks.
        fragment.playlistCallbacks.onPlaylistChanged();
    }

    @Override
    public void onItemDismiss(int position) {
        // The host removes the entry from the queue and fixes queueIndex.
        fragment.playlistCallbacks.removeItem(position);
        // The row is removed after the host has changed the list, so the item count and the rows
        // agree.
        notifyItemRemoved(position);
        // Read after removeItem, so it takes the index the host has just adjusted.
        HomeActivity.unswipeableItem = HomeActivity.queueIndex;
    }

    /**
     * Each holder is given this adapter. The row is inflated without being attached to parent, as
     * RecyclerView requires.
     */
    public QueueViewHolder createHolder(ViewGroup parent, int viewType) {
        return new QueueViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_queue, parent, false));
    }

    public void bindHolder(QueueViewHolder holder, int position) {
        PlaylistEntry entry = items.get(position);

        // Song entries show title and artist. Source entries show their title.
        if (entry.isSong()) {
            Song song = entry.getSong();
            // The file is opened and its art decoded on the main thread while the row binds.
            imageLoader.displayImage(song.getPath(), holder.thumbnail);
            holder.titleText.setText(song.getTitle());
            holder.subtitleText.setText(song.getArtist());
        } else {
            PlaybackSource source = entry.getSource();
            // Picasso resizes the image to 100x100 px and shows the default music image both while
            // loading and on failure.
            Picasso.with(context)
                    .load(source.getImageUrl())
                    .resize(100, 100)
                    .placeholder(R.drawable.ic_defaultmusic)
                    .error(R.drawable.ic_defaultmusic)
                    .into(holder.thumbnail);
            holder.titleText.setText(source.getTitle());
            // Cleared on purpose, because a recycled holder may still show an artist from a song
            // row.
            holder.subtitleText.setText("");
        }

        // Both branches set a colour, so a recycled row that once showed the playing entry loses
        // the theme colour.
        if (position == HomeActivity.queueIndex)
            holder.titleText.setTextColor(HomeActivity.themeColor);
        else
            holder.titleText.setTextColor(0xff212121);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders come only from createHolder, so the cast always holds.
        bindHolder((QueueViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Turns the recently played entries into rows and applies drag and swipe gestures back to that
 * list. The fragment passes HomeActivity.recentlyPlayed.getEntries() as the list, so moves and
 * removals edit it in place. Each change then starts a SaveRecentsTask in the background. A swipe
 * in the first ten rows also rebuilds HomeActivity.topRecents and refreshes the home screen
 * adapter. The context passed in must be a HomeActivity.
 */
package apps.ee.player.mp3player.fragments.RecentsFragment;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.activities.SaveRecentsTask;
import apps.ee.player.mp3player.images.ImageLoader;
import apps.ee.player.mp3player.model.PlaybackSource;
import apps.ee.player.mp3player.model.PlaylistEntry;
import apps.ee.player.mp3player.model.Song;
import apps.ee.player.mp3player.recycler.ItemTouchAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecentsAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    /**
     * Rows in display order. onItemMove and onItemDismiss edit this list in place.
     */
    private List<PlaylistEntry> items;
    private final ViewHolderListener listener;
    private Context context;
    /**
     * Needed to refresh topRecentsAdapter after an early row is removed.
     */
    HomeActivity homeActivity;

    /**
     * The fragment, told after each swipe removal.
     */
    DataChangeListener updateListener;
    ImageLoader imageLoader;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecentsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RecentsAdapter(List<PlaylistEntry> items, RecentsFragment listener, Context context) {
        this.items = items;
        this.listener = listener;
        this.updateListener = listener;
        this.context = context;
        // This cast throws ClassCastException for any context that is not a HomeActivity.
        this.homeActivity = (HomeActivity) context;
        this.imageLoader = new ImageLoader(context);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Remove then insert at toPosition. Moving row 1 to 3 in [A,B,C,D,E] gives [A,C,D,B,E].
        PlaylistEntry moved = items.remove(fromPosition);
        items.add(toPosition, moved);
        notifyItemMoved(fromPosition, toPosition);

        // THREAD_POOL_EXECUTOR lets the save run alongside other AsyncTasks rather than waiting in
        // the default serial queue.
        new SaveRecentsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onItemDismiss(int position) {
        items.remove(position);
        notifyItemRemoved(position);

        // the first ten recents are mirrored in the home screen list
        if (position < 10) {
            HomeActivity.topRecents.clear();
            // Copies at most ten entries, fewer if the list is shorter. It reads recentlyPlayed
            // after the removal above, so the copy reflects the removal when items is that same
            // list.
            for (int i = 0; i < Math.min(10, HomeActivity.recentlyPlayed.getEntries().size()); i++) {
                HomeActivity.topRecents.add(HomeActivity.recentlyPlayed.getEntries().get(i));
            }
            this.homeActivity.topRecentsAdapter.notifyDataSetChanged();
        }

        // Told after every removal, whether or not the row was among the first ten.
        updateListener.onDataChanged();
        new SaveRecentsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public RecentsViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_2, parent, false);
        return new RecentsViewHolder(this, v);
    }

    public void bindItem(RecentsViewHolder holder, int position) {
        final PlaylistEntry item = items.get(position);

        // Song entries show title and artist. Source entries show their title.
        if (item.isSong()) {
            Song song = item.getSong();

            // Song art is loaded by file path. Source art is fetched from its URL below, scaled to
            // 100x100, with the default music icon shown while loading or on error.
            imageLoader.displayImage(song.getPath(), holder.thumbnail);

            holder.titleView.setText(song.getTitle());
            holder.artistView.setText(song.getArtist());
        } else {
            PlaybackSource source = item.getSource();

            Picasso.with(context)
                    .load(source.getImageUrl())
                    .resize(100, 100)
                    .placeholder(R.drawable.ic_defaultmusic)
                    .error(R.drawable.ic_defaultmusic)
                    .into(holder.thumbnail);

            holder.titleView.setText(source.getTitle());
            // Blanking the second line keeps a recycled holder from showing an artist left over
            // from an earlier song row.
            holder.artistView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

package apps.ee.player.mp3player.fragments.RecentsFragment;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.eo;
import android.support.v7.widget.fy;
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

import com.b.a.ao;

import java.util.List;

/**
 * Binds the recents list and saves it in the background after every move or dismissal.
 */
public class RecentsAdapter extends eo implements ItemTouchAdapter {

    private List<PlaylistEntry> items;
    private final ViewHolderListener listener;
    private Context context;
    HomeActivity homeActivity;

    DataChangeListener updateListener;
    ImageLoader storage;

    @Override
    public void a(fy holder, int position) {
        bindItem((RecentsViewHolder) holder, position);
    }

    @Override
    public fy b(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    /**
     * context must be a HomeActivity, otherwise the cast throws ClassCastException.
     */
    public RecentsAdapter(List<PlaylistEntry> items, RecentsFragment listener, Context context) {
        this.items = items;
        this.listener = listener;
        this.updateListener = listener;
        this.context = context;
        this.homeActivity = (HomeActivity) context;
        this.storage = new ImageLoader(context);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Remove then insert: moving 1 to 3 in [A,B,C,D,E] gives [A,C,D,B,E]. A save task starts
        // on every move.
        PlaylistEntry prev = items.remove(fromPosition);
        items.add(toPosition, prev);
        b(fromPosition, toPosition);

        new SaveRecentsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onItemDismiss(int position) {
        items.remove(position);
        f(position);

        // the first ten recents are mirrored in the home screen list
        if (position < 10) {
            HomeActivity.topRecents.clear();
            // With fewer than ten left, topRecents holds all of them.
            for (int i = 0; i < Math.min(10, HomeActivity.recentlyPlayed.getList().size()); i++) {
                HomeActivity.topRecents.add(HomeActivity.recentlyPlayed.getList().get(i));
            }
            this.homeActivity.topRecentsAdapter.g();
        }

        updateListener.onDataChanged();
        new SaveRecentsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public RecentsViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_2, parent, false);
        return new RecentsViewHolder(this, v);
    }

    public void bindItem(RecentsViewHolder holder, int position) {
        final PlaylistEntry item = items.get(position);

        // Song entries show album and artist. Source entries show their title.
        if (item.isSelected()) {
            Song song = item.getSong();

            storage.displayImage(song.getPath(), holder.thumbnail);

            holder.titleView.setText(song.getAlbum());
            holder.urlView.setText(song.getArtist());
        } else {
            PlaybackSource s = item.getSource();

            ao.a(context)
                    .a(s.getImageUrl())
                    .b(100, 100)
                    .b(R.drawable.ic_defaultmusic)
                    .a(R.drawable.ic_defaultmusic)
                    .a(holder.thumbnail);

            holder.titleView.setText(s.getTitle());
            // Rows are reused, so the subtitle is cleared or a previous song's artist would
            // remain.
            holder.urlView.setText("");
        }
    }

    @Override
    public int a() {
        return items.size();
    }
}

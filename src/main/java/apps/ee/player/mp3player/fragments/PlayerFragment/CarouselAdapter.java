/*
 * Has no list of its own. Every count and bind reads HomeActivity.playQueue and
 * HomeActivity.queueIndex directly, so refresh, which rebinds every row, must be called after
 * either changes. Local songs get their art through ImageLoader, and stream entries through
 * Picasso with the default music icon as placeholder and fallback.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.images.ImageLoader;
import apps.ee.player.mp3player.model.PlaylistEntry;

import com.squareup.picasso.Picasso;

/**
 * Art of every entry of HomeActivity.playQueue for the player's carousel: a song's embedded art,
 * or a stream's image. The playing entry (queueIndex) is opaque, the others faded.
 */
public class CarouselAdapter extends RecyclerView.Adapter<CarouselViewHolder> {
    final Context context;
    final ImageLoader imageLoader;

    public CarouselAdapter(Context context) {
        this.context = context;
        // Built from the constructor's context, which is also used for inflation and Picasso.
        this.imageLoader = new ImageLoader(context);
    }

    /**
     * Rebinds all rows after the queue or its order changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarouselViewHolder(LayoutInflater.from(context).inflate(R.layout.item_player_carousel, parent, false));
    }

    @Override
    public void onBindViewHolder(CarouselViewHolder holder, int position) {
        // Positions map one to one onto the queue's entries.
        PlaylistEntry entry = HomeActivity.playQueue.getEntries().get(position);
        // An entry with a Song is a local file; otherwise its PlaybackSource supplies an image
        // URL.
        if (entry.getSong() != null) {
            imageLoader.displayImage(entry.getSong().getPath(), holder.artView);
        } else {
            Picasso.with(context).load(entry.getSource().getImageUrl()).placeholder(R.drawable.ic_defaultmusic).error(R.drawable.ic_defaultmusic).into(holder.artView);
        }
        // Alpha is set on every bind because recycled views keep their old alpha. With queueIndex
        // 2, position 2 gets 1.0 and positions 0, 1 and 3 get 0.4.
        holder.itemView.setAlpha(position == HomeActivity.queueIndex ? 1f : 0.4f);
    }

    @Override
    public int getItemCount() {
        // Reads the live queue size, so the carousel stays in step only if refresh follows queue
        // changes.
        return HomeActivity.playQueue.getEntries().size();
    }
}

/*
 * Binds the fragment's song list to rows that show title, artist, a thumbnail and a checkbox. The
 * list is held by reference, so the fragment's in-place edits followed by notifyDataSetChanged are
 * what refresh it. Checkbox state is not stored per row but read fresh from
 * HomeActivity.selectedSongs on every bind, which is what lets a rebind reflect taps and clears.
 */
package apps.ee.player.mp3player.fragments.NewPlaylistFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.images.ImageLoader;
import apps.ee.player.mp3player.model.Song;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter {
    private Context context;
    ImageLoader imageLoader;
    private List<Song> songs;

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    /**
     * Inflates list_item_5 without attaching it to the parent, because RecyclerView adds the row
     * itself.
     */
    public PlaylistViewHolder createHolder(ViewGroup parent, int viewType) {
        return new PlaylistViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_5, parent, false));
    }

    public void bindHolder(PlaylistViewHolder holder, int position) {
        Song song = this.songs.get(position);
        // The first line shows the title and the second line the artist.
        holder.titleText.setText(song.getTitle());
        holder.artistText.setText(song.getArtist());
        // Both branches set the checkbox because rows are recycled; a reused view would otherwise
        // keep the previous song's check.
        if (HomeActivity.selectedSongs.contains(this.songs.get(position))) {
            holder.selectedCheckBox.setChecked(true);
        } else {
            holder.selectedCheckBox.setChecked(false);
        }
        // Hands the song's file path and the row's image view to ImageLoader for the thumbnail.
        this.imageLoader.displayImage(song.getPath(), holder.thumbnail);
    }

    public PlaylistAdapter(List<Song> songs, Context context) {
        this.songs = songs;
        this.context = context;
        // One ImageLoader per adapter, built from the context passed in by the fragment.
        this.imageLoader = new ImageLoader(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        bindHolder((PlaylistViewHolder) viewHolder, position);
    }
}

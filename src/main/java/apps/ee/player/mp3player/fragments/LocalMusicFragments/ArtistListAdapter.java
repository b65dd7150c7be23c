/*
 * Feeds the artist list. The framework's create and bind calls delegate to typed createHolder and
 * bindHolder, which inflate list_item_artist and fill in each artist's name and song count.
 * Artists are Album objects grouped by artist.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.model.Album;

import java.util.List;

/**
 * One row per artist (an Album named after the artist): the name and how many songs it has. The
 * list is held by reference.
 */
public class ArtistListAdapter extends RecyclerView.Adapter
{
    private List<Album> artists;

    public ArtistListAdapter(List<Album> artists)
    {
        this.artists = artists;
    }

    public ArtistViewHolder createHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new ArtistViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_artist, parent, false));
    }

    public void bindHolder(ArtistViewHolder holder, int position)
    {
        Album artist = artists.get(position);
        holder.nameText.setText(artist.getName());
        // "1 Song", "3 Songs"
        int count = artist.getSongs().size();
        // Only a count of exactly one is singular: 0 gives "0 Songs", 1 gives "1 Song", 12 gives
        // "12 Songs".
        holder.countText.setText(count + (count == 1 ? " Song" : " Songs"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // The cast holds because onCreateViewHolder only ever creates ArtistViewHolder.
        bindHolder((ArtistViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount()
    {
        // Read on every call, so the count follows the shared list.
        return artists.size();
    }
}

/*
 * Looks up the name and count views once, when a row is inflated, so ArtistListAdapter.bindHolder
 * can fill them on every rebind.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import apps.ee.player.mp3player.R;

/**
 * Holds the views of one list_item_artist row.
 */
public class ArtistViewHolder extends RecyclerView.ViewHolder
{
    final ArtistListAdapter adapter;
    TextView nameText;
    TextView countText;

    public ArtistViewHolder(ArtistListAdapter adapter, View view)
    {
        super(view);
        this.adapter = adapter;
        this.nameText = (TextView) view.findViewById(R.id.artist_row_name);
        this.countText = (TextView) view.findViewById(R.id.artist_row_count);
    }
}

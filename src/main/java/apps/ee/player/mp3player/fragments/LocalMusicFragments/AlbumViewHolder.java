/*
 * Looks up the art and name views once, when a card is inflated, so AlbumGridAdapter.bindHolder
 * can fill them on every rebind without searching the view tree again.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.ee.player.mp3player.R;

/**
 * Holds the views of one list_item_album card.
 */
public class AlbumViewHolder extends RecyclerView.ViewHolder
{
    final AlbumGridAdapter adapter;
    ImageView albumArt;
    TextView nameText;

    public AlbumViewHolder(AlbumGridAdapter adapter, View view)
    {
        super(view);
        this.adapter = adapter;
        this.albumArt = (ImageView) view.findViewById(R.id.album_card_art);
        this.nameText = (TextView) view.findViewById(R.id.album_card_name);
    }
}

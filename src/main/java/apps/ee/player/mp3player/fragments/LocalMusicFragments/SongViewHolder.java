/*
 * Looks up the thumbnail, title and artist views once, when a row is inflated, so
 * SongListAdapter.bindHolder only has to fill them on every rebind.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.ee.player.mp3player.R;

/**
 * Holds the views of one list_item_song row.
 */
public class SongViewHolder extends RecyclerView.ViewHolder
{
    final SongListAdapter adapter;
    ImageView thumbnail;
    TextView titleText;
    TextView artistText;

    public SongViewHolder(SongListAdapter adapter, View view)
    {
        super(view);
        this.adapter = adapter;
        this.thumbnail = (ImageView) view.findViewById(R.id.song_row_art);
        this.titleText = (TextView) view.findViewById(R.id.song_row_title);
        this.artistText = (TextView) view.findViewById(R.id.song_row_artist);
    }
}

package apps.ee.player.mp3player.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.ee.player.mp3player.R;

/**
 * Looks up title, count and bottom bar views from playlist_item_card_holder. An id missing there
 * leaves its field null.
 */
public class PlaylistCardViewHolder extends RecyclerView.ViewHolder {
    final PlaylistCardAdapter adapter;
    RelativeLayout bottomHolder;
    TextView songCountView;
    TextView titleView;

    public PlaylistCardViewHolder(PlaylistCardAdapter playlistCardAdapter, View view) {
        super(view);
        this.adapter = playlistCardAdapter;
        this.titleView = (TextView) view.findViewById(R.id.playlist_card_title);
        this.songCountView = (TextView) view.findViewById(R.id.playlist_num_songs);
        this.bottomHolder = (RelativeLayout) view.findViewById(R.id.playlist_bottomHolder);
    }
}

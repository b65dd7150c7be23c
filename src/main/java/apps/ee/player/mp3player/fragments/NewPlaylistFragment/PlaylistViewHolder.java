/*
 * Holds the four child views of a list_item_5 row, looked up once when the row is inflated, so
 * bindHolder can fill them without searching the layout again.
 */
package apps.ee.player.mp3player.fragments.NewPlaylistFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import apps.ee.player.mp3player.R;

public class PlaylistViewHolder extends RecyclerView.ViewHolder {
    final PlaylistAdapter adapter;
    ImageView thumbnail;
    CheckBox selectedCheckBox;
    TextView titleText;
    TextView artistText;

    public PlaylistViewHolder(PlaylistAdapter playlistAdapter, View view) {
        super(view);
        this.adapter = playlistAdapter;
        this.thumbnail = view.findViewById(R.id.img_2);
        this.titleText = view.findViewById(R.id.title_2);
        // The artist text goes into the view with id url_2; bindHolder writes the artist there.
        this.artistText = view.findViewById(R.id.url_2);
        this.selectedCheckBox = view.findViewById(R.id.is_selected_checkbox);
    }
}

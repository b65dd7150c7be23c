/*
 * Looks up a row's views once, when the holder is created, so bindHolder only sets their contents.
 * songNames has exactly three slots, matching the three-item bound in bindHolder, and moreLabel is
 * the row's name5 view.
 */
package apps.ee.player.mp3player.fragments.AllFoldersFragment;

import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;

public class PlaylistViewHolder extends RecyclerView.ViewHolder {
    final PlaylistAdapter adapter;

    ImageView albumArt;
    TextView folderName;
    TextView[] songNames;
    TextView moreLabel;

    public PlaylistViewHolder(PlaylistAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        songNames = new TextView[3];

        ImageView choiceImage = (ImageView) itemView.findViewById(R.id.image1);
        // The tint uses HomeActivity.themeColor as read at holder creation; SRC_ATOP keeps the
        // drawable's own shape and alpha, and holders created earlier keep the colour they had
        // then.
        choiceImage.getDrawable().setColorFilter(HomeActivity.themeColor, PorterDuff.Mode.SRC_ATOP);

        albumArt = (ImageView) itemView.findViewById(R.id.image3);
        folderName = (TextView) itemView.findViewById(R.id.playlist_name);
        songNames[0] = (TextView) itemView.findViewById(R.id.name1);
        songNames[1] = (TextView) itemView.findViewById(R.id.name2);
        songNames[2] = (TextView) itemView.findViewById(R.id.name3);
        moreLabel = (TextView) itemView.findViewById(R.id.name5);
    }
}

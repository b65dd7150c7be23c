/*
 * Holds one recents row's thumbnail, title and subtitle views. It gives drag feedback by giving
 * the row a light gray background and a 12-unit lift while it is picked up, then removing both
 * when it is released.
 */
package apps.ee.player.mp3player.fragments.RecentsFragment;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.recycler.ItemTouchViewHolder;

public class RecentsViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

    final RecentsAdapter adapter;
    ImageView thumbnail;
    TextView titleView;
    TextView artistView;

    public RecentsViewHolder(RecentsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.thumbnail = (ImageView) itemView.findViewById(R.id.img_2);
        this.titleView = (TextView) itemView.findViewById(R.id.title_2);
        // The subtitle view holds the artist for songs and is blanked for sources.
        this.artistView = (TextView) itemView.findViewById(R.id.url_2);
    }

    @Override
    public void onItemSelected() {
        this.itemView.setBackgroundColor(Color.parseColor("#ececec"));
        // setTranslationZ exists only from API 21, so older devices get just the color change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) this.itemView.setTranslationZ(12f);
    }

    @Override
    public void onItemCleared() {
        // Drops the highlight and the lift back to zero.
        this.itemView.setBackgroundColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) this.itemView.setTranslationZ(0f);
    }
}

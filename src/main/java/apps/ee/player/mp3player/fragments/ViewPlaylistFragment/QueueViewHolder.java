/*
 * ViewHolder for one queue row. It caches the art, title and subtitle views for
 * QueueAdapter.bindHolder. As an ItemTouchViewHolder it highlights the row when a drag or swipe
 * starts and restores it when the gesture ends. onItemSelected and onItemCleared come in pairs,
 * and the second undoes exactly what the first changed.
 */
package apps.ee.player.mp3player.fragments.ViewPlaylistFragment;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.recycler.ItemTouchViewHolder;

/**
 * Holds the views of one list_item_queue row, and lifts the row while it is dragged or swiped.
 */
public class QueueViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

    final QueueAdapter adapter;
    ImageView thumbnail;
    TextView titleText;
    TextView subtitleText;

    public QueueViewHolder(QueueAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.thumbnail = (ImageView) itemView.findViewById(R.id.queue_row_art);
        this.titleText = (TextView) itemView.findViewById(R.id.queue_row_title);
        this.subtitleText = (TextView) itemView.findViewById(R.id.queue_row_subtitle);
    }

    @Override
    public void onItemSelected() {
        // Light grey highlight and a 12 px lift. translationZ exists only from API 21.
        itemView.setBackgroundColor(Color.parseColor("#ececec"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) itemView.setTranslationZ(12f);
    }

    @Override
    public void onItemCleared() {
        // Back to white with no lift, which assumes the row's normal background is white.
        itemView.setBackgroundColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) itemView.setTranslationZ(0f);
    }
}

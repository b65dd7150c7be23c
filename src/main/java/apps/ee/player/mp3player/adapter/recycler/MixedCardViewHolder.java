package apps.ee.player.mp3player.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.ee.player.mp3player.R;

/**
 * Same lookups as CardViewHolder, since both inflate item_card_layout2. Keep the ids in step with
 * that layout.
 */
public class MixedCardViewHolder extends RecyclerView.ViewHolder {
    final MixedCardAdapter adapter;
    ImageView backImage;
    RelativeLayout bottomHolder;
    TextView titleView;
    TextView artistView;

    public MixedCardViewHolder(MixedCardAdapter mixedCardAdapter, View view) {
        super(view);
        this.adapter = mixedCardAdapter;
        this.backImage = (ImageView) view.findViewById(R.id.backImage);
        this.titleView = (TextView) view.findViewById(R.id.card_title);
        this.artistView = (TextView) view.findViewById(R.id.card_artist);
        this.bottomHolder = (RelativeLayout) view.findViewById(R.id.bottomHolder);
    }
}

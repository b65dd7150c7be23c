package apps.ee.player.mp3player.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.ee.player.mp3player.R;

/**
 * Looks up the card's child views once so binding skips findViewById. The ids must exist in
 * item_card_layout2.
 */
public class CardViewHolder extends RecyclerView.ViewHolder {
    final CardAdapter adapter;
    ImageView backImage;
    RelativeLayout bottomHolder;
    TextView titleView;
    TextView artistView;

    public CardViewHolder(CardAdapter cardAdapter, View view) {
        super(view);
        this.adapter = cardAdapter;
        this.backImage = (ImageView) view.findViewById(R.id.backImage);
        this.titleView = (TextView) view.findViewById(R.id.card_title);
        this.artistView = (TextView) view.findViewById(R.id.card_artist);
        this.bottomHolder = (RelativeLayout) view.findViewById(R.id.bottomHolder);
    }
}

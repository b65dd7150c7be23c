/*
 * Finds the carousel tile's ImageView once, so CarouselAdapter can load art into it on every bind.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import apps.ee.player.mp3player.R;

/**
 * One art tile of the player's carousel.
 */
class CarouselViewHolder extends RecyclerView.ViewHolder {
    final ImageView artView;

    CarouselViewHolder(View itemView) {
        super(itemView);
        artView = (ImageView) itemView.findViewById(R.id.carousel_art);
    }
}

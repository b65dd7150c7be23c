/*
 * A horizontal RecyclerView. onMeasure pads both sides so a tile at the padding start sits in the
 * middle, setCurrentPosition scrolls an entry to that spot, and setTransparency refades the tiles
 * on screen without rebinding them.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;

/**
 * The full player's horizontal strip of the queue's art. The playing entry (queueIndex) is shown
 * opaque, the others faded.
 */
public class CarouselView extends RecyclerView {

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebinds every row from the queue, then jumps to position.
     */
    public void reload(int position) {
        // Rebinds before scrolling so the jump uses the current queue length.
        getAdapter().notifyDataSetChanged();
        setCurrentPosition(position);
    }

    /**
     * Offset 0 puts the item's start at the padding start, which onMeasure's padding places so the
     * tile is centred. This requires a LinearLayoutManager.
     */
    public void setCurrentPosition(int position) {
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /**
     * Side padding (drawn over, clipToPadding is off) that puts a tile at the padding start in the
     * middle, so even the first and last entries can be centred.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Example: a width of 1080 px with a 300 px tile gives (1080 - 300) / 2 = 390 px on each
        // side. If the tile is wider than the view, max clamps the padding to 0.
        int side = Math.max(0, (MeasureSpec.getSize(widthSpec) - getResources().getDimensionPixelSize(R.dimen.player_carousel_tile)) / 2);
        setPadding(side, 0, side, 0);
        // The padding is set before super.onMeasure so the measurement already includes it.
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Fades the rows on screen that are not the playing entry.
     */
    public void setTransparency() {
        // Only the children currently laid out are visited; off-screen rows get their alpha when
        // CarouselAdapter binds them.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setAlpha(getChildAdapterPosition(child) == HomeActivity.queueIndex ? 1f : 0.4f);
        }
    }
}

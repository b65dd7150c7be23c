/*
 * Gives each grid item left and right offsets from its column, its adapter position modulo
 * spanCount, so every column loses the same width to gaps. With includeEdge the outer sides and
 * the top row also get spacing and every item gets a bottom offset; without it only inner gaps and
 * rows after the first get spacing.
 */
package apps.ee.player.mp3player.recycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With spanCount 3 and spacing 12, columns 0, 1 and 2 get left/right 12/4, 8/8 and
            // 4/12, so each gap between items adds up to 12. Integer division truncates, so
            // spacing that is not a multiple of spanCount gives slightly uneven pixels.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // With spanCount 3 and spacing 12, columns 0, 1 and 2 get left/right 0/8, 4/4 and 8/0,
            // so outer sides get nothing and inner gaps still add up to 12.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}

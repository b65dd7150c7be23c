/*
 * Item-touch listener that passes every event the RecyclerView offers into a GestureDetector
 * backed by RowGestureListener. Taps are recognised here from the detector's return value. Long
 * presses arrive when RowGestureListener calls onItemLongClick. Both report the child view under
 * the finger along with its adapter position and item id, and the boolean results of the abstract
 * methods are ignored.
 */
package apps.ee.player.mp3player.listeners;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a tap or a long press on a row of the RecyclerView into onItemClick or onItemLongClick,
 * with the row's view, adapter position and item id. Subclasses say what a row does.
 */
public abstract class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    /**
     * Also read by RowGestureListener to find the row under a long press.
     */
    final RecyclerView recyclerView;
    final GestureDetector gestureDetector;

    public RecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new RowGestureListener(this));
        // Without double taps, every tap is reported at once, a quick second tap included.
        this.gestureDetector.setOnDoubleTapListener(null);
    }

    public abstract boolean onItemClick(RecyclerView recyclerView, View view, int position, long id);

    public abstract boolean onItemLongClick(RecyclerView recyclerView, View view, int position, long id);

    /**
     * The detector sees every event of the gesture. A tap on a row is reported when the finger
     * lifts; the gesture is never taken, so the list's other item-touch listeners (an
     * ItemTouchHelper) see the finger lift too.
     */
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Looked up on every event, before the detector runs. A tap in the empty space below the
        // last row finds no child and reports nothing.
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (this.gestureDetector.onTouchEvent(motionEvent) && childView != null) {
            // getChildItemId gives NO_ID unless the adapter has stable ids, and the position can
            // be NO_POSITION for a row that is being removed.
            onItemClick(recyclerView, childView, recyclerView.getChildAdapterPosition(childView), recyclerView.getChildItemId(childView));
        }
        return false;
    }

    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

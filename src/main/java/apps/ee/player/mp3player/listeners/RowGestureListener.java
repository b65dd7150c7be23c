/*
 * Gesture callbacks for RecyclerItemClickListener's detector. They reach the listener's
 * RecyclerView through the listener field.
 */
package apps.ee.player.mp3player.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * The gestures RecyclerItemClickListener needs: a tap is claimed (the listener then reports it),
 * and a long press on a row is reported to the listener here.
 */
class RowGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemClickListener listener;

    RowGestureListener(RecyclerItemClickListener recyclerItemClickListener) {
        this.listener = recyclerItemClickListener;
    }

    /**
     * Returning true makes the detector's onTouchEvent return true on the finger lift, which
     * RecyclerItemClickListener treats as a tap.
     */
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    public void onLongPress(MotionEvent motionEvent) {
        // The event holds the down coordinates, so the row found is the one first pressed.
        View childView = this.listener.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (childView != null) {
            this.listener.onItemLongClick(this.listener.recyclerView, childView, this.listener.recyclerView.getChildAdapterPosition(childView), this.listener.recyclerView.getChildItemId(childView));
        }
    }
}

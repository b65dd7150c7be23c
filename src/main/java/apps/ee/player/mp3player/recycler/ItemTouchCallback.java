/*
 * Maps ItemTouchHelper gestures onto an ItemTouchAdapter: drags report moves and swipes report
 * dismissals, both by adapter position. Selection start and end go to the holder itself, so every
 * holder of the attached list must implement ItemTouchViewHolder. The allowed movements come from
 * three static HomeActivity flags read on every call, and a long press starts a drag.
 */
package apps.ee.player.mp3player.recycler;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import apps.ee.player.mp3player.activities.HomeActivity;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    private final ItemTouchAdapter adapter;

    public ItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        int dragFlags, swipeFlags;
        // The item at unswipeableItem, while unswipeableItemEnabled is set, can only be dragged up
        // or down and never swiped; this check comes before dragDisabled.
        if(viewHolder.getAdapterPosition() == HomeActivity.unswipeableItem && HomeActivity.unswipeableItemEnabled){
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }
        else if(HomeActivity.dragDisabled){
            dragFlags = 0;
            swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        }else{
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());

        // Returning true tells ItemTouchHelper the move was carried out, so it keeps tracking the
        // dragged holder at its new position.
        return true;
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }


    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null holder for the idle state, so the cast and callback happen
        // only when a drag or swipe begins.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }


    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
        // Called after ItemTouchHelper's own cleanup, once the drag or swipe ends, so the holder
        // can undo what onItemSelected changed.
        itemViewHolder.onItemCleared();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }
}

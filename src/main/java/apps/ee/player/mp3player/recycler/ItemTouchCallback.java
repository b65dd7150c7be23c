package apps.ee.player.mp3player.recycler;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.a.g;
import android.support.v7.widget.fy;

import apps.ee.player.mp3player.activities.HomeActivity;

public class ItemTouchCallback extends g {

    private final ItemTouchAdapter adapter;

    public ItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int a(RecyclerView recyclerView, fy viewHolder) {

        int dragFlags, swipeFlags;
        // While unswipeableItemEnabled is set, the item at HomeActivity.unswipeableItem can be
        // dragged but never swiped. This check runs before dragDisabled, so that flag does not
        // stop this item from being dragged.
        if(viewHolder.d() == HomeActivity.unswipeableItem && HomeActivity.unswipeableItemEnabled){
            dragFlags = 3; // up | down
            return b(dragFlags, 0);
        }
        else if(HomeActivity.dragDisabled){
            dragFlags = 0;
            swipeFlags = 48; // start | end
        }else{
            dragFlags = 3; // up | down
            swipeFlags = 48; // start | end
        }
        return b(dragFlags, swipeFlags);
    }

    @Override
    public boolean b(RecyclerView recyclerView, fy source, fy target) {
        // Passes both positions to the adapter before reporting the move as accepted.
        adapter.onItemMove(source.f(), target.f());

        return true;
    }


    @Override
    public void a(fy viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.f());
    }


    @Override
    public void b(fy viewHolder, int actionState) {
        // 0 is the idle state
        if (actionState != 0) {
            // Any non-idle state marks the holder selected. The cast throws ClassCastException if
            // the holder does not implement ItemTouchViewHolder.
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }

        super.b(viewHolder, actionState);
    }


    @Override
    public void e(RecyclerView recyclerView, fy viewHolder) {
        super.e(recyclerView, viewHolder);

        // The same cast requirement applies here. The clear notice comes after the superclass
        // call.
        ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
        itemViewHolder.onItemCleared();
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean c() {
        return true;
    }
}

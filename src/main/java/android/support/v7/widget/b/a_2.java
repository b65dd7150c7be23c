package android.support.v7.widget.b;

import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;

// Forwards each list change callback to the wrapped RecyclerView.Adapter.
public abstract class a_2<T> extends SortedList.Callback<T> {
    /**
     * Set once in the constructor and never reassigned; if it is null, every callback below throws
     * NullPointerException.
     */
    final RecyclerView.Adapter a;

    public a_2(RecyclerView.Adapter target) {
        this.a = target;
    }

    @Override // android.support.v7.util.SortedList.Callback
    public void onInserted(int first, int second) {
        this.a.notifyItemRangeInserted(first, second);
    }

    @Override // android.support.v7.util.SortedList.Callback
    public void onRemoved(int first, int second) {
        this.a.notifyItemRangeRemoved(first, second);
    }

    @Override // android.support.v7.util.SortedList.Callback
    public void onMoved(int first, int second) {
        this.a.notifyItemMoved(first, second);
    }

    @Override // android.support.v7.util.SortedList.Callback
    public void onChanged(int first, int second) {
        this.a.notifyItemRangeChanged(first, second);
    }

    @Override // android.support.v7.util.SortedList.Callback
    public void onChanged(int first, int second, Object extra) {
        this.a.notifyItemRangeChanged(first, second, extra);
    }
}

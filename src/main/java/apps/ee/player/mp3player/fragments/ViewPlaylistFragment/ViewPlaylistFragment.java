/*
 * Queue screen that edits HomeActivity.playQueue through a QueueAdapter wrapped in an
 * ItemTouchHelper. Each time its view is created, it saves a snapshot of the current order into
 * HomeActivity.originalQueue. While the view exists it turns on the shared swipe guard and keeps
 * unswipeableItem equal to queueIndex; onDestroyView turns the guard off. Changes reach the host
 * through PlaylistCallbacks, taken from the host in onAttach. refreshAdapter lets the host resync
 * the rows after it replaces the queue.
 */
package apps.ee.player.mp3player.fragments.ViewPlaylistFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.recycler.ItemTouchCallback;
import apps.ee.player.mp3player.tagging.DensityUtils;

/**
 * Shows the play queue. Rows are dragged to reorder and swiped to remove, except the playing entry,
 * which cannot be swiped while this view is shown. The restore button puts back the queue as it
 * was when the view opened (HomeActivity.originalQueue).
 */
public class ViewPlaylistFragment extends Fragment {

    /**
     * Used by QueueAdapter for moves and removals. It is null when the host does not implement the
     * interface.
     */
    PlaylistCallbacks playlistCallbacks;
    FloatingActionButton restoreFab;
    RecyclerView recyclerView;
    QueueAdapter adapter;
    LinearLayoutManager layoutManager;
    ItemTouchHelper itemTouchHelper;
    RelativeLayout actionContainer;
    View bottomMargin;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not PlaylistCallbacks is only printed, and playlistCallbacks stays
            // null.
            playlistCallbacks = (PlaylistCallbacks) context;
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_playlist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keep the queue as it is now, so the restore button can restore it. The entries are
        // shared, only the order is kept.
        HomeActivity.originalQueue.getEntries().clear();
        // For example, a queue of A,B,C gives originalQueue A,B,C, and a later drag in playQueue
        // leaves the snapshot unchanged.
        HomeActivity.originalQueue.getEntries().addAll(HomeActivity.playQueue.getEntries());

        // The playing entry can be dragged but not swiped away.
        HomeActivity.unswipeableItem = HomeActivity.queueIndex;
        // Set again on every view creation, so coming back to this screen re-arms the guard that
        // onDestroyView turned off.
        HomeActivity.unswipeableItemEnabled = true;

        actionContainer = (RelativeLayout) view.findViewById(R.id.view_playlist_action_container);
        recyclerView = (RecyclerView) view.findViewById(R.id.view_playlist_recycler);
        restoreFab = (FloatingActionButton) view.findViewById(R.id.view_playlist_restore_fab);
        bottomMargin = view.findViewById(R.id.bottom_margin_layout_playlist);

        actionContainer.setBackgroundColor(HomeActivity.themeColor);

        // Reserves 65dp under the list while the player bar shows, and none when it is hidden.
        if (HomeActivity.playerHidden)
            bottomMargin.getLayoutParams().height = 0;
        else
            bottomMargin.getLayoutParams().height = DensityUtils.dpToPx(65, getContext());

        // The adapter edits HomeActivity.playQueue's own list.
        adapter = new QueueAdapter(HomeActivity.playQueue.getEntries(), this, getContext());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // The callback is given the adapter, whose ItemTouchAdapter methods apply the moves and
        // removals.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(adapter));
        // Rows can be dragged or swiped only once the helper is attached to this list.
        itemTouchHelper.attachToRecyclerView(recyclerView);

        restoreFab.setBackgroundTintList(ColorStateList.valueOf(HomeActivity.themeColor));
        restoreFab.setOnClickListener(new RestoreQueueClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The restore button scales in 500 ms after each resume.
        new Handler().postDelayed(new AnimateScaleRunnable(this), 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Other lists share ItemTouchCallback, so the guard ends with this view.
        HomeActivity.unswipeableItemEnabled = false;
    }

    /**
     * Rebinds the rows after the queue was replaced (restore) and moves the swipe guard to the
     * playing entry. Before the view exists only the swipe guard moves.
     */
    public void refreshAdapter() {
        HomeActivity.unswipeableItem = HomeActivity.queueIndex;
        // adapter stays null until onViewCreated has run.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}

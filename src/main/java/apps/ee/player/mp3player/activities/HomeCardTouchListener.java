/*
 * Routes a tap on one of the home screen's card rows to HomeActivity by the list key given at
 * construction; position indexes topRecents, favouriteTracks' songs or savedPlaylists' items, so
 * each card's row order must match its static list.
 */
package apps.ee.player.mp3player.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import apps.ee.player.mp3player.listeners.RecyclerItemClickListener;
import apps.ee.player.mp3player.model.PlaylistEntry;

/**
 * A tap on a home card: a recent plays, a favourite plays, a playlist replaces the queue and
 * plays from its first entry.
 */
class HomeCardTouchListener extends RecyclerItemClickListener {
    final HomeActivity activity;
    final String list;

    HomeCardTouchListener(HomeActivity homeActivity, RecyclerView recyclerView, String list) {
        super(recyclerView);
        this.activity = homeActivity;
        this.list = list;
    }

    /**
     * Any key other than "recent" or "favourite" is taken as the playlist card; an empty playlist
     * does nothing, yet the tap is still consumed by returning true.
     */
    public boolean onItemClick(RecyclerView recyclerView, View view, int position, long id) {
        if (this.list.equals("recent")) {
            this.activity.playEntry(HomeActivity.topRecents.get(position));
        } else if (this.list.equals("favourite")) {
            this.activity.insertAndPlay(new PlaylistEntry(true, HomeActivity.favouriteTracks.getSongs().get(position), null));
        } else if (HomeActivity.savedPlaylists.getItems().get(position).getTracks().size() > 0) {
            // Clearing before addAll leaves the queue holding exactly the playlist's tracks, so
            // playAt(0) starts its first track.
            HomeActivity.playQueue.getEntries().clear();
            HomeActivity.playQueue.getEntries().addAll(HomeActivity.savedPlaylists.getItems().get(position).getTracks());
            this.activity.playAt(0);
        }
        return true;
    }

    public boolean onItemLongClick(RecyclerView recyclerView, View view, int position, long id) {
        return true;
    }
}

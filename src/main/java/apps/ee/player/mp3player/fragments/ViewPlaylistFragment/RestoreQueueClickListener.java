/*
 * On a click, copies every entry of the shared HomeActivity.originalQueue into the cleared
 * HomeActivity.playQueue, in order. It then moves the static queueIndex to the start and tells the
 * fragment's playlistCallbacks that the playlist was reset.
 */
package apps.ee.player.mp3player.fragments.ViewPlaylistFragment;

import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;

class RestoreQueueClickListener implements View.OnClickListener {
    final ViewPlaylistFragment fragment;

    RestoreQueueClickListener(ViewPlaylistFragment viewPlaylistFragment) {
        this.fragment = viewPlaylistFragment;
    }

    @Override
    public void onClick(View v) {
        int n = HomeActivity.originalQueue.getEntries().size();
        HomeActivity.playQueue.getEntries().clear();

        // Replace the play queue with the saved entries
        for (int i = 0; i < n; i++)
            HomeActivity.playQueue.addEntry(HomeActivity.originalQueue.getEntries().get(i));

        // Index 0 is the first restored entry. The reset callback runs only after the queue is
        // rebuilt.
        HomeActivity.queueIndex = 0;
        fragment.playlistCallbacks.onPlaylistReset();

    }
}

/*
 * Replaces the whole play queue with the recently played entries and starts playback at a random
 * position. Nothing happens when the recents list is empty.
 */
package apps.ee.player.mp3player.fragments.RecentsFragment;

import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;

import java.util.Random;

class PlayAllListener implements View.OnClickListener {
    final RecentsFragment fragment;


    PlayAllListener(RecentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (HomeActivity.recentlyPlayed.getEntries().size() > 0) {
            // Clearing first means the queue ends up holding exactly the recents, in the same
            // order.
            HomeActivity.playQueue.getEntries().clear();
            for (int i = 0; i < HomeActivity.recentlyPlayed.getEntries().size(); i++) {
                HomeActivity.playQueue.getEntries().add(HomeActivity.recentlyPlayed.getEntries().get(i));
            }

            Random random = new Random();
            // nextInt needs a positive bound, and the size check above guarantees at least one
            // entry. For four entries the index is 0 to 3.
            int listIndex = random.nextInt(HomeActivity.playQueue.getEntries().size());

            fragment.actions.playAt(listIndex);
        }
    }
}

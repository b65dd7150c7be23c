/*
 * Forwards a tap on the add-to-queue icon to the host's RecentsActions, which the fragment stores
 * when it attaches.
 */
package apps.ee.player.mp3player.fragments.RecentsFragment;

import android.view.View;

class QueueButtonListener implements View.OnClickListener {
    final RecentsFragment fragment;


    QueueButtonListener(RecentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.actions.onAddToQueueClicked();
    }
}

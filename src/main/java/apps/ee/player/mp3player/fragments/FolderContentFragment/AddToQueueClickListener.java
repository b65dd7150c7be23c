/*
 * Forwards a tap on the add-to-queue icon to the host's onAddToQueue, reading the fragment's
 * listener field at the moment of the click.
 */
package apps.ee.player.mp3player.fragments.FolderContentFragment;

import android.view.View;

class AddToQueueClickListener implements View.OnClickListener
{
    final FolderContentFragment fragment;
    AddToQueueClickListener(FolderContentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.listener.onAddToQueue();
    }
}

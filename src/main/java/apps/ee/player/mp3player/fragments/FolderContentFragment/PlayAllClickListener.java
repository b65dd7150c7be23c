/*
 * Forwards a tap on the folder screen's play-all button to the host's onPlayAll through the
 * fragment's listener field.
 */
package apps.ee.player.mp3player.fragments.FolderContentFragment;

import android.view.View;

class PlayAllClickListener implements View.OnClickListener
{
    final FolderContentFragment fragment;
    PlayAllClickListener(FolderContentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.listener.onPlayAll();
    }
}

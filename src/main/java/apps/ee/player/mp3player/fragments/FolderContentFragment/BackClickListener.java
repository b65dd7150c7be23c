/*
 * Hands a tap on the back icon to the host activity's back handling, so it behaves like the system
 * back key.
 */
package apps.ee.player.mp3player.fragments.FolderContentFragment;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final FolderContentFragment fragment;
    BackClickListener(FolderContentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}

/*
 * Handles the folder screen's back button by calling onBackPressed on the activity that currently
 * hosts the given fragment.
 */
package apps.ee.player.mp3player.fragments.AllFoldersFragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final FolderFragment fragment;

    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }

    BackClickListener(FolderFragment fragment) {
        this.fragment = fragment;
    }
}

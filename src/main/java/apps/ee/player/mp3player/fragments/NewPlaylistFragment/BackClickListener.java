/*
 * Click handler for the screen's back button that passes the tap on to the hosting activity's own
 * back handling.
 */
package apps.ee.player.mp3player.fragments.NewPlaylistFragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final NewPlaylistFragment fragment;

    BackClickListener(NewPlaylistFragment newPlaylistFragment) {
        this.fragment = newPlaylistFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}

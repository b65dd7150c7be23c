/*
 * Back button handler for the album screen that forwards each click to the host activity's
 * onBackPressed.
 */
package apps.ee.player.mp3player.fragments.ViewAlbumFragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ViewAlbumFragment fragment;

    BackClickListener(ViewAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();

    }
}

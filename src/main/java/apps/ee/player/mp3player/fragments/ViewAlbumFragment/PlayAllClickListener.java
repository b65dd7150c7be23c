/*
 * Click handler whose only action is calling albumActions.toggleShuffle on the owning fragment; it
 * changes neither the queue nor any playback flag.
 */
package apps.ee.player.mp3player.fragments.ViewAlbumFragment;

import android.view.View;

class PlayAllClickListener implements View.OnClickListener {
    final ViewAlbumFragment fragment;

    PlayAllClickListener(ViewAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.albumActions.toggleShuffle();

    }
}

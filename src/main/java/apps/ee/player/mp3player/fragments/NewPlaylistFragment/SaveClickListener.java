/*
 * Save button handler that passes the save to the host activity through
 * PlaylistActionListener.savePlaylist().
 */
package apps.ee.player.mp3player.fragments.NewPlaylistFragment;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final NewPlaylistFragment fragment;

    SaveClickListener(NewPlaylistFragment newPlaylistFragment) {
        this.fragment = newPlaylistFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.listener.savePlaylist();
    }
}

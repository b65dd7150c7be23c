package apps.ee.player.mp3player.fragments.ViewAlbumFragment;

import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.model.PlaylistEntry;

class AddAllClickListener implements View.OnClickListener {
    final ViewAlbumFragment fragment;

    AddAllClickListener(ViewAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Replaces the whole queue with every song of libraryHolder, in list order, and then plays it. With
        // no songs the queue stays empty and playQueue is still called. queueIndex is not changed
        // here.
        HomeActivity.playQueue.getEntries().clear();
        for (int i = 0; i < HomeActivity.libraryHolder.getSongs().size(); i++)  {
            PlaylistEntry playlistEntry = new PlaylistEntry(true, HomeActivity.libraryHolder.getSongs().get(i), null);
            HomeActivity.playQueue.getEntries().add(playlistEntry);
        }

        fragment.albumActions.playQueue();
    }
}

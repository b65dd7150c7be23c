/*
 * Works on HomeActivity's shared static state: the background step moves the entry at queueIndex
 * to the head of recentlyPlayed and stages it, then onPostExecute on the UI thread rebuilds
 * topRecents and notifies the open adapters. Nothing reaches storage until the shared editor is
 * applied, as PlaybackSyncTask does.
 */
package apps.ee.player.mp3player.activities;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;
import apps.ee.player.mp3player.fragments.RecentsFragment.RecentsFragment;
import apps.ee.player.mp3player.fragments.ViewPlaylistFragment.ViewPlaylistFragment;
import apps.ee.player.mp3player.model.PlaylistEntry;

import java.util.List;

/**
 * Runs when an entry begins playing: moves it to the front of the recently played list (once),
 * stages that list, then refreshes the first ten recents the home screen shows.
 */
public class PlaybackStartTask extends AsyncTask<Void, Void, Void> {
    protected Void doInBackground(Void... voidArr) {
        try {
            // queueIndex must point into the queue; an index out of range throws, is caught below,
            // and leaves recents unchanged, while onPostExecute still rebuilds the home list.
            PlaylistEntry entry = HomeActivity.playQueue.getEntries().get(HomeActivity.queueIndex);
            List<PlaylistEntry> recents = HomeActivity.recentlyPlayed.getEntries();
            // The same song or stream is taken out, also a copy of its entry (a tap on a recent
            // queues a copy; entries loaded back at start are copies).
            for (int i = recents.size() - 1; i >= 0; i--)
                if (pathOf(recents.get(i)).equals(pathOf(entry)))
                    recents.remove(i);
            // Inserting at 0 after the removal keeps one entry per path; for example, recents [B,
            // A, C] with A playing becomes [A, B, C].
            recents.add(0, entry);
            // Only stages the edit; PlaybackSyncTask or HomeActivity applies it. Any error is
            // dropped.
            HomeActivity.editor.putString("recentlyPlayed", HomeActivity.gson.toJson(HomeActivity.recentlyPlayed));
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Keys an entry by its song's file path when it is a song, otherwise by its source's path, so
     * song and stream entries compare on the same kind of string.
     */
    static String pathOf(PlaylistEntry entry) {
        return entry.isSong() ? entry.getSong().getPath() : entry.getSource().getPath();
    }

    protected void onPostExecute(Void result) {
        // As RecentsAdapter does after a dismissal: with fewer than ten, topRecents holds all.
        HomeActivity.topRecents.clear();
        // With 25 recents the loop copies indices 0 to 9; with 3 it copies all three.
        for (int i = 0; i < Math.min(10, HomeActivity.recentlyPlayed.getEntries().size()); i++) {
            HomeActivity.topRecents.add(HomeActivity.recentlyPlayed.getEntries().get(i));
        }
        HomeActivity.topRecentsAdapter.notifyDataSetChanged();
        // An open recents screen rebinds too, or its rows would no longer be what a tap plays; an
        // open queue screen marks and guards the entry now playing.
        Fragment screen = ((HomeActivity) PlayerFragment.hostContext).getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // The screen in content_frame decides which extra adapter refreshes; this relies on
        // PlayerFragment.hostContext being the HomeActivity.
        if (screen instanceof RecentsFragment)
            ((RecentsFragment) screen).adapter.notifyDataSetChanged();
        else if (screen instanceof ViewPlaylistFragment)
            ((ViewPlaylistFragment) screen).refreshAdapter();
    }
}

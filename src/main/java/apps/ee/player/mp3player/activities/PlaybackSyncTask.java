/*
 * Serializes playQueue and queueIndex with HomeActivity's shared Gson into the shared editor off
 * the UI thread; the apply also flushes whatever PlaybackStartTask or SaveRecentsTask staged, and
 * any failure is silently swallowed.
 */
package apps.ee.player.mp3player.activities;

import android.os.AsyncTask;

/**
 * Runs when an entry begins playing: stages the queue and the playing index, then applies the
 * editor, so these and any edits staged before are written.
 */
public class PlaybackSyncTask extends AsyncTask<Void, Void, Void> {
    protected Void doInBackground(Void... voidArr) {
        try {
            HomeActivity.editor.putString("queue", HomeActivity.gson.toJson(HomeActivity.playQueue));
            HomeActivity.editor.putString("queueCurrentIndex", HomeActivity.gson.toJson(Integer.valueOf(HomeActivity.queueIndex)));
            HomeActivity.editor.apply();
        } catch (Exception e) {
        }
        return null;
    }
}

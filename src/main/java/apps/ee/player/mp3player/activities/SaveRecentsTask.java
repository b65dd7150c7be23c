/*
 * Writes through HomeActivity's shared editor, so the JSON reaches storage only when something
 * such as PlaybackSyncTask later applies that editor; a later stage of the same key replaces this
 * one.
 */
package apps.ee.player.mp3player.activities;

import android.os.AsyncTask;

/**
 * Stages the recently played list under "recentlyPlayed", where HomeActivity reads it back.
 */
public class SaveRecentsTask extends AsyncTask<Void, Void, Void> {
    protected Void doInBackground(Void... voidArr) {
        try {
            // Only stages the edit without committing or applying it. Any error is dropped.
            HomeActivity.editor.putString("recentlyPlayed", HomeActivity.gson.toJson(HomeActivity.recentlyPlayed));
        } catch (Exception e) {
        }
        return null;
    }
}

package apps.ee.player.mp3player.activities;

import android.os.AsyncTask;

public class SaveFavouritesTask extends AsyncTask<Void, Void, Void> {
    protected Void doInBackground(Void... voidArr) {
        // The flag skips this save while another is running. Errors are dropped, and the flag
        // resets after each attempt.
        if (!HomeActivity.favouritesSaving) {
            HomeActivity.favouritesSaving = true;
            try {
                HomeActivity.editor.putString("favouriteTracks", HomeActivity.gson.toJson(HomeActivity.favouriteTracks));
            } catch (Exception e) {
            }
            HomeActivity.favouritesSaving = false;
        }
        return null;
    }
}

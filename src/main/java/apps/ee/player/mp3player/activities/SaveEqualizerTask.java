package apps.ee.player.mp3player.activities;

import android.os.AsyncTask;

public class SaveEqualizerTask extends AsyncTask<Void, Void, Void> {
    protected Void doInBackground(Void... voidArr) {
        // The flag skips this save while another is running. Errors are dropped, and the flag
        // resets after the attempt.
        if (!HomeActivity.equalizerSaving) {
            HomeActivity.equalizerSaving = true;
            try {
                HomeActivity.editor.putString("equalizer", HomeActivity.gson.toJson(HomeActivity.equalizerSettings));
            } catch (Exception e) {
            }
            HomeActivity.equalizerSaving = false;
        }
        return null;
    }
}

package apps.ee.player.mp3player.activities;

import android.os.AsyncTask;

public class SaveQueueTask extends AsyncTask<Void, Void, Void> {
    final HomeActivity activity;

    public SaveQueueTask(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    protected Void doInBackground(Void... voidArr) {
        try {
            // Only stages the edit without committing or applying it. Any error is dropped.
            HomeActivity.editor.putString("queueCurrentIndex", HomeActivity.gson.toJson(Integer.valueOf(HomeActivity.queueIndex)));
        } catch (Exception e) {
        }
        return null;
    }
}

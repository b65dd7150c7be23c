package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.os.AsyncTask;

/**
 * Applies the theme colour off the UI thread, then sets the player's background to match.
 */
public class LoadTask extends AsyncTask<String, Void, String> {
    final PlayerFragment fragment;

    public LoadTask(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs fragment.loadInBackground off the UI thread. The result is always "done".
     */
    @Override
    protected String doInBackground(String... params) {
        return loadData(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onLoadFinished(result);
    }

    protected String loadData(String... params) {
        fragment.loadInBackground();
        return "done";
    }

    /**
     * Runs on the UI thread after the load. It dismisses the progress dialog, then posts the
     * background colour update.
     */
    protected void onLoadFinished(String result) {
        super.onPostExecute(result);
        fragment.progressDialog.dismiss();

        // Update theme color
        fragment.hostActivity.runOnUiThread(new ColorUpdateRunnable(this));
    }
}

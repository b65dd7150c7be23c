/*
 * Checks the device's active network through the ConnectivityManager of the activity it was built
 * with; HomeActivity uses it to decide whether to request the banner.
 */
package apps.ee.player.mp3player.activities;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the activity's device has a network to open links with.
 */
public class ActivityHelper {
    final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when the active network is connected or connecting, false when there is none.
     */
    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the check turns that
        // into false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}

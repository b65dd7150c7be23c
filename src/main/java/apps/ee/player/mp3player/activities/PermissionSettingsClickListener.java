/*
 * Builds an application-details settings intent whose data is a package URI naming the host
 * activity's package, and starts it from that activity.
 */
package apps.ee.player.mp3player.activities;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The snackbar's SETTING action: opens this app's page in the system settings, where the denied
 * permissions can be granted.
 */
class PermissionSettingsClickListener implements View.OnClickListener {
    final RuntimePermissionsActivity activity;

    PermissionSettingsClickListener(RuntimePermissionsActivity runtimePermissionsActivity) {
        this.activity = runtimePermissionsActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme plus the package name is what points the details screen at this
        // app.
        intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
        this.activity.startActivity(intent);
    }
}

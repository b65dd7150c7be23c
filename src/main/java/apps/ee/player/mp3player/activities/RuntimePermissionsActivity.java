package apps.ee.player.mp3player.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import apps.ee.player.mp3player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests runtime permissions and reports the outcome to subclasses through onPermissionGranted
 * or onPermissionDenied, passing the request code.
 */
public abstract class RuntimePermissionsActivity extends AppCompatActivity {
    public static final int PERMISSION_REQUEST_CODE = 100;

    public abstract void onPermissionDenied(int requestCode);

    public abstract void onPermissionGranted(int requestCode);

    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are 0 for granted and -1 for denied, so the sum is 0 only if every entry
        // was granted. For example, {0,-1,0} sums to -1.
        int resultSum = 0;
        for (int result : grantResults) {
            resultSum += result;
        }
        // An empty result array counts as a denial.
        if (grantResults.length <= 0 || resultSum != 0) {
            try {
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.runtime_permission_msg), Snackbar.LENGTH_LONG).setAction("SETTING", new PermissionSettingsClickListener(this)).setActionTextColor(Color.RED);
                ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.CYAN);
                snackbar.show();
                // Inside the try, so an exception while building the snackbar also skips
                // onPermissionDenied.
                onPermissionDenied(requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            onPermissionGranted(requestCode);
        }
    }

    /**
     * With nothing missing, the grant callback runs immediately. Otherwise the outcome arrives
     * later through onRequestPermissionsResult with the same code.
     */
    public void checkAndRequest(String[] permissions, int requestCode) {
        String[] denied = filterDenied(permissions);
        if (denied.length != 0) {
            int checkSum = 0;
            for (String permission : denied) {
                checkSum += ContextCompat.checkSelfPermission(this, permission);
            }
            if (checkSum != 0) {
                ActivityCompat.requestPermissions(this, denied, requestCode);
            } else {
                onPermissionGranted(requestCode);
            }
        } else {
            onPermissionGranted(requestCode);
        }
    }

    /**
     * Returns, in input order, the permissions whose check is nonzero. An empty array means all
     * are held.
     */
    public String[] filterDenied(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        return denied.toArray(new String[denied.size()]);
    }

    /**
     * Asks for all five permissions under code 100, the only code SplashActivity acts on.
     */
    public void requestAudioPermissions() {
        checkAndRequest(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
    }
}

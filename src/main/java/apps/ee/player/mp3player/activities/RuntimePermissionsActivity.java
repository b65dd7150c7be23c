package apps.ee.player.mp3player.activities;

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

    public abstract void onPermissionDenied(int i);

    public abstract void onPermissionGranted(int i);

    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Grant results are 0 for granted and -1 for denied, so the sum is 0 only if every entry
        // was granted. For example, {0,-1,0} sums to -1.
        int i2 = 0;
        for (int i3 : iArr) {
            i2 += i3;
        }
        // An empty result array counts as a denial.
        if (iArr.length <= 0 || i2 != 0) {
            try {
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.runtime_permission_msg), 0).setAction("SETTING", new PermissionSettingsClickListener(this)).setActionTextColor(-65536);
                ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(-16711681);
                snackbar.show();
                // Inside the try, so an exception while building the snackbar also skips
                // onPermissionDenied.
                onPermissionDenied(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            onPermissionGranted(i);
        }
    }

    /**
     * With nothing missing, the grant callback runs immediately. Otherwise the outcome arrives
     * later through onRequestPermissionsResult with the same code.
     */
    public void checkAndRequest(String[] strArr, int i) {
        String[] filterDenied = filterDenied(strArr);
        if (filterDenied.length != 0) {
            int i2 = 0;
            int signPermit = 0;
            for (String str : filterDenied) {
                i2 += ContextCompat.checkSelfPermission(this, str);
                signPermit = signPermit != 0 ? 1 : ActivityCompat.shouldShowRequestPermissionRationale(this, str) ? 1 : 0;
            }
            if (i2 != 0) {
                ActivityCompat.requestPermissions(this, filterDenied, i);
            } else {
                onPermissionGranted(i);
            }
        } else {
            onPermissionGranted(i);
        }
    }

    /**
     * Returns, in input order, the permissions whose check is nonzero. An empty array means all
     * are held.
     */
    public String[] filterDenied(String[] strArr) {
        List arrayList = new ArrayList();
        for (int i = 0; i < strArr.length; i++) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), strArr[i]) != 0) {
                arrayList.add(strArr[i]);
            }
        }
        return (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    /**
     * Asks for all five permissions under code 100, the only code SplashActivity acts on.
     */
    public void requestAudioPermissions() {
        checkAndRequest(new String[]{"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"}, PERMISSION_REQUEST_CODE);
    }
}

package apps.ee.player.mp3player.activities;

import android.os.Bundle;

public class BundleFactory {
    /**
     * Stores id, name and content type under fixed keys. Null values are stored as given.
     */
    public static Bundle buildItemBundle(String str, String str2, String str3) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", str);
        bundle.putString("item_name", str2);
        bundle.putString("content_type", str3);
        return bundle;
    }
}

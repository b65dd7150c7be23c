package apps.ee.player.mp3player.activities;

import android.os.Bundle;

public class BundleFactory {
    /**
     * Stores id, name and content type under fixed keys. Null values are stored as given.
     */
    public static Bundle buildItemBundle(String itemId, String itemName, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        bundle.putString("content_type", contentType);
        return bundle;
    }
}

/*
 * Builds a plain-text ACTION_SEND intent and starts it through a chooser; shareApp only forms this
 * app's store address from its package name and passes it on.
 */
package apps.ee.player.mp3player.MitUtils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the system share sheet for a link: this app's store page, or an item's link.
 */
public class ShareUtils {

    public static void shareApp(Context context) {
        shareItem(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    /**
     * Shares the link as plain text through a chooser.
     */
    public static void shareItem(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // The chooser asks for a target on every share.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}

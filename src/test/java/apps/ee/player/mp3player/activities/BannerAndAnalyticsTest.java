/*
 * Checks that banner ads are requested only while the device reports a connected network, and that
 * screens opened from home log select-content analytics events. The same screens are opened once
 * offline and once online. Ad requests are counted from log lines that the ad listeners write when
 * a request fails to fill, which every request here does.
 */
package apps.ee.player.mp3player.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Pair;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BannerAndAnalyticsTest extends AppTestCase {
    @Test
    public void bannersAreRequestedOnlyOnlineAndEachScreenLogsItsEvent() {
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        // This is the list the analytics instance keeps; clearing it means only this test's events
        // are counted.
        events.clear();
        setOnline(false);
        HomeActivity home = startHome();
        openScreens(home);
        // Offline, no banner is requested on any screen.
        assertEquals(0, adsRequested());
        List<String> names = new ArrayList<>();
        for (Pair<String, Bundle> event : events) {
            assertEquals(FirebaseAnalytics.Event.SELECT_CONTENT, event.first);
            names.add(event.second.getString("item_name"));
        }
        // Favourites and new playlist log nothing; the last three names come from the library
        // screen and its tab selection.
        assertEquals(Arrays.asList("SETTINGS", "FOLDERS", "RECENTS", "MUSIC_LIBRARY", "ALBUM_LIBRARY", "ARTIST_LIBRARY"), names);
        setOnline(true);
        openScreens(home);
        // Online, the same pass requests eight banners. Starting another HomeActivity adds one
        // more, so home itself requests one banner.
        assertEquals(8, adsRequested());
        startHome();
        assertEquals(9, adsRequested());
    }

    /** Settings, folders, recents, favourites, new playlist, and the library's three tabs. */
    private static void openScreens(HomeActivity home) {
        for (int id : new int[]{R.id.nav_settings, R.id.nav_folders, R.id.home_recent_btn, R.id.home_favourite_btn,
                R.id.home_new_playlist_btn, R.id.home_local_btn}) {
            click(home.findViewById(id));
        }
        layout(home.getWindow().getDecorView());
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        layout(home.getWindow().getDecorView());
        idle();
    }

    /** The stand-in AdView answers every request with no fill, which the ad listeners log. */
    private static int adsRequested() {
        int requests = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            // Only messages under tag "TAG" with exactly this text are counted; other log lines
            // are ignored.
            if (item.msg.equals("onAdFailedToLoad: fail")) requests++;
        }
        return requests;
    }

    private void setOnline(boolean online) {
        NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Installs a Wi-Fi network in the chosen state as the active network on the shadow
        // ConnectivityManager.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }
}

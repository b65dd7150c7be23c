/*
 * Drives HomeActivity's settings screen through AppTestCase's helpers and checks two behaviours. A
 * colour picked in the colour sheet must reach the app bar and the stored preference, and must
 * survive a restart. The three link rows may start an activity only while the connectivity shadow
 * reports a connected network. The colour test overwrites the in-memory colour before restarting,
 * so the only way blue can return is through pref_theme_color. setOnline swaps the active
 * NetworkInfo that the app reads, and background reads a view's flat colour.
 */
package apps.ee.player.mp3player.fragments.SettingsFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.activities.Links;
import apps.ee.player.mp3player.activities.ThemePreferences;
import apps.ee.player.mp3player.model.ThemeSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestCase {
    @Test
    public void aPickedColourIsAppliedKeptAndGivesThePlayerItsBackground() {
        HomeActivity home = startHome();
        click(home.findViewById(R.id.nav_settings));
        click(home.findViewById(R.id.theme_card));
        View sheet = home.findViewById(R.id.layout_bottomsheet_colorpicker);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        // A GridView creates its child views only while it is laid out; without this pass
        // getChildAt(6) gives null and the click throws.
        layout(home.getWindow().getDecorView());
        GridView grid = home.findViewById(R.id.gridview_cp);
        // Child 6 is the seventh swatch, and the test expects it to carry #2980b9.
        click(grid.getChildAt(6).findViewById(R.id.img_colorselection_row));
        int blue = Color.parseColor("#2980b9");
        assertEquals(View.GONE, sheet.getVisibility());
        assertEquals(blue, HomeActivity.themeColor);
        assertEquals(blue, background(home.appBar));
        assertEquals(blue, ThemePreferences.getInt("pref_theme_color", app));

        // The first activity is torn down completely, so the next startHome builds a fresh
        // HomeActivity that must load its colour again.
        controller.pause().stop().destroy();
        // Both the default and the static field are set to another colour, so blue after the
        // restart can only come from the saved preference.
        ThemeSettings.defaultColor = HomeActivity.themeColor = Color.parseColor("#7f462c");
        home = startHome();
        assertEquals(blue, HomeActivity.themeColor);
        assertEquals(blue, background(home.appBar));
        click(home.findViewById(R.id.home_local_btn));
        tapRow((RecyclerView) home.findViewById(R.id.localMusicList), 0);
        idle(500);
        // The player background is checked against its own fixed value, which differs from the
        // picked colour.
        assertEquals(Color.parseColor("#164665"), background(home.findViewById(R.id.player_layout)));
    }

    @Test
    public void theLinksOpenOnlyWhenOnline() {
        HomeActivity home = startHome();
        click(home.findViewById(R.id.nav_settings));
        int[] links = {R.id.layout_privacypolicy_st, R.id.layout_moreapps_st, R.id.layout_rateus_st};
        // All three rows are clicked while offline, and none of them may queue an activity start.
        setOnline(false);
        for (int link : links) click(home.findViewById(link));
        assertNull(shadowOf(home).getNextStartedActivity());
        setOnline(true);
        // The URLs are in the same order as links, so urls[i] is what the i-th row must open.
        String[] urls = {home.getString(R.string.privacy_url), Links.moreAppsUrl, "market://details?id=apps.ee.player.mp3player"};
        for (int i = 0; i < links.length; i++) {
            click(home.findViewById(links[i]));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            assertEquals(urls[i], shadowOf(home).getNextStartedActivity().getDataString());
        }
    }

    private void setOnline(boolean online) {
        NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // The NetworkInfo is a Wi-Fi type marked available; only its state toggles whether the app
        // sees a connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    private static int background(View view) {
        // Works only for views whose background is a ColorDrawable; any other background makes the
        // cast throw.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}

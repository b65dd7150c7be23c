/*
 * Drives the ads-grid fetch that the splash screen starts, and then the trending screen that shows
 * its results. The first test runs the app from splash through home to the trending grid against
 * AdsGridStandIn, checking item clicks, the share button and back. The second test points the URL
 * at a local HttpServer built anew by each load call, records each posted form body in forms, and
 * checks that a bad answer keeps the earlier AdsGridManager.items list. Both tests rewrite the
 * static Links.adsGridUrl, so restoreUrl must run after each one to keep other tests on the
 * default.
 */
package apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.activities.Links;
import apps.ee.player.mp3player.activities.SplashActivity;
import apps.ee.player.mp3player.host.AdsGridStandIn;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrendingTest extends AppTestCase {
    /**
     * Captured when the test object is built, before any test changes the static, so restoreUrl
     * can put it back.
     */
    private final String defaultUrl = Links.adsGridUrl;
    /**
     * Request bodies the local server received, in arrival order. Each load call clears the list,
     * and the server's handler appends to it under its own lock.
     */
    private final List<String> forms = new ArrayList<>();

    /** Counts the ads-grid manager's onFinished calls. */
    public static class CountingSplash extends SplashActivity {
        /**
         * load waits until this reaches 2, one for each request, so a splash that calls onFinished
         * fewer times fails the wait after about ten seconds.
         */
        int finished;

        public void onFinished() {
            finished++;
        }
    }

    @After
    public void restoreUrl() {
        // Runs even when a test fails, since both tests point the static URL elsewhere.
        Links.adsGridUrl = defaultUrl;
    }

    @Test
    public void theGridShowsTheServersAppsAndSharesThem() throws Exception {
        AdsGridStandIn server = new AdsGridStandIn();
        Links.adsGridUrl = server.start();
        // A fresh list, so the size check below counts only the items from this run.
        AdsGridManager.items = new ArrayList<>();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This run expects two answers from the server and four items in the list.
        waitFor(() -> server.answered() == 2 && AdsGridManager.items.size() == 4);
        server.stop();
        // Covers the splash delay: StartTest shows that nothing has started after 500 ms and that
        // home has started by 1100 ms.
        idle(1100);
        HomeActivity home = startHome(shadowOf(splash).getNextStartedActivity());
        click(home.findViewById(R.id.trending_btn));
        TrendingAppActivity trending = Robolectric.buildActivity(TrendingAppActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The grid creates its child views only after layout, and getChildAt needs them.
        layout(trending.getWindow().getDecorView());
        GridView grid = trending.findViewById(R.id.grid_trending_apps);
        assertEquals(4, grid.getCount());
        assertEquals("Sound Recorder", ((TextView) grid.getChildAt(1).findViewById(R.id.txt_trending_name)).getText().toString());
        // Clicking position 1 shares that item's link; shared reads it back from the chooser that
        // the click starts.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.recorder", shared(trending));
        // The share button shares the app's own page, not the selected item's link.
        click(trending.findViewById(R.id.btn_share_trending));
        assertEquals("https://play.google.com/store/apps/details?id=apps.ee.player.mp3player", shared(trending));
        click(trending.findViewById(R.id.btn_back_trending));
        assertTrue(trending.isFinishing());
    }

    @Test
    public void bothRequestsPostTheFormAndABadAnswerLeavesTheItems() throws Exception {
        load(200, "[{\"name\": \"Radio\", \"link\": \"https://example.com/radio\", \"icon\": \"\"}]");
        String country = "country=" + Locale.getDefault().getCountry();
        assertTrue(forms.get(0).contains("package_name=apps.ee.player.mp3player"));
        assertTrue(forms.get(1).contains("package_name=apps.ee.player.mp3player"));
        // Exactly one of the two posted forms carries the device's country, so the two requests
        // differ in that field.
        assertNotEquals(forms.get(0).contains(country), forms.get(1).contains(country));
        List<AdsGridItem> items = AdsGridManager.items;
        assertEquals("https://example.com/radio", items.get(0).getLink());
        load(200, "not a list");
        // assertSame proves the manager keeps the very same list object, not just equal contents,
        // when the body is not a list.
        assertSame(items, AdsGridManager.items);
        // A 500 status with a valid empty list also leaves the items in place, and both onFinished
        // calls must still arrive or the wait in load fails.
        load(500, "[]");
        assertSame(items, AdsGridManager.items);
    }

    /** Runs the splash's two requests against a server answering status and body. */
    private void load(int status, String body) throws Exception {
        forms.clear();
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", (HttpExchange exchange) -> {
            synchronized (forms) {
                // The \A delimiter makes next() return the whole body as one token. The handler
                // runs on the server's thread, so the append to forms is done under its lock.
                forms.add(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            }
            // The length comes from body.length(), which counts characters; it matches the byte
            // count only for ASCII bodies like the ones these tests send.
            exchange.sendResponseHeaders(status, body.length());
            exchange.getResponseBody().write(body.getBytes("UTF-8"));
            exchange.close();
        });
        server.start();
        Links.adsGridUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/adsgrid";
        CountingSplash splash = Robolectric.buildActivity(CountingSplash.class).setup().get();
        waitFor(() -> splash.finished == 2);
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds in all, idling the main looper between
        // checks so that posted results get delivered.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // The condition is checked once more, so a timeout fails with an assertion instead of
        // passing silently.
        assertTrue(done.getAsBoolean());
    }

    private static String shared(TrendingAppActivity activity) {
        // getNextStartedActivity consumes the started intent, so each call returns the next share.
        // The shared text sits in EXTRA_TEXT of the intent wrapped inside the chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}

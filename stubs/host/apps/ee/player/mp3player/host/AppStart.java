// Stands in for a device's launcher: starts the app in Robolectric, from SplashActivity to the
// home screen, with the media-store and ads-grid stand-ins in place of the device and the server.
// Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dmusic=DIR]
package apps.ee.player.mp3player.host;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils.AdsGridManager;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.activities.Links;
import apps.ee.player.mp3player.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: registers the stand-ins over stubs/music (or -Dmusic=DIR), grants the five
 * permissions, follows SplashActivity to HomeActivity, writes target/screenshot-home.png and
 * prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {
    private static final int WIDTH = 1080;
    private static final int HEIGHT = 1920;

    @Test
    public void start() throws Exception {
        File music = new File(System.getProperty("music", "stubs/music"));
        MediaStoreStandIn.setFolder(music);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        AdsGridStandIn adsGrid = new AdsGridStandIn();
        Links.adsGridUrl = adsGrid.start();
        // On a device the user grants these at a runtime prompt; here all five are granted before
        // SplashActivity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ads-grid answers arrive on Volley's threads and are delivered through the main looper.
        for (int i = 0; i < 100 && (adsGrid.answered() < 2 || AdsGridManager.items.isEmpty()); i++) {
            settle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Robolectric only records the splash's startActivity instead of launching the target as a
        // device does, so HomeActivity is built next from this recorded intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("SplashActivity started nothing");
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        for (int i = 0; i < 10; i++) {
            settle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View decor = home.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File screenshot = new File("target/screenshot-home.png");
        FileOutputStream out = new FileOutputStream(screenshot);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        System.out.println("music folder: " + music.getAbsolutePath());
        System.out.println("ads-grid stand-in: " + Links.adsGridUrl + ", lists sent: " + adsGrid.answered()
                + ", trending apps loaded: " + AdsGridManager.items.size());
        System.out.println("library: " + HomeActivity.allSongs.size() + " songs, " + HomeActivity.albums.size()
                + " albums, " + HomeActivity.artists.size() + " artists");
        System.out.println("home screen (" + WIDTH + "x" + HEIGHT + ", " + screenshot.getPath() + "):");
        show(home, decor);
        adsGrid.stop();
    }

    /** Runs what is due on the main looper and gives background threads a moment. */
    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the shown texts and the row counts of the shown lists, in view order. */
    private static void show(Activity activity, View view) {
        if (!view.isShown()) {
            return;
        }
        String name = view.getClass().getSimpleName() + " " + idName(activity, view);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + name + ": \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println("  " + name + ": " + ((RecyclerView) view).getAdapter().getItemCount() + " rows");
        } else if (view instanceof AdapterView) {
            System.out.println("  " + name + ": " + ((AdapterView) view).getCount() + " rows");
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            System.out.println("  " + name + ": " + ((ViewPager) view).getAdapter().getCount() + " pages");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                show(activity, group.getChildAt(i));
            }
        }
    }

    private static String idName(Activity activity, View view) {
        try {
            return view.getId() == View.NO_ID ? "" : activity.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }
}

package apps.ee.player.mp3player.activities;

/**
 * Addresses the app opens or talks to.
 */
public class Links {
    /**
     * The "More apps" entry of the settings screen: a store search for music players.
     */
    public static String moreAppsUrl = "https://play.google.com/store/search?q=music%20player&c=apps";

    /**
     * The ads-grid server AdsGridManager posts to. A setting: the start and the tests point it at
     * the stand-in server on this machine.
     */
    public static String adsGridUrl = "http://127.0.0.1:8089/adsgrid";
}

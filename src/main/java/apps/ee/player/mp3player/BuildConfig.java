package apps.ee.player.mp3player;

public final class BuildConfig {
    public static final String APPLICATION_ID = "apps.ee.player.mp3player";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "universal";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}

/*
 * Holds the media content control permission name as one shared string constant.
 */
package apps.ee.player.mp3player;

public final class Permissions {
    public static final String MEDIA_CONTROL_PERMISSION = "android.permission.MEDIA_CONTENT_CONTROL";
}

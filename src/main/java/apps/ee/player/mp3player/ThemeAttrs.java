package apps.ee.player.mp3player;

/**
 * Theme attribute ids.
 */
public final class ThemeAttrs {
}

package apps.ee.player.mp3player;

/**
 * String resource ids.
 */
public final class StringResources {
}

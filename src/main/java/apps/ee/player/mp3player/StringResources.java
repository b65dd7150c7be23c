package apps.ee.player.mp3player;

/**
 * Declares nothing, so naming any field of this class does not compile.
 */
public final class StringResources {
}

package apps.ee.player.mp3player;

/**
 * Has no members, so any reference to a field here fails to compile.
 */
public final class ThemeAttrs {
}

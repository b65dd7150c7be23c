/*
 * Holds two fixed int constants naming wheel array resources; no state.
 */
package apps.ee.player.mp3player;

/**
 * Array resource ids.
 */
public final class ArrayResources {
    public static final int WheelArrayDefault = 2130903040;
    public static final int WheelArrayWeek = 2130903041;
}

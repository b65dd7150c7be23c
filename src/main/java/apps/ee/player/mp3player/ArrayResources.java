package apps.ee.player.mp3player;

/**
 * Two names one apart in name order: WheelArrayDefault is 2130903040 and WheelArrayWeek is
 * 2130903041.
 */
public final class ArrayResources {
    public static final int WheelArrayDefault = 2130903040;
    public static final int WheelArrayWeek = 2130903041;
}

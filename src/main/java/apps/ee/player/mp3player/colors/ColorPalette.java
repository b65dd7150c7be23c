/*
 * Holds two parallel fixed arrays and copies them into fresh ArrayLists on request, so callers may
 * change their list without touching the palette; index i of one pairs with index i of the other.
 */
package apps.ee.player.mp3player.colors;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The theme colours the settings screen offers, and for each, at the same index, the darker
 * background the full player uses with it. Lower-case "#rrggbb", as ColorUpdateRunnable matches.
 */
public class ColorPalette {
    private static final String[] THEME_COLORS = {"#7f462c", "#c0392b", "#d35400", "#f39c12",
            "#27ae60", "#16a085", "#2980b9", "#3f51b5", "#8e44ad", "#e91e63", "#607d8b", "#2c3e50"};
    /**
     * Must keep the same length and order as THEME_COLORS, or a theme colour would pair with the
     * wrong background or find none.
     */
    private static final String[] BACKGROUND_COLORS = {"#452618", "#691f17", "#742e00", "#855509",
            "#155f34", "#0c5849", "#164665", "#222c63", "#4e255f", "#801036", "#34444c", "#18222c"};

    /**
     * The first is ThemeSettings' default colour. Each call gives a new list.
     */
    public static ArrayList<String> themeColors() {
        return new ArrayList<>(Arrays.asList(THEME_COLORS));
    }

    public static ArrayList<String> backgroundColors() {
        return new ArrayList<>(Arrays.asList(BACKGROUND_COLORS));
    }
}

/*
 * Host activity callbacks; SettingsFragment calls refreshTheme after applying a theme color.
 */
package apps.ee.player.mp3player.fragments.SettingsFragment;

public interface ThemeChangeListener {
    void onColorSelected(int temp);

    void refreshTheme();
}

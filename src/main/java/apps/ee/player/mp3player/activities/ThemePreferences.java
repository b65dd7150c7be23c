/*
 * Every helper opens the default SharedPreferences for the given context on each call, and the
 * setters use apply, which returns at once and saves in the background; the keys are chosen by the
 * callers.
 */
package apps.ee.player.mp3player.activities;

import android.content.Context;
import android.preference.PreferenceManager;

import apps.ee.player.mp3player.model.ThemeSettings;

/**
 * Reads and writes single settings in the app's default SharedPreferences.
 */
public class ThemePreferences {

    /**
     * False until the key has been set.
     */
    public static boolean getBooleanPref(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    /**
     * Writes the flag at once (apply), e.g. pref_first_open_splash after the first splash.
     */
    public static void setBooleanPref(String key, boolean value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The only int stored is the theme colour, so an unset key gives ThemeSettings.defaultColor.
     */
    public static int getInt(String key, Context context) {
        // Any int key can be read here, so another missing int key would also come back as the
        // default colour.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, ThemeSettings.defaultColor);
    }

    /**
     * Stored under the caller's key; getInt with that same key reads it back.
     */
    public static void saveColor(String key, int color, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, color).apply();
    }
}

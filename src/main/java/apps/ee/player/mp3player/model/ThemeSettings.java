/*
 * Theme preferences: a color, an enabled flag, a show-title flag and an alpha value. The two
 * static colors are shared by every instance and by any code reading them directly. setThemeColor
 * writes the instance color and both statics, so the last instance set wins everywhere.
 */
package apps.ee.player.mp3player.model;

import android.graphics.Color;

public class ThemeSettings {


    /**
     * Starts from the same parsed color as themeColor, then follows every setThemeColor call.
     */
    public static int defaultColor = Color.parseColor("#7f462c");
    /**
     * Stays 0 until setThemeColor first runs.
     */
    public static int currentColor;
    private int themeColor = Color.parseColor("#7f462c");
    private boolean enabled = true;
    private boolean showTitle = false;
    /**
     * Default alpha 0.4. The setter does not limit the range.
     */
    private float alpha = 0.4f;

    public int getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        defaultColor = themeColor;
        currentColor = themeColor;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setShowTitle(boolean showTitle){
        this.showTitle = showTitle;
    }
    public boolean isShowTitle() {
        return showTitle;
    }

    public ThemeSettings(){

        enabled = true;


    }

}

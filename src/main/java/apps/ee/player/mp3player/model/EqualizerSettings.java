/*
 * Holds equalizer state: an enabled flag, a preset number, per-band values, and minimum and
 * maximum levels. Getters and setters hand arrays over by reference and do no range checks. By
 * default the settings are enabled, the preset is 0 and all five band values are zero.
 */
package apps.ee.player.mp3player.model;

public class EqualizerSettings {


    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int[] getBands() {
        return bands;
    }

    public void setBands(int[] bands) {
        this.bands = bands;
    }

    public int getPreset() {
        return preset;
    }

    public void setPreset(int preset) {
        this.preset = preset;
    }

    int preset;
    /**
     * Five slots by default. setBands swaps in the caller's array, so the band count then follows
     * that array's length.
     */
    int [] bands  = new int[5];

    /**
     * Both levels start at -1 and keep that value until a setter runs. The constructor sets them
     * to -1 again.
     */
    short minLevel = -1;

    public short getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(short minLevel) {
        this.minLevel = minLevel;
    }

    public short getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(short maxLevel) {
        this.maxLevel = maxLevel;
    }

    short maxLevel = -1;
    public EqualizerSettings (){

        minLevel = -1;
        maxLevel = -1;
    }

    public boolean enabled = true;

}

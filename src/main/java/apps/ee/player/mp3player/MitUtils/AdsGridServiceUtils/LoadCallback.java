package apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils;

/**
 * Signals that a load has completed. It takes no arguments and returns nothing.
 */
public interface LoadCallback {
    void onFinished();
}

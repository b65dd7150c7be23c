/*
 * Callbacks that HeadSetReceiver invokes on unplug and on media-button presses.
 */
package apps.ee.player.mp3player.headsetHandler;

public interface HeadsetCallbacks {

    void onHeadsetUnplugged();
    void onNextTrack();
    void onPreviousTrack();
    void onPlayPause();
}

/*
 * Keeps PlayerFragment free of the activity's type: each button or event maps to one call here,
 * and the host carries out the queue moves and state changes.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import apps.ee.player.mp3player.model.PlaylistEntry;

/**
 * What the player fragment asks of its host (HomeActivity): queue moves, play/pause requests,
 * shuffle changes, full screen, settings and adding the playing entry to a playlist.
 */
public interface PlayerCallbacks {
    void onPlayPause();

    void onRewind();

    void onSkip();

    void onPrevious();

    /**
     * Two separate calls rather than one with a flag, one for each direction of the shuffle
     * toggle.
     */
    void onShuffleEnabled();

    void onShuffleDisabled();

    void onShuffleForward();

    void onFullScreenChanged();

    void onSettings();

    /**
     * Takes the entry itself, so the host does not have to look up what is playing.
     */
    void addToPlaylist(PlaylistEntry entry);

    void onPrepared();
}

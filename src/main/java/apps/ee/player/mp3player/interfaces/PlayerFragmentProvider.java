/*
 * Lets a caller get the PlayerFragment from whatever implements this interface.
 */
package apps.ee.player.mp3player.interfaces;

import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;

public interface PlayerFragmentProvider {
    PlayerFragment getPlayerFragment();
}

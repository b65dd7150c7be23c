/*
 * Lets a holder ask an object to refresh itself, with no arguments.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

public interface Refreshable {
    void refresh();
}

/*
 * Implemented by the host context, which gets the adapter position of a tapped folder row.
 */
package apps.ee.player.mp3player.fragments.AllFoldersFragment;

public interface FolderClickListener {
    void onFolderSelected(int position);
}

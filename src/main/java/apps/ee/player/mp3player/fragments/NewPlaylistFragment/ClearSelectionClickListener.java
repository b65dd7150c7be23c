/*
 * Clears the whole selection through the host activity's listener, then resets the fragment's
 * counter and its "N selected" label.
 */
package apps.ee.player.mp3player.fragments.NewPlaylistFragment;

import android.view.View;

class ClearSelectionClickListener implements View.OnClickListener {
    final NewPlaylistFragment fragment;

    ClearSelectionClickListener(NewPlaylistFragment newPlaylistFragment) {
        this.fragment = newPlaylistFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.listener.clearSelection();
        this.fragment.adapter.notifyDataSetChanged();
        // The counter lives in the fragment, so it is reset here rather than by clearSelection(),
        // and the label then reads "0 selected".
        this.fragment.selectedCount = 0;
        this.fragment.selectedCountText.setText(String.valueOf(this.fragment.selectedCount) + " selected");
    }
}

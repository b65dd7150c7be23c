/*
 * Click handler for one color cell: it keeps the cell's position and, on click, passes that entry
 * of the adapter's color list to the fragment's applyThemeColor.
 */
package apps.ee.player.mp3player.fragments.SettingsFragment;

import android.view.View;

class ColorItemClickListener implements View.OnClickListener {
    final ColorGridAdapter adapter;
    final int position;

    ColorItemClickListener(ColorGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.applyThemeColor(adapter.colors.get(position));

    }
}

/*
 * Keeps a reference to the dialog and reads its entry and position only when tapped, so the
 * setters must have run before the sheet was shown.
 */
package apps.ee.player.mp3player.custombottomsheets;

import android.view.View;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;

/**
 * Runs the option tapped in CustomGeneralBottomSheetDialog through HomeActivity, then closes the
 * sheet.
 */
class GeneralOptionClickListener implements View.OnClickListener {
    final CustomGeneralBottomSheetDialog dialog;

    GeneralOptionClickListener(CustomGeneralBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sheet must be attached to a HomeActivity for this cast and the calls below.
        HomeActivity homeActivity = (HomeActivity) dialog.getActivity();
        switch (view.getId()) {
            case R.id.general_option_play:
                homeActivity.playEntry(dialog.entry);
                break;
            case R.id.general_option_add_queue:
                homeActivity.addToQueue(dialog.entry);
                break;
            case R.id.general_option_add_playlist:
                homeActivity.addToPlaylist(dialog.entry);
                break;
            case R.id.general_option_remove:
                homeActivity.removeRecent(dialog.position);
                break;
        }
        // Runs after every id, including ones outside the switch, so any tap closes the sheet.
        dialog.dismiss();
    }
}

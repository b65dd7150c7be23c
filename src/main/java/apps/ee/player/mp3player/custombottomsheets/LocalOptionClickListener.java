/*
 * Wraps the sheet's song in a fresh PlaylistEntry on each tap, so Play, Add to queue and Add to
 * playlist each get their own entry; Edit tags hands the song and three fields to
 * TagEditOkListener, which acts only when OK is pressed.
 */
package apps.ee.player.mp3player.custombottomsheets;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.model.PlaylistEntry;

/**
 * Runs the option tapped in CustomLocalBottomSheetDialog through HomeActivity, then closes the
 * sheet. Edit tags opens a dialog prefilled with the song's title, artist and album.
 */
class LocalOptionClickListener implements View.OnClickListener {
    final CustomLocalBottomSheetDialog dialog;

    LocalOptionClickListener(CustomLocalBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        HomeActivity homeActivity = (HomeActivity) dialog.getActivity();
        // A new entry per tap, so queueing the same song twice gives two distinct entries.
        PlaylistEntry entry = new PlaylistEntry(true, dialog.song, null);
        switch (view.getId()) {
            case R.id.local_option_play:
                homeActivity.playEntry(entry);
                break;
            case R.id.local_option_add_queue:
                homeActivity.addToQueue(entry);
                break;
            case R.id.local_option_add_playlist:
                homeActivity.addToPlaylist(entry);
                break;
            case R.id.local_option_edit_tags:
                // Inflated with a null parent, since the AlertDialog supplies the container
                // through setView.
                View tagsView = LayoutInflater.from(homeActivity).inflate(R.layout.dialog_edit_tags, null);
                EditText titleField = (EditText) tagsView.findViewById(R.id.edit_tag_title);
                EditText artistField = (EditText) tagsView.findViewById(R.id.edit_tag_artist);
                EditText albumField = (EditText) tagsView.findViewById(R.id.edit_tag_album);
                titleField.setText(dialog.song.getTitle());
                artistField.setText(dialog.song.getArtist());
                albumField.setText(dialog.song.getAlbum());
                // Cancel passes a null listener, so it only closes the dialog; the edited fields
                // are read by TagEditOkListener, not here.
                new AlertDialog.Builder(homeActivity)
                        .setTitle("Edit tags")
                        .setView(tagsView)
                        .setPositiveButton("OK", new TagEditOkListener(homeActivity, dialog.song, titleField, artistField, albumField))
                        .setNegativeButton("Cancel", null)
                        .show();
                break;
        }
        // The tag dialog is built on homeActivity rather than the sheet, so it stays open after
        // this dismissal.
        dialog.dismiss();
    }
}

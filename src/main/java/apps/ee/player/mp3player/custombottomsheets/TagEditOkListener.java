/*
 * Runs when OK is pressed in the edit tags dialog. It reads the three fields as they are at that
 * moment and passes them, with the song's id and the activity, to MediaTagWriter.updateTrackTags.
 * Only after that call returns does it ask the activity to reload its songs.
 */
package apps.ee.player.mp3player.custombottomsheets;

import android.content.DialogInterface;
import android.widget.EditText;

import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.model.Song;
import apps.ee.player.mp3player.tagging.MediaTagWriter;

/**
 * OK of the edit tags dialog: writes the three fields to the song's media store row, then has the
 * activity reload the library.
 */
class TagEditOkListener implements DialogInterface.OnClickListener {
    /**
     * Used twice in onClick: first as the context passed to the tag writer, then to trigger the
     * reload.
     */
    final HomeActivity homeActivity;
    final Song song;
    final EditText titleField;
    final EditText artistField;
    final EditText albumField;

    /**
     * Only references are stored here, so text the user types after this listener is built is
     * still picked up when OK is pressed.
     */
    TagEditOkListener(HomeActivity homeActivity, Song song, EditText titleField, EditText artistField, EditText albumField) {
        this.homeActivity = homeActivity;
        this.song = song;
        this.titleField = titleField;
        this.artistField = artistField;
        this.albumField = albumField;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Empty fields are passed on as empty strings. The which argument is ignored, so any
        // button wired to this listener writes the tags.
        MediaTagWriter.updateTrackTags(titleField.getText().toString(), artistField.getText().toString(),
                albumField.getText().toString(), song.getId(), homeActivity);
        homeActivity.reloadSongs();
    }
}

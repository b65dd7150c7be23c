/*
 * Follows the same pattern as the general sheet: the setters store the song, position and source
 * name, then onCreateView wires all four rows to one LocalOptionClickListener that reads the song
 * back from this dialog.
 */
package apps.ee.player.mp3player.custombottomsheets;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.model.Song;

/**
 * Options sheet for one library Song: Play, Add to queue, Add to playlist and Edit tags.
 * sourceName tells which screen opened it ("Local", "Album").
 */
public class CustomLocalBottomSheetDialog extends BottomSheetDialogFragment {

    int position;
    Song song;
    /**
     * Only stored; the options wired here read song alone, so all four rows show whichever screen
     * opened the sheet.
     */
    String sourceName;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSong(Song song) {
        this.song = song;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_local, container, false);

        // Every option is always wired, unlike the general sheet's conditional Remove; the
        // listener picks the action by view id.
        LocalOptionClickListener listener = new LocalOptionClickListener(this);
        view.findViewById(R.id.local_option_play).setOnClickListener(listener);
        view.findViewById(R.id.local_option_add_queue).setOnClickListener(listener);
        view.findViewById(R.id.local_option_add_playlist).setOnClickListener(listener);
        view.findViewById(R.id.local_option_edit_tags).setOnClickListener(listener);
        return view;
    }
}

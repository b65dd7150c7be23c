/*
 * The caller fills entry, position and fragmentName through the setters before the sheet is shown;
 * onCreateView then inflates the layout and gives every option to one GeneralOptionClickListener,
 * which reads those fields back from this dialog at tap time.
 */
package apps.ee.player.mp3player.custombottomsheets;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.model.PlaylistEntry;

/**
 * Options sheet for one PlaylistEntry: Play, Add to queue, Add to playlist, and Remove when the
 * entry comes from the "Recents" list (position is then its index in recentlyPlayed).
 */
public class CustomGeneralBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Only the Remove option passes it on, to HomeActivity.removeRecent.
     */
    int position;
    PlaylistEntry entry;
    /**
     * Compared case-sensitively with "Recents"; null or any other name keeps Remove hidden, and
     * calling equals on the literal means a null name does not throw.
     */
    String fragmentName;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEntry(PlaylistEntry entry) {
        this.entry = entry;
    }

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_general, container, false);

        // One listener serves every row and tells them apart by view id.
        GeneralOptionClickListener listener = new GeneralOptionClickListener(this);
        view.findViewById(R.id.general_option_play).setOnClickListener(listener);
        view.findViewById(R.id.general_option_add_queue).setOnClickListener(listener);
        view.findViewById(R.id.general_option_add_playlist).setOnClickListener(listener);

        // Only the recents list can drop an entry from here.
        if ("Recents".equals(fragmentName)) {
            View removeOption = view.findViewById(R.id.general_option_remove);
            removeOption.setVisibility(View.VISIBLE);
            removeOption.setOnClickListener(listener);
        }
        return view;
    }
}

/*
 * Handles a tap on the recents screen's back button by passing it to the host activity's normal
 * back-press handling.
 */
package apps.ee.player.mp3player.fragments.RecentsFragment;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final RecentsFragment fragment;


    BackButtonListener(RecentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}

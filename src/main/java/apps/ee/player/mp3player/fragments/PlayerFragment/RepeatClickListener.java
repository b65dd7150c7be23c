/*
 * Each click moves the repeat mode through off, repeat all, repeat one and back to off, stored in
 * two HomeActivity flags, and shows the matching icon.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.view.View;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;

/**
 * OnClickListener for repeat button - cycles through repeat modes
 */
class RepeatClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    RepeatClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // repeatOne is checked first. If both flags were somehow set, one click clears only
        // repeatOne and leaves repeat all on.
        if (HomeActivity.repeatOne) {
            HomeActivity.repeatOne = false;
            fragment.repeatButton.setImageResource(R.drawable.ic_defultrepeat_player);
        } else if (HomeActivity.repeatAll) {
            HomeActivity.repeatAll = false;
            HomeActivity.repeatOne = true;
            fragment.repeatButton.setImageResource(R.drawable.ic_repeat1_player);
        } else {
            // Reached only when both flags are false, so repeatOne needs no reset here.
            HomeActivity.repeatAll = true;
            fragment.repeatButton.setImageResource(R.drawable.ic_repeat_player);
        }
    }
}

/*
 * Turns a tap on the header's back control into the hosting activity's onBackPressed.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.view.View;

/**
 * Back control of the library screen's header.
 */
class LocalBackClickListener implements View.OnClickListener
{
    final LocalMusicViewPagerFragment fragment;
    LocalBackClickListener(LocalMusicViewPagerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Routes through the activity's back handling, so it acts like the system back button.
        fragment.getActivity().onBackPressed();
    }
}

/*
 * Forwards each change of the library search box to HomeActivity.setSearchText; the host activity
 * must be a HomeActivity or the cast fails.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.text.Editable;
import android.text.TextWatcher;

import apps.ee.player.mp3player.activities.HomeActivity;

/**
 * Hands every change of the library search box to the activity, which filters
 * HomeActivity.displayedSongs and refreshes the tabs.
 */
class SearchTextWatcher implements TextWatcher
{
    final LocalMusicViewPagerFragment fragment;
    SearchTextWatcher(LocalMusicViewPagerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * s is the whole current text, not just the changed part, so the activity always receives the
     * complete query, including "" when the box is cleared.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        ((HomeActivity) fragment.getActivity()).setSearchText(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

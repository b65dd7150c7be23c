/*
 * Toggles between the library title and the search box. fragment.searchOpen records which one is
 * showing, and each tap takes the opposite branch and flips the flag.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens the search box in place of the library title, or closes it again. Closing clears the text,
 * which shows every song again through SearchTextWatcher.
 */
class SearchIconClickListener implements View.OnClickListener
{
    final LocalMusicViewPagerFragment fragment;
    SearchIconClickListener(LocalMusicViewPagerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // Fetched on every tap because both branches need it, one to hide the keyboard and one to
        // show it.
        InputMethodManager inputManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (fragment.searchOpen)
        {
            // Cleared while the box is still attached, so SearchTextWatcher receives the empty
            // query and the full song list comes back before the box hides.
            fragment.searchBox.setText("");
            fragment.searchBox.setVisibility(View.GONE);
            fragment.titleView.setVisibility(View.VISIBLE);
            // Uses the search box's window token; this works only while the box is still attached
            // to a window.
            inputManager.hideSoftInputFromWindow(fragment.searchBox.getWindowToken(), 0);
            fragment.searchOpen = false;
        }
        else
        {
            fragment.titleView.setVisibility(View.GONE);
            fragment.searchBox.setVisibility(View.VISIBLE);
            // Focus comes first because the soft keyboard attaches to the focused view;
            // SHOW_IMPLICIT lets the system decline to show it.
            fragment.searchBox.requestFocus();
            inputManager.showSoftInput(fragment.searchBox, InputMethodManager.SHOW_IMPLICIT);
            fragment.searchOpen = true;
        }
    }
}

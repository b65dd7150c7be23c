/*
 * Toggles shuffle by flipping HomeActivity.shuffleEnabled, swapping the icon and telling the
 * callback. It then reloads the carousel at the current queue index and refreshes the adapter.
 * After 400 ms it reapplies the carousel transparency.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.os.Handler;
import android.view.View;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;

/**
 * OnClickListener for shuffle button
 */
class ShuffleClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    ShuffleClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (HomeActivity.shuffleEnabled) {
            HomeActivity.shuffleEnabled = false;
            fragment.shuffleButton.setImageResource(R.drawable.ic_defultshuffle_player);
            fragment.callback.onShuffleDisabled();
        } else {
            HomeActivity.shuffleEnabled = true;
            fragment.shuffleButton.setImageResource(R.drawable.ic_shuffle_player);
            fragment.callback.onShuffleEnabled();
        }

        // The carousel is reloaded only after the callback has run, in both branches.
        fragment.carouselView.reload(HomeActivity.queueIndex);
        fragment.carouselView.setCurrentPosition(HomeActivity.queueIndex);
        fragment.carouselAdapter.refresh();

        // new Handler() binds to the calling thread's looper, which is the UI thread for a click,
        // so the delayed runnable runs there too.
        new Handler().postDelayed(new ShuffleDelayRunnable(this), 400);
    }
}

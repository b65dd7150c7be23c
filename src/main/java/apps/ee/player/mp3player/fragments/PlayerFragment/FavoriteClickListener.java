/*
 * Toggles the current track's favourite state. It flips isFavorite, swaps between the filled and
 * outlined icon, and adds or removes the track through the fragment. It then saves the favourites
 * on the thread-pool executor.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.os.AsyncTask;
import android.view.View;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.SaveFavouritesTask;

/**
 * OnClickListener for favorite button
 */
class FavoriteClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    FavoriteClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isFavorite) {
            fragment.favoriteButton.setImageResource(R.drawable.ic_borderfavorite_player);
            fragment.isFavorite = false;
            fragment.removeFromFavorites();
        } else {
            fragment.favoriteButton.setImageResource(R.drawable.ic_fillfavorite_player);
            fragment.isFavorite = true;
            fragment.addToFavorites();
        }
        // Runs after either branch so the saved list reflects the change just made.
        // executeOnExecutor lets it run alongside other AsyncTasks instead of waiting in the
        // serial queue.
        new SaveFavouritesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

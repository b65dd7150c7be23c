package apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils;

import android.view.View;

import apps.ee.player.mp3player.MitUtils.ShareUtils;

class ContextClickListener implements View.OnClickListener {
    final TrendingAppActivity activity;

    ContextClickListener(TrendingAppActivity trendingAppActivity) {
        this.activity = trendingAppActivity;
    }

    /**
     * Shares through the activity's context field rather than through the activity itself.
     */
    public void onClick(View view) {
        ShareUtils.shareApp(this.activity.context);
    }
}

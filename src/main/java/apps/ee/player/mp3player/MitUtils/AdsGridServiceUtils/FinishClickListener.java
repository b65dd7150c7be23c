package apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final TrendingAppActivity activity;

    FinishClickListener(TrendingAppActivity trendingAppActivity) {
        this.activity = trendingAppActivity;
    }

    /**
     * Finishes the TrendingAppActivity this listener was built with.
     */
    public void onClick(View view) {
        this.activity.finish();
    }
}

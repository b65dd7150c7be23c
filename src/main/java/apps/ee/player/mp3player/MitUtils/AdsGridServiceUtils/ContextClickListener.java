package apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils;

import android.content.Context;
import android.view.View;

import apps.ee.player.mp3player.MitUtils.ShareUtils;

class ContextClickListener implements View.OnClickListener {
    final TrendingAppActivity activity;

    ContextClickListener(TrendingAppActivity trendingAppActivity) {
        this.activity = trendingAppActivity;
    }

    /**
     * Shares through the activity's context field, cast to Context, rather than through the
     * activity itself.
     */
    public void onClick(View view) {
        ShareUtils.shareApp((Context) this.activity.context);
    }
}

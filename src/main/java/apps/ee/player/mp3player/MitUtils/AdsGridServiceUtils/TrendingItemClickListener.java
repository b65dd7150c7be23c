package apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils;

import android.view.View;
import android.widget.AdapterView;

import apps.ee.player.mp3player.MitUtils.ShareUtils;

class TrendingItemClickListener implements AdapterView.OnItemClickListener {
    final TrendingAppActivity activity;

    TrendingItemClickListener(TrendingAppActivity trendingAppActivity) {
        this.activity = trendingAppActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The clicked position indexes the static AdsGridManager.items, so the grid must show that
        // same list in the same order.
        ShareUtils.shareItem(this.activity.context, AdsGridManager.items.get(position).getLink());
    }
}

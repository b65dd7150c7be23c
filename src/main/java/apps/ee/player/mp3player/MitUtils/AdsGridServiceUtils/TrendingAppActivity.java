/*
 * Shows the ads-grid apps in a grid and wires the screen's buttons, each to a listener given this
 * activity.
 */
package apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import apps.ee.player.mp3player.R;

/**
 * The trending apps screen: a grid of AdsGridManager.items (a tap shares that app's link), a share
 * button for this app and a back button.
 */
public class TrendingAppActivity extends AppCompatActivity {
    Context context;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_trending_app);
        this.context = this;
        // The adapter wraps the list AdsGridManager.items holds at this moment; a later
        // replacement of that field is not seen by this grid until the screen is created again.
        GridView appsGrid = findViewById(R.id.grid_trending_apps);
        // The grid shows the static list itself, in its order, as TrendingItemClickListener reads
        // it by position.
        appsGrid.setAdapter(new TrendingGridAdapter(this, AdsGridManager.items));
        appsGrid.setOnItemClickListener(new TrendingItemClickListener(this));
        findViewById(R.id.btn_share_trending).setOnClickListener(new ContextClickListener(this));
        findViewById(R.id.btn_back_trending).setOnClickListener(new FinishClickListener(this));
    }
}

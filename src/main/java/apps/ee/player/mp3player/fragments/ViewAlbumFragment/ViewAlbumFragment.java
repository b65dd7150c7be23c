/*
 * Builds a song list screen from HomeActivity's static state: libraryHolder gives the title and
 * the songs, themeColor tints the bars and the play-all button, and playerHidden sizes the space
 * kept for the player bar. onAttach must run before onViewCreated, which reads homeActivity for
 * the network check. The back, add-all and play-all buttons and the row touches each get a
 * listener class that is given the fragment itself. onResume scrolls back to the first row and
 * schedules the button's scale-in.
 */
package apps.ee.player.mp3player.fragments.ViewAlbumFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.ActivityHelper;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.fragments.LocalMusicFragments.SongListAdapter;
import apps.ee.player.mp3player.tagging.DensityUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the songs of HomeActivity.libraryHolder (an album, an artist's songs or the favourites)
 * under its name, with add-all, a shuffle play-all button and a banner ad. The host activity must
 * be a HomeActivity, which is also its AlbumActions.
 */
public class ViewAlbumFragment extends Fragment {

    /**
     * Set in onAttach to the host. The cast there throws ClassCastException for any host that is
     * not a HomeActivity.
     */
    HomeActivity homeActivity;
    AlbumActions albumActions;
    FloatingActionButton playAllFab;
    RecyclerView recyclerView;
    SongListAdapter adapter;
    LinearLayoutManager layoutManager;
    ImageView backButton;
    ImageView addAllIcon;
    TextView titleView;
    RelativeLayout actionContainer;
    View bottomMargin;
    public RelativeLayout adsLayout;
    AdView adView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        homeActivity = (HomeActivity) context;
        // The same object as homeActivity, seen through the AlbumActions interface.
        albumActions = homeActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_album, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adsLayout = (RelativeLayout) view.findViewById(R.id.layout_adsview);
        adView = (AdView) view.findViewById(R.id.banner_adView);

        // An ad is requested only when a network is connected or connecting. The listener is
        // attached either way.
        if (new ActivityHelper(homeActivity).isConnected()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        adView.setAdListener(new AlbumAdListener(this));
        // themeColor is read once, when the view is created, so a later theme change shows only
        // after the view is built again.
        adsLayout.setBackgroundColor(HomeActivity.themeColor);

        actionContainer = (RelativeLayout) view.findViewById(R.id.view_album_action_container);
        backButton = (ImageView) view.findViewById(R.id.view_album_back_btn);
        addAllIcon = (ImageView) view.findViewById(R.id.view_album_add_all_icon);
        titleView = (TextView) view.findViewById(R.id.view_album_title);
        recyclerView = (RecyclerView) view.findViewById(R.id.view_album_recycler);
        playAllFab = (FloatingActionButton) view.findViewById(R.id.view_album_play_all_fab);
        bottomMargin = view.findViewById(R.id.bottom_margin_layout_album);

        actionContainer.setBackgroundColor(HomeActivity.themeColor);
        // libraryHolder must be set before this screen is shown. resetStatics leaves it null, and
        // getName on null throws a NullPointerException.
        titleView.setText(HomeActivity.libraryHolder.getName());
        backButton.setOnClickListener(new BackClickListener(this));
        addAllIcon.setOnClickListener(new AddAllClickListener(this));

        // Reserves 65dp under the list while the player bar shows, and none when it is hidden.
        if (HomeActivity.playerHidden)
            bottomMargin.getLayoutParams().height = 0;
        else
            bottomMargin.getLayoutParams().height = DensityUtils.dpToPx(65, getContext());

        // Rows are in libraryHolder's order, which AlbumItemTouchListener indexes.
        adapter = new SongListAdapter(HomeActivity.libraryHolder.getSongs(), getContext());
        // Vertical and not reversed, so row 0 is at the top, which is where onResume scrolls back
        // to.
        layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Touch handling sits on the list, not on each row, so it keeps working when rows are
        // recycled.
        recyclerView.addOnItemTouchListener(new AlbumItemTouchListener(this, recyclerView));

        // Uses the same themeColor as the action bar and the ad strip.
        playAllFab.setBackgroundTintList(ColorStateList.valueOf(HomeActivity.themeColor));
        playAllFab.setOnClickListener(new PlayAllClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume shows the list from its first row with no offset, including when returning
        // from another screen.
        layoutManager.scrollToPositionWithOffset(0, 0);
        // The play-all button scales in 500 ms after each resume.
        new Handler().postDelayed(new ScaleInRunnable(this), 500);
    }
}

/*
 * Shows the recently played list with a play-all button, an add-to-queue icon, a back button and a
 * banner ad. onAttach keeps the host as RecentsActions, which the small listener classes call to
 * play or queue entries. onViewCreated finds the views, tints them with HomeActivity.themeColor,
 * builds the adapter over the recents entries, and wires taps, long presses and drag or swipe
 * through ItemTouchHelper. onResume scrolls back to the first row and posts the play-all button's
 * grow animation. Queue, recents and player state are read from static fields on HomeActivity.
 */
package apps.ee.player.mp3player.fragments.RecentsFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.ActivityHelper;
import apps.ee.player.mp3player.activities.BundleFactory;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.images.ImageLoader;
import apps.ee.player.mp3player.tagging.DensityUtils;
import apps.ee.player.mp3player.recycler.ItemTouchCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class RecentsFragment extends Fragment implements ViewHolderListener, DataChangeListener {
    RecyclerView recyclerView;
    public RecentsAdapter adapter;
    LinearLayoutManager layoutManager;
    ItemTouchHelper itemTouchHelper;
    /**
     * The host cast to RecentsActions in onAttach. It stays null if the cast fails, because the
     * exception is only printed.
     */
    RecentsActions actions;
    /**
     * Its scale is animated by FabAnimator, and it is shown or hidden depending on whether any
     * recents exist.
     */
    FloatingActionButton playAllFab;

    View bottomMarginLayout;
    ImageView backButton, addToQueueIcon;
    RelativeLayout actionContainer;
    ActivityHelper activityHelper;
    LinearLayout noRecentsContent;
    private FirebaseAnalytics analytics;

    public RelativeLayout adsContainer;
    AdView adView;

    public RecentsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A ClassCastException from the cast is caught and printed, so attaching continues.
        try {
            this.imageLoader = new ImageLoader(context);
            actions = (RecentsActions) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recents, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adsContainer = (RelativeLayout) view.findViewById(R.id.layout_adsview);
        adView = (AdView) view.findViewById(R.id.banner_adView);

        // The banner is requested only when a network is connected or connecting. The listener is
        // set either way.
        if (isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }

        adView.setAdListener(new RecentsAdListener(this));

        adsContainer.setBackgroundColor(HomeActivity.themeColor);

        activityHelper = new ActivityHelper(getActivity());
        analytics = FirebaseAnalytics.getInstance(getActivity());

        try {
            // Logs a select-content analytics event for opening this screen. Any exception is
            // printed and setup continues.
            Bundle bundle = BundleFactory.buildItemBundle("5", "RECENTS", "RECENTS_ACTIVITY");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            analytics.setAnalyticsCollectionEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        this.backButton = (ImageView) view.findViewById(R.id.recents_back_btn);
        this.addToQueueIcon  = (ImageView) view.findViewById(R.id.add_recents_to_queue_icon);
        this.actionContainer = (RelativeLayout) view.findViewById(R.id.recents_action_container);
        this.bottomMarginLayout = view.findViewById(R.id.bottom_margin_layout);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.view_recent_recycler);
        this.playAllFab = (FloatingActionButton) view.findViewById(R.id.play_all_fab_recent);
        this.noRecentsContent = (LinearLayout) view.findViewById(R.id.no_recents_content);

        this.actionContainer.setBackgroundColor(HomeActivity.themeColor);

        this.backButton.setOnClickListener(new BackButtonListener(this));
        this.addToQueueIcon.setOnClickListener(new QueueButtonListener(this));

        // Reserves 65 dp at the bottom for the player bar unless the player is hidden, in which
        // case the margin collapses to zero.
        if (HomeActivity.playerHidden) {
            this.bottomMarginLayout.getLayoutParams().height = 0;
        } else {
            this.bottomMarginLayout.getLayoutParams().height = DensityUtils.dpToPx(65, getContext());
        }

        // The adapter receives the recents entries list itself, so its gestures act on
        // HomeActivity's recents.
        adapter = new RecentsAdapter(HomeActivity.recentlyPlayed.getEntries(), this, getContext());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecentsTouchListener(this, recyclerView));

        // An empty list shows the placeholder and hides the play-all button, and a non-empty list
        // does the reverse. INVISIBLE keeps the layout space.
        if (HomeActivity.recentlyPlayed == null || HomeActivity.recentlyPlayed.getEntries().size() <= 0) {
            noRecentsContent.setVisibility(View.VISIBLE);
            playAllFab.setVisibility(View.INVISIBLE);
        } else {
            noRecentsContent.setVisibility(View.INVISIBLE);
            playAllFab.setVisibility(View.VISIBLE);
        }

        this.playAllFab.setBackgroundTintList(ColorStateList.valueOf(HomeActivity.themeColor));
        this.playAllFab.setOnClickListener(new PlayAllListener(this));

        // The callback is built around the adapter, whose onItemMove and onItemDismiss apply the
        // drags and swipes.
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns to the first row, flush with the top, each time the screen resumes.
        layoutManager.scrollToPositionWithOffset(0, 0);
        // The Handler is created on the main thread here, so the animation runs there 500 ms
        // later.
        new Handler().postDelayed(new FabAnimator(this), 500);
    }

    /**
     * True when the active network is connected or connecting, and false when there is no active
     * network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Required by ViewHolderListener. No action is taken.
     */
    @Override
    public void onViewHolderAttached(RecyclerView.ViewHolder viewHolder) {

    }

    /**
     * Invoked by the adapter after each swipe removal. This fragment takes no action.
     */
    @Override
    public void onDataChanged() {

    }

    /**
     * Created in onAttach from the host context. The adapter builds its own loader.
     */
    ImageLoader imageLoader;
}

/*
 * Shows the library's folders as a vertical list, each row tapped through to the host activity.
 * onAttach builds an image loader and takes the host context as the FolderClickListener;
 * onViewCreated then finds the views, requests a banner ad only when a network is up, applies
 * HomeActivity's theme colour, logs an analytics event and sizes a bottom spacer. It then binds a
 * PlaylistAdapter to HomeActivity.folderLibrary's albums and shows either the list or an
 * empty-state text. Row taps go through FolderItemClickListener to listener.onFolderSelected, and
 * onResume depends on the layout manager created in onViewCreated.
 */
package apps.ee.player.mp3player.fragments.AllFoldersFragment;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.ActivityHelper;
import apps.ee.player.mp3player.activities.BundleFactory;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.images.ImageLoader;
import apps.ee.player.mp3player.tagging.DensityUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FolderFragment extends Fragment {
    public RelativeLayout adContainer;
    RecyclerView recyclerView;
    PlaylistAdapter adapter;
    LinearLayoutManager layoutManager;
    RelativeLayout actionContainer;
    /**
     * Set from the host context in onAttach; it stays null when that context does not implement
     * FolderClickListener.
     */
    FolderClickListener listener;
    View bottomMargin;
    ImageView backButton;
    TextView titleText;
    TextView emptyText;
    ImageLoader imageLoader;
    ActivityHelper activityHelper;
    AdView adView;
    private FirebaseAnalytics analytics;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The image loader is built and tagged before the cast, so a host that fails the cast
        // still leaves imageLoader set while listener stays null; the exception is only printed
        // and attachment goes on.
        try {
            imageLoader = new ImageLoader(context);
            imageLoader.source = "folder";

            listener = (FolderClickListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_folder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adContainer = (RelativeLayout) view.findViewById(R.id.layout_adsview);
        adView = (AdView) view.findViewById(R.id.banner_adView);

        // No request is made when isNetworkAvailable returns false, but the listener below is
        // attached in both cases.
        if (isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            adView.loadAd(adRequest);
        }

        adView.setAdListener(new FolderAdListener(this));

        // The theme colour is read from a static field on HomeActivity each time the view is
        // created, so a later change shows on the next creation.
        adContainer.setBackgroundColor(HomeActivity.themeColor);

        activityHelper = new ActivityHelper(getActivity());

        backButton = (ImageView) view.findViewById(R.id.all_folder_back_btn);
        emptyText = (TextView) view.findViewById(R.id.txt_nofound_folder_fragment);
        actionContainer = (RelativeLayout) view.findViewById(R.id.all_folder_action_container);
        titleText = (TextView) view.findViewById(R.id.all_folder_fragment_title);
        bottomMargin = view.findViewById(R.id.bottom_margin_layout);

        recyclerView = (RecyclerView) view.findViewById(R.id.all_folders_recycler);

        actionContainer.setBackgroundColor(HomeActivity.themeColor);

        analytics = FirebaseAnalytics.getInstance(getActivity());

        // Any exception from building the bundle or logging is printed and swallowed, so analytics
        // trouble never stops the rest of the view setup.
        try {

            Bundle params = BundleFactory.buildItemBundle("3", "FOLDERS", "FOLDERS_ACTIVITY");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            analytics.setAnalyticsCollectionEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        backButton.setOnClickListener(new BackClickListener(this));


        // The bottom spacer is 0 when playerHidden is set, otherwise 65dp converted to
        // pixels.
        if (HomeActivity.playerHidden) {

            ViewGroup.LayoutParams params = bottomMargin.getLayoutParams();
            params.height = 0;

        } else {
            ViewGroup.LayoutParams params = bottomMargin.getLayoutParams();
            params.height = DensityUtils.dpToPx(65, getContext());
        }

        // Rows follow the order of the list getAlbums returns, so the position later passed to
        // onFolderSelected is an index into that same list.
        adapter = new PlaylistAdapter(HomeActivity.folderLibrary.getAlbums(), getContext());

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // This choice is made once per view creation: with zero albums the list is hidden and the
        // empty-state text shown, otherwise the reverse.
        if (HomeActivity.folderLibrary.getAlbums().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }

        recyclerView.addOnItemTouchListener(new FolderItemClickListener(this, recyclerView));
    }

    /**
     * Gives true only when there is an active network that is connected or connecting; no active
     * network (null) gives false. It needs an attached activity to reach the connectivity service.
     */
    public boolean isNetworkAvailable() {
        android.net.ConnectivityManager connectivityManager
                = (android.net.ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Each resume scrolls back to the first row with no offset; layoutManager is set in
     * onViewCreated, which runs before the fragment resumes.
     */
    public void onResume() {
        super.onResume();
        layoutManager.scrollToPositionWithOffset(0,0);
    }
}

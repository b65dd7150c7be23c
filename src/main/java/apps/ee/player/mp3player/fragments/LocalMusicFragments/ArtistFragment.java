/*
 * Shows HomeActivity's shared artists list as a vertical list, with a no-artists text in its place
 * when the list is empty. onViewCreated builds everything in order: an ad request when online, a
 * select-content analytics event, then the adapter, the visibility state and the touch listener.
 * refreshAdapter is the public way to redraw after HomeActivity.artists changes. onResume resets
 * the scroll position each time the fragment comes back.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.ActivityHelper;
import apps.ee.player.mp3player.activities.BundleFactory;
import apps.ee.player.mp3player.activities.HomeActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ArtistFragment extends Fragment
{
    public RecyclerView recyclerView;
    public ArtistListAdapter adapter;
    LinearLayoutManager layoutManager;
    public ArtistHost host;
    TextView emptyText;
    ActivityHelper musicHelper;
    com.google.android.gms.ads.AdView adView;
    public RelativeLayout adsLayout;

    private FirebaseAnalytics analytics;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // The host activity must implement ArtistHost. If it does not, the exception is only
            // printed and host remains null.
            this.host = (ArtistHost) context;
        }catch(ClassCastException ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_artist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        adsLayout = (RelativeLayout) view.findViewById(R.id.layout_adsview);

        adView = (com.google.android.gms.ads.AdView) view.findViewById(R.id.banner_adView);



        // The banner ad is only loaded with a connection, while the ad listener and the strip
        // colour are applied either way.
        if(isNetworkAvailable())
        {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();


            adView.loadAd(adRequest);
        }

        // Ad Listener
        adView.setAdListener(new ArtistAdListener(this));

        adsLayout.setBackgroundColor(HomeActivity.themeColor);

        musicHelper = new ActivityHelper(getActivity());

        //Log Analytics Data
        analytics = FirebaseAnalytics.getInstance(getActivity());
        try
        {
            // Failures anywhere in building or logging the analytics event are caught and printed,
            // so they never stop the list from being set up.
            Bundle bundle = BundleFactory.buildItemBundle("2.3", "ARTIST_LIBRARY", "MUSIC_LIBRARY_ACTIVITY");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            analytics.setAnalyticsCollectionEnabled(true);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.artists_recycler);
        emptyText = (TextView) view.findViewById(R.id.txt_nofound_artist_fragment);
        // Unlike the album and song adapters, this one is given only the shared artists list and
        // no context.
        adapter = new ArtistListAdapter(HomeActivity.artists);
        // One artist per row, top to bottom, not reversed.
        layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // The empty state is set here, and again by refreshAdapter when the list changes.
        if(HomeActivity.artists.size() == 0)
        {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        else
        {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }

        // Row taps are handled by ArtistTouchListener.
        recyclerView.addOnItemTouchListener(new ArtistTouchListener(this, recyclerView));
    }

    /**
     * True only when an active network exists and is connected or connecting. A null active
     * network counts as offline.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Each resume scrolls the list back to its first row.
        layoutManager.scrollToPositionWithOffset(0,0);

    }

    public void refreshAdapter() {

        // The null check skips the call until onViewCreated has created the adapter. After that,
        // the visibility of the list and the text is recomputed from the current artist count.
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(HomeActivity.artists.size() == 0 ? View.GONE : View.VISIBLE);
            emptyText.setVisibility(HomeActivity.artists.size() == 0 ? View.VISIBLE : View.GONE);
        }

    }
}

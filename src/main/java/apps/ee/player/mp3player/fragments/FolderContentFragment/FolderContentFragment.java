/*
 * Shows the songs of the folder chosen elsewhere, taking all of its data from HomeActivity's
 * static fields: selectedFolder for the title and count, folderSongs for the list and backdrop,
 * plus themeColor and playerHidden. onAttach keeps the host as a FolderContentListener and creates
 * the artwork loader. onViewCreated requests a banner ad when online, sizes the bottom spacer,
 * fills the header and list, and attaches the small listener classes, which call back into the
 * host through the listener field. onResume scrolls to the top and schedules the button's entry
 * animation.
 */
package apps.ee.player.mp3player.fragments.FolderContentFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import apps.ee.player.mp3player.images.ImageLoader;
import apps.ee.player.mp3player.fragments.LocalMusicFragments.SongListAdapter;
import apps.ee.player.mp3player.model.Song;
import apps.ee.player.mp3player.tagging.DensityUtils;

import com.google.android.gms.ads.AdRequest;

public class FolderContentFragment extends Fragment
{
    RecyclerView recyclerView;
    SongListAdapter adapter;
    LinearLayoutManager layoutManager;
    FloatingActionButton playAllFab;
    ImageLoader artworkLoader;
    ImageView backButton;
    ImageView addToQueueIcon;
    ImageView backdrop;
    TextView titleView;
    TextView tracksText;
    View bottomMargin;
    FolderContentListener listener;
    ActivityHelper musicHelper;
    com.google.android.gms.ads.AdView adView;
    public RelativeLayout adsLayout;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Created here because the loader needs a context, and onViewCreated uses it later for the
        // backdrop.
        artworkLoader = new ImageLoader(context);

        try
        {
            // The host activity must implement FolderContentListener. A failed cast is only
            // printed and leaves listener null, but the click and touch listeners call through it.
            listener = (FolderContentListener) context;
        }catch (ClassCastException ex)
        {
            ex.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_folder_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adsLayout=(RelativeLayout)view.findViewById(R.id.layout_adsview);

        adView=(com.google.android.gms.ads.AdView)view.findViewById(R.id.banner_adView);

        // When offline no ad is requested, but the ad listener and the strip colour below are
        // still set.
        if(isNetworkAvailable())
        {
            AdRequest adRequest =
                    new AdRequest.Builder()
                            .build();


            adView.loadAd(adRequest);
        }

        // Ad Listener
        adView.setAdListener(new FolderAdListener(this));

        // The ad strip and the play-all button both take the shared theme colour.
        adsLayout.setBackgroundColor(HomeActivity.themeColor);

        musicHelper = new ActivityHelper(getActivity());

        //Set-up Bottom Margin
        bottomMargin = view.findViewById(R.id.bottom_margin_layout);
        playAllFab = (FloatingActionButton) view.findViewById(R.id.folder_play_all_fab);
        titleView = (TextView) view.findViewById(R.id.folder_title);
        backButton = (ImageView) view.findViewById(R.id.folder_content_back_btn);
        addToQueueIcon = (ImageView) view.findViewById(R.id.add_folder_to_queue_icon);
        backdrop = (ImageView) view.findViewById(R.id.folder_backdrop);
        recyclerView = (RecyclerView) view.findViewById(R.id.folder_content_recycler);
        tracksText = (TextView) view.findViewById(R.id.folder_tracks_text);


        // selectedFolder must already be set before this view is created, because the title and
        // the track count are read from it.
        titleView.setText(HomeActivity.selectedFolder.getName());

        // Initialize Bottom Margin
        if(!HomeActivity.playerHidden)
        {
            // While the player is showing (playerHidden false), the spacer reserves 65 dp at the
            // bottom. When the player is hidden, the branch below collapses it to 0.
            ViewGroup.LayoutParams params = bottomMargin.getLayoutParams();
            params.height = DensityUtils.dpToPx(65, getContext());
        }
        else {
            ViewGroup.LayoutParams params = bottomMargin.getLayoutParams();
            params.height =0;
        }

        //Check Folder Tracks Title
        String albumTracksTitle = "Song";
        // Only a count above 1 takes the plural: 1 gives "1 Song", 3 gives "3 Songs", and 0 gives
        // "0 Song".
        if(HomeActivity.selectedFolder.getSongs().size() > 1)
            albumTracksTitle = "Songs";
        tracksText.setText(HomeActivity.selectedFolder.getSongs().size() + " " + albumTracksTitle);

        backButton.setOnClickListener(new BackClickListener(this));
        addToQueueIcon.setOnClickListener(new AddToQueueClickListener(this));
        // The first song in folderSongs supplies the backdrop artwork, so folderSongs needs at
        // least one entry or get(0) throws.
        Song backdropSong = HomeActivity.folderSongs.get(0);
        artworkLoader.displayImage(backdropSong.getPath(), backdrop);
        // The list draws folderSongs, but FolderTouchListener looks up tapped rows in
        // selectedFolder.getSongs(), so both must hold the same songs in the same order.
        adapter = new SongListAdapter(HomeActivity.folderSongs, getContext());
        layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Taps and long presses on rows go to FolderTouchListener, which edits the shared play
        // queue or opens the options sheet.
        recyclerView.addOnItemTouchListener(new FolderTouchListener(this, recyclerView));
        playAllFab.setBackgroundTintList(ColorStateList.valueOf(HomeActivity.themeColor));
        playAllFab.setOnClickListener(new PlayAllClickListener(this));
    }


    @Override
    public void onResume()
    {
        super.onResume();

        // Every resume puts the list back at its first row.
        layoutManager.scrollToPositionWithOffset(0,0);
        // FAB Entry Animation
        Handler animateHandler = new Handler();
        // The Handler is created on the thread that runs onResume, and the runnable fires there
        // 500 ms later to scale the button in.
        Runnable animateRunnable = new AnimateFabRunnable(this);
        animateHandler.postDelayed(animateRunnable, 500);

    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null. Otherwise it returns true only if that network is connected or connecting.
     */
    public boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}

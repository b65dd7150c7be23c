/*
 * Songs tab of the library. It lists HomeActivity.displayedSongs with a play-all button, and shows
 * an empty text when nothing is displayed. onAttach stores the host and the context, and
 * onViewCreated wires the ad, the button, the list and the touch listener. onResume scrolls to the
 * top and schedules the button animation. The public methods let other code redraw the list,
 * toggle the button, or find a position in allSongs. The view fields stay null until
 * onViewCreated, which is why the public methods check for null.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.ActivityHelper;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.model.Song;

import com.google.android.gms.ads.AdRequest;

public class LocalMusicFragment extends Fragment
{
    RecyclerView recyclerView;
    SongListAdapter adapter;
    LinearLayoutManager layoutManager;
    LocalMusicHost host;
    FloatingActionButton playAllFab;
    Context context;
    HomeActivity activity;
    TextView emptyText;
    ActivityHelper musicHelper;
    com.google.android.gms.ads.AdView adView;
    public RelativeLayout adsLayout;


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // The context must implement LocalMusicHost. A failed cast is printed and host stays
            // null.
            this.host = (LocalMusicHost)context;
        }catch(ClassCastException ex){
            ex.printStackTrace();
        }

        this.context = context;
        // This cast is not caught, so attaching to any activity other than HomeActivity throws
        // ClassCastException here.
        this.activity = (HomeActivity)this.context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_local_music, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        adsLayout = (RelativeLayout) view.findViewById(R.id.layout_adsview);

        adView = (com.google.android.gms.ads.AdView) view.findViewById(R.id.banner_adView);



        // The ad is requested only when online, but the listener and background are set
        // regardless.
        if(isNetworkAvailable())
        {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();


            adView.loadAd(adRequest);
        }

        // Ad Listener
        adView.setAdListener(new LocalMusicAdListener(this));

        adsLayout.setBackgroundColor(HomeActivity.themeColor);

        // Music Helper
        musicHelper = new ActivityHelper(getActivity());

        playAllFab = (FloatingActionButton) view.findViewById(R.id.play_all_fab_local);
        emptyText = (TextView) view.findViewById(R.id.txt_nofound_song_fragment);

        // Recycler View and its adapter
        recyclerView = (RecyclerView) view.findViewById(R.id.localMusicList);

        // The button is hidden when the whole library (allSongs) is empty. The list and empty text
        // below check displayedSongs instead.
        if(HomeActivity.allSongs.size() == 0)
        {
            playAllFab.setVisibility(View.INVISIBLE);
        }
        playAllFab.setBackgroundTintList(ColorStateList.valueOf(HomeActivity.themeColor));
        playAllFab.setOnClickListener(new LocalMusicPlayAllClickListener(this));

        // The adapter shows displayedSongs, the possibly filtered list that refreshAdapter
        // re-reads.
        adapter = new SongListAdapter(HomeActivity.displayedSongs, getContext());
        layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


        // Initial empty state: no displayed songs shows only the text, otherwise only the list.
        if(HomeActivity.displayedSongs.size() == 0)
        {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        else
        {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }

        // Row taps and presses go to LocalMusicTouchListener.
        recyclerView.addOnItemTouchListener(new LocalMusicTouchListener(this, recyclerView));


    }

    /**
     * True only when an active network exists and reports connected or connecting.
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

        // Every resume resets the list to its first row.
        layoutManager.scrollToPositionWithOffset(0,0);

        // Entry Animation for FAB
        Handler animateHandler = new Handler();
        // Posted on the resuming thread's looper, so the button animation starts 500 ms later.
        Runnable animateRunnable = new LocalMusicAnimateFabRunnable(this);
        animateHandler.postDelayed(animateRunnable, 500);
    }

    /**
     * Returns the position of the first song in allSongs whose album equals the given song's
     * album, not the position of the song itself. For example, albums [A, B, B] with a song from B
     * gives 1. The result is -1 when nothing matches or allSongs is empty.
     */
    public int indexOfSong(Song song)
    {
        for(int i = 0; i < HomeActivity.allSongs.size(); i++)
        {
            if(HomeActivity.allSongs.get(i).getAlbum().equals(song.getAlbum()))
                return i;
        }

        return -1;
    }

    public void hidePlayAll()
    {
        // The null check lets this run before the view is created. INVISIBLE keeps the button's
        // layout space.
        if (playAllFab != null)
            playAllFab.setVisibility(View.INVISIBLE);
    }

    public void showPlayAll()
    {
        // Does nothing until onViewCreated has bound the button.
        if(playAllFab != null)
            playAllFab.setVisibility(View.VISIBLE);
    }

    public void refreshAdapter() {

        // Does nothing until the adapter exists. Afterwards it redraws the list from
        // displayedSongs.
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
            // A search with no hits shows the empty text in place of the list.
            recyclerView.setVisibility(HomeActivity.displayedSongs.size() == 0 ? View.GONE : View.VISIBLE);
            emptyText.setVisibility(HomeActivity.displayedSongs.size() == 0 ? View.VISIBLE : View.GONE);
        }

    }
}

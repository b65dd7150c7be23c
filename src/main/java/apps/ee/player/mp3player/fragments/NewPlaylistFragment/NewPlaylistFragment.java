/*
 * Screen for picking songs to add to a new playlist. onAttach copies HomeActivity.allSongs into
 * songs and builds the adapter on that list; onViewCreated then binds the views, wires the helper
 * listener classes, which reach back into these package-visible fields, resets the selection and
 * attaches the adapter to the RecyclerView. The selection itself lives in the static
 * HomeActivity.selectedSongs, with selectedCount kept here only for the label. Saving and clearing
 * are handed to the host activity through PlaylistActionListener, and onResume scrolls to the top
 * and schedules the save-button animation.
 */
package apps.ee.player.mp3player.fragments.NewPlaylistFragment;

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
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.ActivityHelper;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.model.Song;
import apps.ee.player.mp3player.tagging.DensityUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class NewPlaylistFragment extends Fragment {

    ImageView backButton, clearSearchButton;
    ActivityHelper helper;
    EditText searchField;

    /**
     * Songs currently shown. The adapter holds this exact list, so search and reset code must
     * change it in place.
     */
    List<Song>songs;
    public RelativeLayout adsLayout;
    PlaylistAdapter adapter;
    FloatingActionButton saveFab;
    TextView clearSelectedText, selectedCountText;
    RecyclerView recyclerView;
    View bottomMargin;
    LinearLayoutManager layoutManager;
    RelativeLayout actionContainer;
    /**
     * Number shown in the "N selected" label. The click listeners adjust it one step at a time
     * alongside HomeActivity.selectedSongs rather than reading that list's size.
     */
    int selectedCount = 0;
    private FirebaseAnalytics analytics;
    AdView adView ;
    /**
     * Host activity, cast in onAttach; the save and clear-selection buttons call into it.
     */
    public PlaylistActionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_to_playlist, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement PlaylistActionListener, the exception is only printed
            // and listener is left null.
            listener = (PlaylistActionListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        //all songs
        songs=new ArrayList<>();
        // Copies the songs one by one so that searches can clear and refill this list without
        // changing HomeActivity.allSongs. The adapter is built here, before any view exists, and
        // onViewCreated attaches it later.
        for (int i=0;i<HomeActivity.allSongs.size();i++){
            songs.add(HomeActivity.allSongs.get(i));
        }

        //init adapter
        adapter = new PlaylistAdapter(songs, getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ads
        adsLayout = view.findViewById(R.id.layout_adsview);
        adView = view.findViewById(R.id.banner_adView);
        // An ad is requested only while a network is connected or connecting; the listener is set
        // in both cases, after any request.
        if(isOnline())
        {         AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);}
        // AD LIstner
        adView.setAdListener(new AdLoadListener(this));

        //set layout colors
        adsLayout.setBackgroundColor(HomeActivity.themeColor);

        //init activity helper
        helper = new ActivityHelper(getActivity());

        //init toolbar views
        clearSelectedText = view.findViewById(R.id.clear_selected_songs_text);
        recyclerView = view.findViewById(R.id.add_to_playlist_recycler);
        selectedCountText = view.findViewById(R.id.number_selected_songs);
        searchField = view.findViewById(R.id.add_to_playlist_search);
        clearSearchButton = view.findViewById(R.id.clear_search_btn);

        //init bottom margin view
        bottomMargin = view.findViewById(R.id.bottom_margin_layout);

        //init action container & back button
        actionContainer = view.findViewById(R.id.add_to_playlist_action_container);
        backButton = view.findViewById(R.id.add_to_playlist_back_btn);
        backButton.setOnClickListener(new BackClickListener(this));

        //set background color
        actionContainer.setBackgroundColor(HomeActivity.themeColor);

        //init action fab
        saveFab = view.findViewById(R.id.save_playlist_fab);
        saveFab.setBackgroundTintList(ColorStateList.valueOf(HomeActivity.themeColor));
        saveFab.setOnClickListener(new SaveClickListener(this));


        // When HomeActivity.playerHidden is false, the bottom spacer takes 65 dp converted to
        // pixels, otherwise 0. Editing the params object directly is enough here because the view
        // has not been laid out yet.
        if(HomeActivity.playerHidden)
            bottomMargin.getLayoutParams().height = 0;
        else
            bottomMargin.getLayoutParams().height = DensityUtils.dpToPx(65,getContext());

        //make sure all selections have been cleared
        selectedCount = 0;
        // Empties the shared static selection so picks from an earlier visit don't carry over and
        // the list matches the counter of 0.
        HomeActivity.selectedSongs.clear();
        adapter.notifyDataSetChanged();

        //add listeners to the toolbar
        clearSearchButton.setOnClickListener(new ClearSearchClickListener(this));
        // Each keystroke refilters songs through SearchTextWatcher.
        searchField.addTextChangedListener(new SearchTextWatcher(this));
        clearSelectedText.setOnClickListener(new ClearSelectionClickListener(this));

        //init recyclerview
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Row taps toggle selection through SongSelectionListener, which looks songs up by adapter
        // position in this same songs list.
        recyclerView.addOnItemTouchListener(new SongSelectionListener(this, recyclerView));

    }

    /**
     * Returns true when the active network is connected or connecting, and false when there is no
     * active network.
     */
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }
    @Override
    public void onResume() {
        super.onResume();

        //scroll to top & animate save fab after a delay
        layoutManager.scrollToPositionWithOffset(0, 0);
        // The Handler is created on the main thread in onResume, so the animation runs there 500
        // ms later, after the screen has appeared.
        new Handler().postDelayed(new FabAnimationRunnable(this), 500);
    }

    /**
     * The focused view supplies the window token; when nothing has focus the keyboard is left as
     * it is.
     */
    public void hideKeyboard() {
        // Hide the keyboard if a view has focus
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

/*
 * Hosts the library's three tabs (Songs, Albums, Artists) in a ViewPager under a themed header
 * with a back button, a search icon and a search box. onAttach builds the pager adapter and the
 * tab fragments before any view exists. onViewCreated clears the search, sizes the bottom spacer,
 * logs analytics, wires the header listeners, and attaches the adapter to the pager and tabs.
 * getPage gives access to a tab fragment by index.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.BundleFactory;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.tagging.DensityUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

public class LocalMusicViewPagerFragment extends Fragment
{
    ViewPager viewPager;
    FragmentTabAdapter pagerAdapter;
    TabLayout tabLayout;
    RelativeLayout headerWrapper;
    ImageView backButton;
    public ImageView searchIcon;
    public TextView titleView;
    public EditText searchBox;
    /**
     * Public and static, so this holds the spacer of the most recently created view and is shared
     * by every instance.
     */
    public static View bottomMargin;
    /**
     * Reset to false on every onViewCreated.
     */
    public boolean searchOpen = false;

    private FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_full_local_music, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ((HomeActivity) getActivity()).setSearchText("");
        // Handle Search Box Text
        searchOpen = false;
        //Set-up Bottom Margin
        bottomMargin = view.findViewById(R.id.bottom_margin_layout_library);
        // Initialize Bottom Margin
        if(HomeActivity.playerHidden)
        {
            // With the player hidden, the spacer is both GONE and 0 high. Otherwise it is VISIBLE
            // at 65 dp.
            bottomMargin.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = bottomMargin.getLayoutParams();
            params.height = 0;
        }
        else
        {
            bottomMargin.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = bottomMargin.getLayoutParams();
            params.height = DensityUtils.dpToPx(65, getContext());
        }

        //Log Analytics Data
        analytics = FirebaseAnalytics.getInstance(getActivity());
        try
        {
            // Exceptions from building or logging the event are printed, and the header setup
            // below continues.
            Bundle bundle = BundleFactory.buildItemBundle("2", "MUSIC_LIBRARY", "MUSIC_LIBRARY_ACTIVITY");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            analytics.setAnalyticsCollectionEnabled(true);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        backButton = (ImageView) view.findViewById(R.id.local_fragment_back_btn);
        headerWrapper = (RelativeLayout) view.findViewById(R.id.local_header_wrapper);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        titleView = (TextView) view.findViewById(R.id.local_fragment_title);
        searchIcon = (ImageView) view.findViewById(R.id.local_fragment_search_icon);
        headerWrapper.setBackgroundColor(HomeActivity.themeColor);
        backButton.setOnClickListener(new LocalBackClickListener(this));

        searchBox = (EditText) view.findViewById(R.id.local_fragment_search_box);
        // Edits in the search box are handled by SearchTextWatcher, which receives this fragment.
        searchBox.addTextChangedListener(new SearchTextWatcher(this));

        // The search icon's tap handler also receives this fragment, so it can reach searchBox,
        // titleView and searchOpen.
        searchIcon.setOnClickListener(new SearchIconClickListener(this));
        tabLayout.setBackgroundColor(HomeActivity.themeColor);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        // pagerAdapter already exists here, because onAttach runs before onViewCreated.
        viewPager.setAdapter(pagerAdapter);
        // Tabs are generated from the pager adapter's pages and titles, and stay in step with
        // swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // Add fragments
        pagerAdapter = new FragmentTabAdapter(this, getChildFragmentManager());
        // Order of addition fixes the page indices: 0 is Songs, 1 is Albums, 2 is Artists.
        pagerAdapter.addFragment(new LocalMusicFragment(), "Songs");
        pagerAdapter.addFragment(new AlbumFragment(), "Albums");
        pagerAdapter.addFragment(new ArtistFragment(), "Artists");
    }

    public Fragment getPage(int pageIndex)
    {
        // Returns the tab fragment at pageIndex, for example 2 gives the ArtistFragment. It
        // returns null only before onAttach has created the adapter.
        if (pagerAdapter != null)
            return pagerAdapter.getItem(pageIndex);
        else
            return null;
    }
}

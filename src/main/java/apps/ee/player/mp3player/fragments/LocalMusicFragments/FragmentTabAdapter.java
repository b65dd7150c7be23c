/*
 * Backs the library screen's ViewPager. addFragment appends a page and its title to two parallel
 * lists, and the pager then reads them by position through getItem, getCount and getPageTitle.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the library screen (Songs, Albums, Artists), in the order they were added, each with
 * its tab title.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter
{
    final LocalMusicViewPagerFragment fragment;
    /**
     * Index i here and index i in titles describe the same page; addFragment is the only place
     * either list grows, so both always have the same length.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    /**
     * The FragmentManager decides when pages are created and kept; this adapter only hands out the
     * instances already added.
     */
    public FragmentTabAdapter(LocalMusicViewPagerFragment fragment, FragmentManager fragmentManager)
    {
        super(fragmentManager);
        this.fragment = fragment;
    }

    public void addFragment(Fragment page, String title)
    {
        fragments.add(page);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        // Pages added after the pager has read this count are shown only after
        // notifyDataSetChanged.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles.get(position);
    }
}

/*
 * Exposes a list of DayTab pages to a fragment state pager. The page count and the titles come
 * from the list, getItem supplies no fragment, and every position is reported as changed, so the
 * pager rebuilds its pages whenever the data set changes.
 */
package app.pagination;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import search.DayTab;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<DayTab> pages;

    public TabPagerAdapter(FragmentManager fragmentManager,
                           ArrayList<DayTab> pages) {
        super(fragmentManager);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int i) {
        return null;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages. getPageTitle and getPage index the list directly, so
        // they need a non-null list and a position below getCount.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        DayTab page = pages.get(position);
        return page.title;
    }

    public DayTab getPage(int position) {
        return pages.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate each page after notifyDataSetChanged,
        // so a replaced pages list is picked up.
        return POSITION_NONE;
    }
}

/*
 * Holds one page fragment per challenge in separate active and past lists, and exposes through
 * currentFragments only the list chosen by setShowActive. Adding items to the hidden list does not
 * refresh the pager; those pages appear when that list is next selected.
 */
package app.mibenix;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.lorletec.core.model.Mibenix;

import java.util.ArrayList;
import java.util.List;

import app.util2.EmptyChecks;

public class MibenixPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<MibenixPageFragment> activeFragments = new ArrayList<>();
    private ArrayList<MibenixPageFragment> pastFragments = new ArrayList<>();

    /**
     * Points at activeFragments or pastFragments itself, so adds to the shown list are seen
     * through it.
     */
    private ArrayList<MibenixPageFragment> currentFragments = new ArrayList<>();
    private boolean showActive = true;

    public MibenixPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    private void updateCurrentFragments() {
        if (showActive) currentFragments = activeFragments;
        else currentFragments = pastFragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return currentFragments.size();
    }

    @Override
    public int getItemPosition(Object o) {
        // POSITION_NONE makes the pager rebuild every page on each notifyDataSetChanged, which
        // switching lists relies on.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is just the page index.
        return position + "";
    }

    @Override
    public Fragment getItem(int pos) {
        return currentFragments.get(pos);
    }

    public void setShowActive(boolean active) {
        showActive = active;
        updateCurrentFragments();
    }

    public void addActiveItems(List<Mibenix> items) {
        if (EmptyChecks.isEmptyCollection(items)) return;

        for (Mibenix item : items) {
            // Null entries are skipped, so fewer pages than items can result.
            if (item == null) continue;
            MibenixPageFragment f = MibenixPageFragment.newInstance(item, true);
            activeFragments.add(f);
        }

        // Refreshes only when the active list is shown; otherwise the new pages wait for
        // setShowActive(true).
        if (showActive) updateCurrentFragments();
    }

    public void addPastItems(List<Mibenix> items) {
        if (EmptyChecks.isEmptyCollection(items)) return;

        for (Mibenix item : items) {
            if (item == null) continue;
            MibenixPageFragment f = MibenixPageFragment.newInstance(item, false);
            pastFragments.add(f);
        }

        // Refreshes only when the past list is shown.
        if (!showActive) updateCurrentFragments();
    }
}

/*
 * Wraps a FragmentPagerAdapter of a given page count in a PagePreloader whose loadPage only
 * records the page it is asked for, then feeds it page selections and checks the recorded calls.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagePreloaderTest {

    /**
     * Every loadPage call lands here in call order, and the test compares the whole list.
     */
    private final List<Integer> loaded = new ArrayList<>();

    /**
     * The adapter's pages are empty fragments; only the count is varied by the caller.
     */
    private PagePreloader preloader(int pages) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return new Fragment();
            }

            @Override
            public int getCount() {
                return pages;
            }
        };
        return new PagePreloader(adapter) {
            @Override
            public void loadPage(int page) {
                loaded.add(page);
            }
        };
    }

    @Test
    public void loadsTheNextPageOnceWhenTheFifthPageFromTheEndIsSelected() {
        PagePreloader preloader = preloader(10);
        // Index 4 leaves six pages to the end of ten, one more than the trigger, so nothing loads.
        preloader.onPageSelected(4);
        assertEquals(List.of(), loaded);

        // Index 5 leaves pages 5 to 9, five from the end, so one call loadPage(2) is expected; the
        // repeated selection must not add a second.
        preloader.onPageSelected(5);
        preloader.onPageSelected(5);
        assertEquals(List.of(2), loaded);
    }
}

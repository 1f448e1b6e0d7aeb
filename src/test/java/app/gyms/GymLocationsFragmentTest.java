/*
 * Drives the studio finder in the home screen of a new member. openList taps the toolbar search,
 * takes the fragment tagged LocationsFragment and switches it to its list. Each test then searches
 * by name, applies a filter through SearchFilterActivity or taps a row's buttons. settle waits for
 * the asynchronous loads between steps. assertShowsOnlyNord and the row test find rows by text
 * they contain.
 */
package app.gyms;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.GymPassesTest;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;

/** The toolbar's search opens the studio finder, whose list shows the studios found by name or filter (and the purchase pages its rows open). */
public class GymLocationsFragmentTest extends MemberTestBase {

    @Test
    public void listShowsTheStudiosFoundByName() throws Exception {
        // Home is opened with the same poi:: argument in every test, so all tests search the same
        // data.
        GymLocationsFragment finder = openList(MemberSession.home(MemberSession.newMember(), "poi::6d1f2a7c-0b3e-4c59-8a1d-5e7f9b2c4d60"));
        ((EditText) finder.requireView().findViewById(R.id.search_field)).setText("Nord");
        // Typing starts the search; settle gives the list time to reload before it is checked.
        settle(20);
        assertShowsOnlyNord(finder);
    }

    @Test
    public void emptySearchFieldShowsItsSearchIcon() throws Exception {
        GymLocationsFragment finder = openList(MemberSession.home(MemberSession.newMember(), "poi::6d1f2a7c-0b3e-4c59-8a1d-5e7f9b2c4d60"));
        EditText search = finder.requireView().findViewById(R.id.search_field);
        // Index 2 of the relative compound drawables is the end drawable, which must be set while
        // the field is empty.
        assertNotNull(search.getCompoundDrawablesRelative()[2]);
    }

    @Test
    public void filtersStudioNameNarrowsTheList() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember(), "poi::6d1f2a7c-0b3e-4c59-8a1d-5e7f9b2c4d60");
        GymLocationsFragment finder = openList(home);
        finder.requireView().findViewById(R.id.filter).performClick();
        // Robolectric records the started activity instead of running it, so the filter screen is
        // built from that intent.
        Intent open = shadowOf(home).getNextStartedActivity();
        SearchFilterActivity filter = Robolectric.buildActivity(SearchFilterActivity.class, open).setup().get();
        settle(10);
        ((EditText) filter.findViewById(R.id.studio_name)).setText("Nord");
        filter.findViewById(R.id.apply).performClick();
        // Hands the filter's result intent back to home as the answer to that request, as a
        // finished activity would.
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        settle(20);
        assertShowsOnlyNord(finder);
    }

    /** The list's ten-card and online membership buttons of a studio that sells them open their purchase pages. */
    @Test
    public void listRowButtonsOpenThePurchasePages() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember(), "poi::6d1f2a7c-0b3e-4c59-8a1d-5e7f9b2c4d60");
        GymLocationsFragment finder = openList(home);
        ((EditText) finder.requireView().findViewById(R.id.search_field)).setText("Nord");
        settle(20);
        RecyclerView studios = finder.requireView().findViewById(R.id.rv_main);
        studios.scrollToPosition(1); // the second "Fitness Club Nord" (two studios of that name in the stand-in's data)
        settle(2);
        // The row is picked by its address, since the studio name alone matches two rows.
        View nord = MemberSession.row(studios, "Nordring 3");
        // Each button must open a page whose address holds the widget path followed by
        // GymPassesTest.STUDIO.
        assertTrue(GymPassesTest.page(home, nord.findViewById(R.id.ticket)).contains("/tencards-widget-android/" + GymPassesTest.STUDIO));
        assertTrue(GymPassesTest.page(home, nord.findViewById(R.id.member)).contains("/online-membership-widget-v3/" + GymPassesTest.STUDIO));
    }

    public static GymLocationsFragment openList(MainActivity home) throws InterruptedException {
        home.findViewById(R.id.search).performClick();
        settle(20);
        // The finder is found by its tag, so a change of the tag used when adding the fragment
        // breaks every test here.
        GymLocationsFragment finder = (GymLocationsFragment) home.getSupportFragmentManager().findFragmentByTag("LocationsFragment");
        // Switches the finder to its list, where rv_main holds one row per studio.
        finder.requireView().findViewById(R.id.list_button).performClick();
        settle(5);
        return finder;
    }

    private static void assertShowsOnlyNord(GymLocationsFragment finder) {
        RecyclerView studios = finder.requireView().findViewById(R.id.rv_main);
        // row returns null when no row shows the text, so the Mitte check passes only if that
        // studio was filtered out.
        assertNotNull(MemberSession.row(studios, "Fitness Club Nord"));
        assertNull(MemberSession.row(studios, "Fitness Club Mitte"));
    }
}

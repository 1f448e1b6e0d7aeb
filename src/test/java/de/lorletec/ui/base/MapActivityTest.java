/*
 * Follows a studio found by search from its detail screen to the map screen. The test makes the
 * map services package look installed, searches the studio list for "Nord" and taps the matching
 * row. It then builds the detail activity from the intent the tap started, touches its map view
 * and checks the latitude extra in the resulting intent. Finally it builds MapActivity from that
 * intent and checks its map fragment and satellite control.
 */
package de.lorletec.ui.base;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.widget.EditText;

import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.gyms.GymLocationsFragment;
import app.gyms.GymLocationsFragmentTest;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;

/** A found studio's map opens on the map screen at the studio's place: the map with its mode choices. */
public class MapActivityTest extends MemberTestBase {

    @Test
    public void studiosMapOpensAtTheStudio() throws Exception {
        // Opens home for a new member tied to the given studio id.
        MainActivity home = MemberSession.home(MemberSession.newMember(), "poi::6d1f2a7c-0b3e-4c59-8a1d-5e7f9b2c4d60");
        // Registers a package named like the Play services package with the shadow package
        // manager, so code checking for it finds it installed.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        shadowOf(home.getPackageManager()).installPackage(gms);
        GymLocationsFragment finder = GymLocationsFragmentTest.openList(home);
        ((EditText) finder.requireView().findViewById(R.id.search_field)).setText("Nord");
        // Gives the search on "Nord" time to return before the row is looked up by name.
        settle(20);
        MemberSession.row(finder.requireView().findViewById(R.id.rv_main), "Fitness Club Nord").performClick();
        // The row tap started the detail screen, which is built here from that very intent.
        GymDetailsActivity studio = Robolectric.buildActivity(GymDetailsActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        settle(20);
        // The map view reacts to an ACTION_DOWN touch at (1,1), which starts the map screen.
        studio.findViewById(R.id.map_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Intent shown = shadowOf(studio).getNextStartedActivity();
        // both studios of that name in the stand-in's data lie in Hamburg, at latitude 53.5511
        assertEquals(53.5511, shown.getDoubleExtra("KEY_EXTRA_LAT", 0), 0.0001);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shown).setup().get();
        // Casting to SupportMapFragment also checks that the fragment in R.id.map has that type,
        // and a ClassCastException would fail the test.
        assertNotNull((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map));
        assertNotNull(map.findViewById(R.id.satellite));
    }
}

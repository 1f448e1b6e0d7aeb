package de.lorletec.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberTestBase;

/** Job 127: a studio's location opens on the map screen: the map with its mode choices. */
public class MapActivityTest extends MemberTestBase {

    @Test
    public void locationOpensOnTheMapScreen() {
        Activity studio = Robolectric.setupActivity(Activity.class);
        MapActivity.launch(studio, new LatLng(52.52, 13.405), "Studio Mitte", 0);
        Intent shown = shadowOf(studio).getNextStartedActivity();
        assertEquals(52.52, shown.getDoubleExtra("KEY_EXTRA_LAT", 0), 0);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shown).setup().get();
        assertNotNull((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map));
        assertNotNull(map.findViewById(R.id.satellite));
    }
}

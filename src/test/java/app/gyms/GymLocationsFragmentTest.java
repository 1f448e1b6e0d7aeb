package app.gyms;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/** Job 24: the toolbar's search opens the studio finder, whose list shows the studios found by name. */
public class GymLocationsFragmentTest extends MemberTestBase {

    @Test
    public void listShowsTheStudiosFoundByName() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember(), "poi::6d1f2a7c-0b3e-4c59-8a1d-5e7f9b2c4d60");
        home.findViewById(R.id.search).performClick();
        settle(20);
        GymLocationsFragment finder = (GymLocationsFragment) home.getSupportFragmentManager().findFragmentByTag("LocationsFragment");
        finder.requireView().findViewById(R.id.list_button).performClick();
        settle(5);
        ((EditText) finder.requireView().findViewById(R.id.search_field)).setText("Nord");
        settle(20);
        RecyclerView studios = finder.requireView().findViewById(R.id.rv_main);
        assertNotNull(MemberSession.row(studios, "Fitness Club Nord"));
        assertNull(MemberSession.row(studios, "Fitness Club Mitte"));
    }
}

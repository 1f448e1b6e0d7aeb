/*
 * Opens the home community list with a filter for women and checks that the laid-out list names
 * "anna" but not "tom". innerText gathers the text of every view in the list into one string to
 * check against.
 */
package de.lorletec.ui.home;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowView;

import app.model3.Gender;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.search.FilterModel;

/** The community list shows the members the filter asks for (women), not the others. */
public class CommunityListFragmentTest extends MemberTestBase {

    @Test
    public void listsTheFilteredMembers() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember());
        FilterModel women = new FilterModel();
        // Gender is the only filter field set, so the expected difference between the two names
        // rests on gender alone.
        women.gender = Gender.female;
        home.openHomeCommunityList(women);
        settle(20);
        View list = home.getCurrentFragment().requireView().findViewById(R.id.list);
        // The exact 1080 by 1920 measure and the layout let the list bind its rows before its text
        // is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String shown = ShadowView.innerText(list);
        assertTrue(shown, shown.contains("anna"));
        assertFalse(shown, shown.contains("tom"));
    }
}

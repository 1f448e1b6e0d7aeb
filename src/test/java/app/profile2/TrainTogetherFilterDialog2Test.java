package app.profile2;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AutoCompleteTextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.gyms.PoiTitleAdapter;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import search.SearchFragment;

/** Job 76: the partner filter's studio field lists the studios whose title holds the typed text; the picked one filters the partners. */
public class TrainTogetherFilterDialog2Test extends MemberTestBase {

    @Test
    public void typedStudioIsFoundAndPicked() throws Exception {
        String member = MemberSession.newMember();
        MemberSession.patchProfile(member, "{\"settings\":{\"workout\":{\"seekForTrainingPartner\":true}}}");
        MemberSession.signIn(member, MemberSession.PASSWORD);
        FragmentActivity toolbar = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleFragmentActivityNew.launch(toolbar, SearchFragment.class);
        SingleFragmentActivityNew screen = Robolectric.buildActivity(SingleFragmentActivityNew.class,
                shadowOf(toolbar).getNextStartedActivity()).setup().get();
        settle(5);
        SearchFragment search = (SearchFragment) screen.getSupportFragmentManager().getFragments().get(0);
        screen.findViewById(R.id.partners_filter).performClick();
        settle(5);
        TrainTogetherFilterDialog2 dialog = (TrainTogetherFilterDialog2) search.getChildFragmentManager().findFragmentByTag("TrainTogetherFilterDialog");
        AutoCompleteTextView studio = dialog.requireView().findViewById(R.id.studio);
        studio.setText("Mitte");
        PoiTitleAdapter studios = (PoiTitleAdapter) studio.getAdapter();
        for (int i = 0; i < 50 && studios.getCount() == 0; i++) {
            settle(1);
        }
        assertEquals("Fitness Club Mitte", studios.getItem(0).title);
        studio.getOnItemClickListener().onItemClick(null, null, 0, 0);
        dialog.requireView().findViewById(R.id.apply).performClick();
        assertEquals("poi::6d1f2a7c-0b3e-4c59-8a1d-5e7f9b2c4d60", search.filter.locationId);
    }
}

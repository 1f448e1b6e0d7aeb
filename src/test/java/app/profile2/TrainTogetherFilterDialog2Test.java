/*
 * These Robolectric tests drive the search screen's training-partner filter dialog against a live
 * member session. openFilter creates a member who seeks a partner, signs them in, launches
 * SearchFragment inside SingleFragmentActivityNew and taps the filter button. Each test then types
 * into the dialog's fields or picks from them and presses apply. Results are read back through the
 * search field, which openFilter stores. The suggestions and the partner list fill asynchronously,
 * so the tests wait with settle and with bounded polling loops.
 */
package app.profile2;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowView;

import app.gyms.PoiTitleAdapter;
import app.request.ProfilePoiListRequest;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.profile.ProfilePoi;
import java.util.Collections;
import search.SearchFragment;

/** The partner filter's studio field lists the studios whose title holds the typed text; the picked one filters the partners. */
public class TrainTogetherFilterDialog2Test extends MemberTestBase {

    /**
     * Set by openFilter, so each test must call openFilter before it reads the applied filter or
     * the partner list.
     */
    private SearchFragment search;

    /** Signs a new member in who seeks a partner, opens the search on its partners and their filter. */
    private TrainTogetherFilterDialog2 openFilter() throws Exception {
        String member = MemberSession.newMember();
        // The profile is patched before signIn, so the session starts with the partner-seeking
        // setting already in place.
        MemberSession.patchProfile(member, "{\"settings\":{\"workout\":{\"seekForTrainingPartner\":true}}}");
        MemberSession.signIn(member, MemberSession.PASSWORD);
        // This plain activity only serves as the context that launch starts from. Robolectric does
        // not start the launched activity itself, so the intent is taken with
        // getNextStartedActivity and used to build the real screen.
        FragmentActivity toolbar = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleFragmentActivityNew.launch(toolbar, SearchFragment.class);
        SingleFragmentActivityNew screen = Robolectric.buildActivity(SingleFragmentActivityNew.class,
                shadowOf(toolbar).getNextStartedActivity()).setup().get();
        // Lets the screen attach its fragment before the fragment list is read.
        settle(5);
        // Relies on SearchFragment being the first and only fragment that the activity's manager
        // holds.
        search = (SearchFragment) screen.getSupportFragmentManager().getFragments().get(0);
        screen.findViewById(R.id.partners_filter).performClick();
        settle(5);
        // The dialog lives in the search fragment's child manager under this tag. If it was never
        // shown, the lookup gives null and the tests fail on their first view access.
        return (TrainTogetherFilterDialog2) search.getChildFragmentManager().findFragmentByTag("TrainTogetherFilterDialog");
    }

    @Test
    public void typedStudioIsFoundAndPicked() throws Exception {
        TrainTogetherFilterDialog2 dialog = openFilter();
        AutoCompleteTextView studio = dialog.requireView().findViewById(R.id.studio);
        studio.setText("Mitte");
        PoiTitleAdapter studios = (PoiTitleAdapter) studio.getAdapter();
        // Waits at most 50 single settles and stops at the first suggestion. If none arrives,
        // getItem(0) fails instead of the test hanging.
        for (int i = 0; i < 50 && studios.getCount() == 0; i++) {
            settle(1);
        }
        assertEquals("Fitness Club Mitte", studios.getItem(0).title);
        // Calls the listener directly with position 0 because the dropdown popup is never laid
        // out. Passing null for the parent and the view means the listener has to work from the
        // position alone.
        studio.getOnItemClickListener().onItemClick(null, null, 0, 0);
        dialog.requireView().findViewById(R.id.apply).performClick();
        // The picked studio's id only reaches search.filter.locationId once apply is pressed.
        assertEquals("poi::6d1f2a7c-0b3e-4c59-8a1d-5e7f9b2c4d60", search.filter.locationId);
    }

    /** A studio list that another screen asked for leaves the studio field's suggestions alone. */
    @Test
    public void foreignStudioListLeavesSuggestions() throws Exception {
        AutoCompleteTextView studio = openFilter().requireView().findViewById(R.id.studio);
        // This request carries another requester's label and a non-empty result, so a suggestion
        // count still at 0 shows that the dialog ignored a list it did not ask for.
        ProfilePoiListRequest foreign = new ProfilePoiListRequest(1, "another screen");
        foreign.value2 = Collections.singletonList(new ProfilePoi());
        EventBus.getDefault().post(foreign);
        assertEquals(0, studio.getAdapter().getCount());
    }

    /** The gender picked, the city and the sport typed in the partner filter narrow the partners the search lists. */
    @Test
    public void pickedGenderCityAndSportNarrowThePartners() throws Exception {
        String woman = MemberSession.newMember();
        // The city is built from the woman's member id, which makes it unique to this run and
        // keeps members from other runs out of the results.
        String partner = ",\"address\":{\"city\":\"" + woman + "town\"},\"settings\":{\"workout\":{\"seekForTrainingPartner\":true}},"
                + "\"media\":{\"thumb\":{\"cloudinary_id\":\"p\"}}}";
        // The three partners share the city but differ so that each filter rules out exactly one
        // of them. The man with yoga fails the gender filter and the woman with boxing fails the
        // sport filter, so only this woman passes all three.
        MemberSession.patchProfile(woman, "{\"gender\":\"f\",\"train2gether_tags\":[\"yoga\"]" + partner);
        MemberSession.patchProfile(MemberSession.newMember(), "{\"gender\":\"m\",\"train2gether_tags\":[\"yoga\"]" + partner);
        MemberSession.patchProfile(MemberSession.newMember(), "{\"gender\":\"f\",\"train2gether_tags\":[\"boxing\"]" + partner);
        TrainTogetherFilterDialog2 dialog = openFilter();
        ((Spinner) dialog.requireView().findViewById(R.id.gender)).setSelection(2);
        ((TextView) dialog.requireView().findViewById(R.id.city)).setText(woman + "town");
        ((TextView) dialog.requireView().findViewById(R.id.sport)).setText("yoga");
        dialog.requireView().findViewById(R.id.apply).performClick();
        RecyclerView partners = search.requireView().findViewById(R.id.partners_list);
        // Polls until exactly one partner is listed, up to 50 settles.
        for (int i = 0; i < 50 && partners.getAdapter().getItemCount() != 1; i++) {
            settle(1);
        }
        assertEquals(1, partners.getAdapter().getItemCount());
        // A RecyclerView creates no row views until it is measured and laid out, and innerText
        // needs those rows to read their text.
        partners.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        partners.layout(0, 0, 1080, 600);
        // The listed text is passed as the failure message. The woman's id is expected in it
        // because her city contains that id.
        assertTrue(ShadowView.innerText(partners), ShadowView.innerText(partners).contains(woman));
    }
}

package search;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowView;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.base.SingleFragmentActivityNew;

/** Job 75: the app search, opened from the toolbar, finds the studio by the typed text (the studios listed before it is typed included). */
public class SearchFragmentTest extends MemberTestBase {

    @Test
    public void typedTextFindsTheStudio() throws Exception {
        MemberSession.signIn(MemberSession.newMember(), MemberSession.PASSWORD);
        FragmentActivity toolbar = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleFragmentActivityNew.launch(toolbar, SearchFragment.class);
        SingleFragmentActivityNew search = Robolectric.buildActivity(SingleFragmentActivityNew.class,
                shadowOf(toolbar).getNextStartedActivity()).setup().get();
        settle(5);
        ((EditText) search.findViewById(R.id.search_field)).setText("Mitte");
        settle(30);
        View gyms = search.findViewById(R.id.gyms_list);
        gyms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        gyms.layout(0, 0, 1080, 1920);
        String shown = ShadowView.innerText(gyms);
        assertTrue(shown, shown.contains("Fitness Club Mitte") && !shown.contains("Fitness Club Nord"));
    }
}

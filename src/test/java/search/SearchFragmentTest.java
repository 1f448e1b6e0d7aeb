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

/** Job 75: the app search, opened from the toolbar, finds the studio and the class playlist by the typed text (the studios listed before it is typed included). */
public class SearchFragmentTest extends MemberTestBase {

    @Test
    public void typedTextFindsTheStudioAndThePlaylist() throws Exception {
        MemberSession.signIn(MemberSession.newMember(), MemberSession.PASSWORD);
        FragmentActivity toolbar = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleFragmentActivityNew.launch(toolbar, SearchFragment.class);
        SingleFragmentActivityNew search = Robolectric.buildActivity(SingleFragmentActivityNew.class,
                shadowOf(toolbar).getNextStartedActivity()).setup().get();
        settle(5);
        String shown = find(search, "Mitte", R.id.gyms_list);
        assertTrue(shown, shown.contains("Fitness Club Mitte") && !shown.contains("Fitness Club Nord"));
        shown = find(search, "Zirkel", R.id.wod_list);
        assertTrue(shown, shown.contains("Zirkeltraining") && !shown.contains("Intervall automatisch"));
    }

    /** Types the text into the search field and gives the text that the list of the id shows. */
    private static String find(SingleFragmentActivityNew search, String text, int list) throws InterruptedException {
        ((EditText) search.findViewById(R.id.search_field)).setText(text);
        settle(30);
        View found = search.findViewById(list);
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1080, 1920);
        return ShadowView.innerText(found);
    }
}

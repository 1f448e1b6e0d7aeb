package search;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowView;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.magazine.MagazineDetailsActivity;

/** The app search, opened from the toolbar, finds the studio, the class playlist and the club-wide article by the typed text (the studios listed before it is typed included). */
public class SearchFragmentTest extends MemberTestBase {

    @Test
    public void typedTextFindsTheStudioAndThePlaylist() throws Exception {
        String member = MemberSession.newMember();
        MemberSession.joinStudio(member); // the studio's articles and the club-wide ones are asked for
        MemberSession.signIn(member, MemberSession.PASSWORD);
        FragmentActivity toolbar = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleFragmentActivityNew.launch(toolbar, SearchFragment.class);
        SingleFragmentActivityNew search = Robolectric.buildActivity(SingleFragmentActivityNew.class,
                shadowOf(toolbar).getNextStartedActivity()).setup().get();
        settle(5);
        String shown = find(search, "Mitte", R.id.gyms_list);
        assertTrue(shown, shown.contains("Fitness Club Mitte") && !shown.contains("Fitness Club Nord"));
        shown = find(search, "Zirkel", R.id.wod_list);
        assertTrue(shown, shown.contains("Zirkeltraining") && !shown.contains("Intervall automatisch"));
        // the club-wide article (no studio) is found, and a tap opens it with its text
        shown = find(search, "Winter", R.id.news_list);
        assertTrue(shown, shown.contains("Winter opening hours"));
        MemberSession.row(search.findViewById(R.id.news_list), "Winter opening hours").performClick();
        MagazineDetailsActivity article = Robolectric.buildActivity(MagazineDetailsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        settle(10);
        assertTrue(shadowOf((WebView) article.findViewById(R.id.description_web)).getLastLoadDataWithBaseURL().data
                .contains("From December on the studio opens at six."));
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

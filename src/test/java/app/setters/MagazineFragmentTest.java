package app.setters;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowView;

import de.aiFitness.R;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;

/**
 * Job 18: the home's news opens the magazine, whose tabs are the news categories that hold published news; the
 * category's page lists its articles, and a tapped one opens.
 */
public class MagazineFragmentTest extends MemberTestBase {

    @Test
    public void showsTheCategoriesWithNews() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember());
        home.openNews(null);
        settle(30);
        MemberSession.shown(home);
        View tabs = home.getSupportFragmentManager().findFragmentByTag("MagazineFragment").requireView()
                .findViewById(R.id.categories_tabs);
        assertEquals("Training", ShadowView.innerText(tabs).trim());
        RecyclerView articles = home.findViewById(R.id.rv_main);
        articles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        articles.layout(0, 0, 1080, 1920);
        MemberSession.row(articles, "Winter opening hours").performClick();
        MagazineDetailsActivity article = Robolectric.buildActivity(MagazineDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settle(10);
        assertTrue(MemberSession.shown(article).contains("Winter opening hours"));
    }
}

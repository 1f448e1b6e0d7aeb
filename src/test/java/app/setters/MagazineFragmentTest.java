package app.setters;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowView;

import de.aiFitness.R;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/** Job 18: the home's news opens the magazine, whose tabs are the news categories that hold published news. */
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
    }
}

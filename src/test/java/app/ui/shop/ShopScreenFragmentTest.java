package app.ui.shop;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/** The Shop tab shows the member's fit points with the level and discount they reach,
 * and the level's bounds under the bar. */
@Config(qualifiers = "w400dp-h2000dp")
public class ShopScreenFragmentTest extends MemberTestBase {

    @Test
    public void fitPointsShowTheirLevel() throws Exception {
        String member = MemberSession.newMember();
        // a member of the studio that runs fit points, with the points it credited
        MemberSession.patchProfile(member, "{\"fitpoint_number\":700,\"poi\":\"" + MemberSession.TRAINING_STUDIO + "\"}");
        MainActivity home = MemberSession.home(member);
        home.findViewById(R.id.bottom_navigation).findViewWithTag(4).performClick();
        settle(20);
        View shop = home.getSupportFragmentManager().findFragmentByTag("ShopScreenFragment").requireView();
        assertEquals("700", ((TextView) shop.findViewById(R.id.ranking_current_score)).getText().toString());
        assertEquals("2", ((TextView) shop.findViewById(R.id.ranking_current_level)).getText().toString());
        assertEquals("5%", ((TextView) shop.findViewById(R.id.ranking_current_discount)).getText().toString());
        // under the bar the level's bounds, not each number between them
        ViewGroup numbers = shop.findViewById(R.id.level_progress_numbers);
        assertEquals(2, numbers.getChildCount());
        assertEquals("500", ((TextView) numbers.getChildAt(0)).getText().toString());
        assertEquals("1500", ((TextView) numbers.getChildAt(1)).getText().toString());
    }
}

package de.lorletec.ui.tags;

import static de.lorletec.MemberSession.settle;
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

/** Job 74: the community's sports tab lists the tags; a tag's page lists the posts tagged with it, and only those. */
public class TagsSearchNewActivityTest extends MemberTestBase {

    @Test
    public void tagPageListsItsPosts() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember());
        home.findViewById(R.id.button5).performClick();
        settle(30);
        home.findViewById(R.id.sports).performClick();
        RecyclerView tags = home.findViewById(R.id.tags_list);
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 1080, 1920);
        MemberSession.row(tags, "running").findViewById(R.id.title).performClick();
        TagsSearchNewActivity tag = Robolectric.buildActivity(TagsSearchNewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settle(20);
        View list = tag.findViewById(R.id.items_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String shown = ShadowView.innerText(list);
        assertTrue(shown, shown.contains("Intervals on the track") && !shown.contains("Morning run done"));
    }
}

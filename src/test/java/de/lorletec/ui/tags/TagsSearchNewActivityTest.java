/*
 * The first test opens the community tab on a new member's home screen, switches to sports, lays
 * out the tag list so its rows exist, opens the running tag's page, and checks the page's visible
 * text. The second builds a TagsGroupsAdapter directly from two tags in different categories that
 * share a sub-category. It checks which tag the opened level holds.
 */
package de.lorletec.ui.tags;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.ui.MainActivity;

/** The community's sports tab lists the tags; a tag's page lists the posts tagged with it, and only those. */
public class TagsSearchNewActivityTest extends MemberTestBase {

    @Test
    public void tagPageListsItsPosts() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember());
        home.findViewById(R.id.button5).performClick();
        settle(30);
        home.findViewById(R.id.sports).performClick();
        RecyclerView tags = home.findViewById(R.id.tags_list);
        // The RecyclerView is measured and laid out at 1080 by 1920 so that its rows exist as
        // child views and can be searched by text.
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
        // innerText joins the text of the views under the list, so one string covers every post
        // shown on the page.
        String shown = ShadowView.innerText(list);
        assertTrue(shown, shown.contains("Intervals on the track") && !shown.contains("Morning run done"));
    }

    /** The workout tab's sub-category lists only the workout tags, though the sports tags have one of the same name. */
    @Test
    public void subCategoryListsOnlyItsCategorysTags() {
        CustomTag jogging = tag("Jogging", "sport", "beginner");
        CustomTag pushUps = tag("Push-ups", "workout", "beginner");
        TagsGroupsAdapter tags = new TagsGroupsAdapter(RuntimeEnvironment.getApplication(), null,
                List.of(jogging, pushUps), R.layout.view_tag_group_item);
        // After openLevel(2), the first group's childs are expected to hold only pushUps, even
        // though jogging shares the beginner sub-category.
        tags.openLevel(2);
        assertEquals(Collections.singletonList(pushUps), tags.getItemAt(0).childs);
    }

    /**
     * Builds a tag with a lower-cased copy of the name as the first constructor argument and sets
     * its category and sub_category fields directly.
     */
    private static CustomTag tag(String name, String category, String subCategory) {
        CustomTag tag = new CustomTag(name.toLowerCase(), name);
        tag.category = category;
        tag.sub_category = subCategory;
        return tag;
    }
}

package de.lorletec.ui.tags;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowView;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/** Job 74: a tag's page lists the posts tagged with it, and only those. */
public class TagsSearchNewActivityTest extends MemberTestBase {

    @Test
    public void tagPageListsItsPosts() throws Exception {
        MemberSession.signIn(MemberSession.newMember(), MemberSession.PASSWORD);
        FragmentActivity post = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TagsSearchNewActivity.launch(post, -1, "running", "tag::3f6a1c2e-8b4d-4e7a-9c05-1d2e3f4a5b6c");
        TagsSearchNewActivity tag = Robolectric.buildActivity(TagsSearchNewActivity.class,
                shadowOf(post).getNextStartedActivity()).setup().get();
        settle(20);
        View list = tag.findViewById(R.id.items_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String shown = ShadowView.innerText(list);
        assertTrue(shown, shown.contains("Intervals on the track") && !shown.contains("Morning run done"));
    }
}

package de.lorletec.ui.image;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfileActivityTest;

/** Job 77: a member's avatar opens the gallery on that picture. */
public class GalleryActivityTest extends MemberTestBase {

    @Test
    public void avatarOpensTheGallery() throws Exception {
        String other = MemberSession.newMember();
        String otherId = MemberSession.profileId(other);
        ProfileActivity profile = ProfileActivityTest.open(MemberSession.newMember(), otherId);
        profile.findViewById(R.id.avatar).performClick();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(profile).getNextStartedActivity())
                .setup().get();
        settle(10);
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.view_pager)).getAdapter().getCount());
    }
}

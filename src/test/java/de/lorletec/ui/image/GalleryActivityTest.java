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
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfileActivityTest;

/** A member's avatar opens the gallery on that picture; a challenge photo is liked in the gallery. */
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

    /** A photo of the running challenge, opened from the challenge's photo grid, is liked in the gallery. */
    @Test
    public void challengePhotoIsLiked() throws Exception {
        String member = MemberSession.newMember();
        String entry = MemberSession.call(MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString(), "POST",
                "api/event/evt::5d2a9c7e-1b3f-4e6a-8d0c-7f9e2b1a4c35/attends", "{\"body_str\":\"My squat\",\"media\":{\"photo\":"
                        + "{\"cloudinary_name\":\"fitness-club\",\"cloudinary_id\":\"squat\",\"width\":600,\"height\":800}}}")
                .getAsJsonObject().get("_id").getAsString();
        MainActivity home = MemberSession.home(member);
        home.openMainChallenge(null);
        settle(30);
        home.findViewById(R.id.see_all).performClick();
        MediasActivity grid = Robolectric.buildActivity(MediasActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        grid.openImage(0);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(grid).getNextStartedActivity())
                .setup().get();
        settle(10);
        gallery.findViewById(R.id.rl_like).performClick();
        settle(20);
        assertEquals(1, MemberSession.read(member, "api/activity/" + entry).getAsJsonObject().get("act_lke_count").getAsInt());
    }
}

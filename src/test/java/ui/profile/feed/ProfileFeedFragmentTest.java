/*
 * Drives a ProfileActivity opened by ProfileActivityTest.open against the backend behind
 * MemberSession: tests make new members, post through the API, read the text of laid-out pager
 * pages, click rows, and check results on screen or by API reads.
 */
package ui.profile.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowView;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfileActivityTest;

/**
 * The own profile's posts tab lists the relations stream: what others posted to the member, the own posts left out;
 * the own nutrition and workout tabs show no compose row.
 */
public class ProfileFeedFragmentTest extends MemberTestBase {

    @Test
    public void ownPostsTabLeavesOutTheOwnPosts() throws Exception {
        String other = MemberSession.newMember();
        String member = MemberSession.newMember();
        String profileId = MemberSession.profileId(member);
        // Both posts go to the member's own profile, one by the member and one by another member,
        // so the feed tab must show just the second.
        post(member, profileId, "Own note of " + member);
        post(other, profileId, "Good luck, " + member);
        ProfileActivity profile = ProfileActivityTest.open(member, profileId);
        String shown = ShadowView.innerText(page(profile, ProfileMode.MODE_FEED));
        assertTrue(shown, shown.contains("Good luck, " + member) && !shown.contains("Own note of " + member));
        for (ProfileMode mode : new ProfileMode[] {ProfileMode.MODE_NUTRITION, ProfileMode.MODE_WORKOUT}) {
            // The compose row is looked for by its prompt text from the string resource, and the
            // mode's name labels a failure.
            assertFalse(mode.name(), ShadowView.innerText(page(profile, mode)).contains(profile.getString(R.string.whats_on_your_mind)));
        }
    }

    /**
     * A post the member saves and likes from the feed is listed in the profile's saved tab; shown again, one tap
     * unsaves it and one unlikes it.
     */
    @Test
    public void savedPostIsListedInTheSavedTab() throws Exception {
        String member = MemberSession.newMember();
        String profileId = MemberSession.profileId(member);
        post(MemberSession.newMember(), profileId, "Save this, " + member);
        View feed = page(ProfileActivityTest.open(member, profileId), ProfileMode.MODE_FEED);
        View row = MemberSession.row(feed.findViewById(R.id.list), "Save this, " + member);
        row.findViewById(R.id.save).performClick();
        row.findViewById(R.id.like).performClick();
        MemberSession.settle(20);
        // A second activity is opened instead of reusing the first, and the row is looked up again
        // in it, since the earlier row belongs to the first screen.
        ProfileActivity again = ProfileActivityTest.open(member, profileId);
        String saved = ShadowView.innerText(page(again, ProfileMode.MODE_SAVED));
        assertTrue(saved, saved.contains("Save this, " + member));
        row = MemberSession.row(page(again, ProfileMode.MODE_FEED).findViewById(R.id.list), "Save this, " + member);
        row.findViewById(R.id.save).performClick();
        row.findViewById(R.id.like).performClick();
        MemberSession.settle(20);
        // The undo is checked through the API; get(0) is this post because it is the only one put
        // on this new profile.
        assertEquals(0, MemberSession.read(member, "api/profile/" + profileId + "/saved-posts").getAsJsonArray().size());
        assertEquals(0, MemberSession.read(member, "api/profile/" + profileId + "/stream").getAsJsonArray()
                .get(0).getAsJsonObject().get("act_lke_count").getAsInt());
    }

    /** A photo post on another member's profile is headed by that member and opens the gallery when tapped. */
    @Test
    public void othersPhotoPostOpensTheGallery() throws Exception {
        String other = MemberSession.newMember();
        String otherId = MemberSession.profileId(other);
        // Made by the profile's owner with a media object, straight through MemberSession.call,
        // since the post helper sends only text.
        MemberSession.call(MemberSession.login(other, MemberSession.PASSWORD).get("token").getAsString(), "POST",
                "api/profile/" + otherId + "/status", "{\"body_str\": \"Leg day\", \"media\": {\"photo\": "
                        + "{\"cloudinary_name\": \"fitness-club\", \"cloudinary_id\": \"legs\", \"width\": 600, \"height\": 800}}}");
        // A third, new member is the viewer, so the profile shown belongs to someone else.
        ProfileActivity profile = ProfileActivityTest.open(MemberSession.newMember(), otherId);
        MemberSession.await(() -> MemberSession.row(page(profile, ProfileMode.MODE_FEED).findViewById(R.id.list), "Leg day") != null);
        View row = MemberSession.row(page(profile, ProfileMode.MODE_FEED).findViewById(R.id.list), "Leg day");
        String heading = ShadowView.innerText(row);
        assertTrue(heading, heading.contains(other + " posted an update"));
        row.findViewById(R.id.media).performClick();
        // The intent the tap started is taken from the activity's shadow and used to build the
        // gallery.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(profile).getNextStartedActivity())
                .setup().get();
        MemberSession.settle(10);
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    /** The profile's page of the mode, laid out. */
    private static View page(ProfileActivity profile, ProfileMode mode) {
        // Pager pages are found by their tag, which is the mode itself.
        View page = profile.findViewById(R.id.pager).findViewWithTag(mode);
        // Measured and laid out at a fixed 1080 by 3000 pixels so its views have sizes before text
        // is read or rows clicked.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 3000);
        return page;
    }

    private static void post(String author, String profileId, String text) throws Exception {
        // Logs in as the author afresh and posts the text as a status.
        MemberSession.call(MemberSession.login(author, MemberSession.PASSWORD).get("token").getAsString(), "POST",
                "api/profile/" + profileId + "/status", "{\"body_str\": \"" + text + "\"}");
    }
}

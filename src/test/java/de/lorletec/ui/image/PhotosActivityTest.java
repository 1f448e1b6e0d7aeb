/*
 * Covers the profile's photo grid: a member posts one commented photo and 50 more, opens the grid
 * from the profile's photo area, and pages through it. The grid first holds 50 entries and loads
 * the 51st after a scroll to the end. Clicking an entry starts WOYMDetailActivity, whose shown
 * text is polled, and a long click followed by a click and confirmation deletes a post on the
 * server.
 */
package de.lorletec.ui.image;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfileActivityTest;
import de.lorletec.ui.woym.WOYMDetailActivity;

/**
 * My profile's photo count opens my photos; a photo there opens its post; a photo deleted there is
 * gone from the stand-in.
 */
public class PhotosActivityTest extends MemberTestBase {

    /**
     * The test expects the grid in posting order: the deadlift post at position 0 and "Shot 50" at
     * position 50.
     */
    @Test
    public void listsAndDeletesMyPhoto() throws Exception {
        String member = MemberSession.newMember();
        JsonObject login = MemberSession.login(member, MemberSession.PASSWORD);
        String id = login.get("profileId").getAsString();
        // The first post gets a comment below so its detail screen has author, text and comment to
        // show; its id is checked for deletion at the end.
        String photo = MemberSession.call(login.get("token").getAsString(), "POST", "api/profile/" + id + "/global-status",
                "{\"body_str\":\"Deadlift\",\"media\":{\"photo\":{\"cloudinary_id\":\"deadlift\",\"width\":600,\"height\":400}}}")
                .getAsJsonObject().get("_id").getAsString();
        MemberSession.call(login.get("token").getAsString(), "POST", "api/activity/" + photo + "/comment",
                "{\"body_str\":\"Back straight\"}");
        // 51 photos: the grid holds two pages of 50
        for (int i = 1; i <= 50; i++) {
            MemberSession.call(login.get("token").getAsString(), "POST", "api/profile/" + id + "/global-status",
                    "{\"body_str\":\"Shot " + i + "\",\"media\":{\"photo\":{\"cloudinary_id\":\"shot" + i
                            + "\",\"width\":600,\"height\":400}}}");
        }
        // Opens the member's own profile and starts the grid from its photo area.
        ProfileActivity profile = ProfileActivityTest.open(member, id);
        profile.findViewById(R.id.photosArea).performClick();
        PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class, shadowOf(profile).getNextStartedActivity())
                .setup().get();
        RecyclerView list = photos.findViewById(R.id.photos_list);
        // The first page must hold exactly 50 before the scroll; scrolling far past the end then
        // triggers the second page.
        MemberSession.await(() -> list.getAdapter().getItemCount() == 50);
        list.scrollBy(0, 100000);
        MemberSession.await(() -> list.getAdapter().getItemCount() == 51);
        assertEquals(51, list.getAdapter().getItemCount());
        // a photo of page 2 opens its post with its text
        list.scrollBy(0, 100000);
        list.findViewHolderForAdapterPosition(50).itemView.performClick();
        WOYMDetailActivity last = Robolectric.buildActivity(WOYMDetailActivity.class,
                shadowOf(photos).getNextStartedActivity()).setup().get();
        MemberSession.await(() -> MemberSession.shown(last).contains("Shot 50"));
        assertTrue(MemberSession.shown(last), MemberSession.shown(last).contains("Shot 50"));
        // a photo of page 1 opens its post: its author, its text and its comment
        list.scrollBy(0, -100000);
        list.getChildAt(0).performClick();
        WOYMDetailActivity post = Robolectric.buildActivity(WOYMDetailActivity.class, shadowOf(photos).getNextStartedActivity())
                .setup().get();
        MemberSession.await(() -> MemberSession.shown(post).contains("Back straight"));
        String shown = MemberSession.shown(post);
        // The author's name is expected as "Member " followed by the member string past its first
        // six characters.
        assertTrue(shown, shown.contains("Member " + member.substring(6)) && shown.contains("Deadlift")
                && shown.contains("Back straight"));
        // A long click and then a click on the same photo lead to a confirmation; after
        // confirming, reading the post returns null.
        list.getChildAt(0).performLongClick();
        settle(2);
        list.getChildAt(0).performClick();
        settle(2);
        MemberSession.confirm();
        settle(20);
        assertNull(MemberSession.read(member, "api/activity/" + photo));
    }
}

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
 * Job 46: my profile's photo count opens my photos; a photo there opens its post (job 73); a photo deleted there is
 * gone from the stand-in.
 */
public class PhotosActivityTest extends MemberTestBase {

    @Test
    public void listsAndDeletesMyPhoto() throws Exception {
        String member = MemberSession.newMember();
        JsonObject login = MemberSession.login(member, MemberSession.PASSWORD);
        String id = login.get("profileId").getAsString();
        String photo = MemberSession.call(login.get("token").getAsString(), "POST", "api/profile/" + id + "/global-status",
                "{\"body_str\":\"Deadlift\",\"media\":{\"photo\":{\"cloudinary_id\":\"deadlift\",\"width\":600,\"height\":400}}}")
                .getAsJsonObject().get("_id").getAsString();
        MemberSession.call(login.get("token").getAsString(), "POST", "api/activity/" + photo + "/comment",
                "{\"body_str\":\"Back straight\"}");
        ProfileActivity profile = ProfileActivityTest.open(member, id);
        profile.findViewById(R.id.photosArea).performClick();
        PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class, shadowOf(profile).getNextStartedActivity())
                .setup().get();
        RecyclerView list = photos.findViewById(R.id.photos_list);
        MemberSession.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // the photo opens its post: its author, its text and its comment
        list.getChildAt(0).performClick();
        WOYMDetailActivity post = Robolectric.buildActivity(WOYMDetailActivity.class, shadowOf(photos).getNextStartedActivity())
                .setup().get();
        MemberSession.await(() -> MemberSession.shown(post).contains("Back straight"));
        String shown = MemberSession.shown(post);
        assertTrue(shown, shown.contains("Member " + member.substring(6)) && shown.contains("Deadlift")
                && shown.contains("Back straight"));
        list.getChildAt(0).performLongClick();
        settle(2);
        list.getChildAt(0).performClick();
        settle(2);
        MemberSession.confirm();
        settle(20);
        assertNull(MemberSession.read(member, "api/activity/" + photo));
    }
}

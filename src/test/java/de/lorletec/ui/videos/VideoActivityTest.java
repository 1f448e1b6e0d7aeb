package de.lorletec.ui.videos;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfileActivityTest;

/** Jobs 47 and 78: my profile's video count opens my videos; a tap plays one full screen, where a like is stored. */
public class VideoActivityTest extends MemberTestBase {

    @Test
    public void playsMyVideoAndLikesIt() throws Exception {
        String member = MemberSession.newMember();
        JsonObject login = MemberSession.login(member, MemberSession.PASSWORD);
        String id = login.get("profileId").getAsString();
        // an adult: a member under 16 may not like
        MemberSession.call(login.get("token").getAsString(), "PATCH", "api/profile/" + id, "{\"birthdate\":\"1990-05-01T00:00:00.000Z\"}");
        String video = MemberSession.call(login.get("token").getAsString(), "POST", "api/profile/" + id + "/global-status",
                "{\"body_str\":\"Box jumps\",\"media\":{\"video\":{\"cloudinary_id\":\"boxjumps\",\"cloudinary_name\":\"demo\"}}}")
                .getAsJsonObject().get("_id").getAsString();
        ProfileActivity profile = ProfileActivityTest.open(member, id);
        profile.findViewById(R.id.videosArea).performClick();
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class, shadowOf(profile).getNextStartedActivity())
                .setup().get();
        settle(20);
        RecyclerView list = videos.findViewById(R.id.videos_list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.view_video_item_rl_container).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        FullScreenPlayerActivity player = Robolectric.buildActivity(FullScreenPlayerActivity.class, play).setup().get();
        settle(10);
        player.findViewById(R.id.fullscreen_like).performClick();
        settle(20);
        assertEquals(1, MemberSession.read(member, "api/activity/" + video).getAsJsonObject().get("act_lke_count").getAsInt());
    }
}

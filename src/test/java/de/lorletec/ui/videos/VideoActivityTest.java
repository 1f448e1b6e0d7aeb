/*
 * Both tests reach VideoActivity from the member's own profile through the videos area. The first
 * seeds one video post through the API and makes the member an adult by birthdate. It then plays
 * the listed video in FullScreenPlayerActivity, likes it, and checks the like count stored on that
 * activity. The second runs with QueuedUploads.Kept as a shadow and repeats a pick-and-upload
 * round twice. Each round feeds a small file as the picker's result, submits the upload dialog,
 * runs the queued uploads itself, and checks the list count.
 */
package de.lorletec.ui.videos;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.ui.ExoPlayerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.core.service.QueuedUploads;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfileActivityTest;
import media.MediaItem;

/**
 * My profile's video count opens my videos; a tap plays one full screen, where a like is stored;
 * each picked video is uploaded from there and listed once.
 */
public class VideoActivityTest extends MemberTestBase {

    @Test
    public void playsMyVideoAndLikesIt() throws Exception {
        String member = MemberSession.newMember();
        JsonObject login = MemberSession.login(member, MemberSession.PASSWORD);
        String id = login.get("profileId").getAsString();
        // an adult: a member under 16 may not like
        MemberSession.call(login.get("token").getAsString(), "PATCH", "api/profile/" + id, "{\"birthdate\":\"1990-05-01T00:00:00.000Z\"}");
        // The post carries a video given by cloudinary_id and cloudinary_name. Its returned _id is
        // the activity whose like count is read at the end.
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
        // The tap goes to the item's container view, and the intent it starts is the one that
        // opens the full-screen player.
        list.getChildAt(0).findViewById(R.id.view_video_item_rl_container).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        FullScreenPlayerActivity player = Robolectric.buildActivity(FullScreenPlayerActivity.class, play).setup().get();
        settle(10);
        assertFalse(((ExoPlayerView) player.findViewById(R.id.video)).isPlayerIdle()); // the video plays
        player.findViewById(R.id.fullscreen_like).performClick();
        settle(20);
        assertEquals(1, MemberSession.read(member, "api/activity/" + video).getAsJsonObject().get("act_lke_count").getAsInt());
    }

    @Test
    @Config(shadows = QueuedUploads.Kept.class)
    public void uploadsAPickedVideo() throws Exception {
        String member = MemberSession.newMember();
        ProfileActivity profile = ProfileActivityTest.open(member, MemberSession.profileId(member));
        profile.findViewById(R.id.videosArea).performClick();
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class, shadowOf(profile).getNextStartedActivity())
                .setup().get();
        settle(10);
        // Two rounds expect 1 and then 2 items, so a second upload must add a row rather than
        // replace the first or list it twice.
        for (int uploaded = 1; uploaded <= 2; uploaded++) {
            shadowOf(videos).clickMenuItem(R.id.menu_videos_add_video);
            settle(2);
            MediaItem clip = new MediaItem();
            clip.file = new File(videos.getCacheDir(), "clip" + uploaded + ".mp4");
            clip.filePath = clip.file.getPath();
            clip.isVideo = true;
            // The file is written before the picker result is delivered, so the picked path points
            // at an existing file.
            Files.write(clip.file.toPath(), new byte[] {0, 0, 0, 8, 'f', 'r', 'e', 'e'});
            // The picker's answer carries the picked items as a parcelable list under
            // ImagePickerImages. It is delivered for the intent that the add menu item started.
            shadowOf(videos).receiveResult(shadowOf(videos).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra("ImagePickerImages", new ArrayList<>(List.of(clip))));
            settle(2);
            DialogFragment upload = (DialogFragment) videos.getSupportFragmentManager().findFragmentByTag("ImageUploadDialogFragment");
            upload.requireDialog().findViewById(R.id.submit).performClick();
            // QueuedUploads.run() is called directly before settling, so the upload queued by the
            // dialog has run before the list is counted.
            QueuedUploads.run();
            settle(20);
            assertEquals(uploaded, ((RecyclerView) videos.findViewById(R.id.videos_list)).getAdapter().getItemCount());
        }
    }
}

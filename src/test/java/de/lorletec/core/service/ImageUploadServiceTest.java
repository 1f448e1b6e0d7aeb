/*
 * Drives ImageUploadService directly under Robolectric with the same parcel the app queues, then
 * reads the member's posts and status back from the server to see what the upload produced.
 * upload() signs the member in, wraps one image and its text in UploadServiceParams under
 * "KEY_DATA_MODEL", and runs onHandleWork to completion before returning. photo() writes a 64 by
 * 48 PNG, so a width of 64 or a height of 48 in the returned JSON shows that the picture itself
 * arrived. posted() scans the global stream for the post carrying the text. The failure case reads
 * the notification with id 8282 and replays the intent saved in its first action.
 */
package de.lorletec.core.service;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.media3.FeedActionType;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.model.common.Image;

/**
 * A photo queued for the global stream is uploaded in the background and posted with its text; an
 * upload that fails leaves a notification whose retry uploads it again.
 */
public class ImageUploadServiceTest extends MemberTestBase {

    @Test
    public void queuedPhotoIsUploadedAndPosted() throws Exception {
        String member = MemberSession.newMember();
        upload(member, photo("run.png"), "Sunset run", FeedActionType.GLOBAL_STREAM);
        // The width comes from the 64 px bitmap that photo() wrote, so a match shows that the
        // image, not only the text, reached the post.
        assertTrue(posted(member, "Sunset run").contains("\"width\":64"));
    }

    @Test
    public void failedUploadIsRetriedFromItsNotification() throws Exception {
        String member = MemberSession.newMember();
        // The file is only named here and does not exist yet, so this first upload has nothing to
        // read and must fail.
        File later = new File(RuntimeEnvironment.getApplication().getCacheDir(), "later.png");
        upload(member, later, "Hill sprints", FeedActionType.GLOBAL_STREAM);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The failed upload is looked up by notification id 8282; its first action's PendingIntent
        // carries the retry.
        Notification failed = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(8282);
        // No post with the text exists yet, so posted() returns "" for the failed attempt.
        assertTrue(posted(member, "Hill sprints").isEmpty());

        // The picture is written now, at the same cache path the failed upload pointed to, so the
        // retry finds a real 64 by 48 PNG.
        photo("later.png");
        // The saved intent is the one the PendingIntent wraps; handing it to a fresh service
        // repeats the upload just as tapping retry would.
        Intent retry = shadowOf(failed.actions[0].actionIntent).getSavedIntent();
        Robolectric.setupService(ImageUploadService.class).onHandleWork(retry);
        assertTrue(posted(member, "Hill sprints").contains("\"height\":48"));
    }

    @Test
    public void statusPhotoIsPostedAsTheMembersStatusAlone() throws Exception {
        String member = MemberSession.newMember();
        // upload() returns the profile id, which builds the status path read below.
        String me = upload(member, photo("status.png"), "Leg day", FeedActionType.PROFILE_STATUS);
        assertTrue(MemberSession.read(member, "api/profile/" + me + "/status").toString().contains("\"width\":64"));
        assertNull("no failed upload is offered for retry", shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(8282));
    }

    /**
     * An existing file with the same name is overwritten; the quality of 100 has no effect on PNG,
     * which is lossless.
     */
    private static File photo(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** Runs the upload the app queues (signed in as the member) for the given target, and returns the member's profile id. */
    private static String upload(String member, File file, String text, FeedActionType type) throws Exception {
        // The profile id comes from a direct login response, and signIn then makes the app itself
        // act as this member for the service call.
        String me = MemberSession.login(member, MemberSession.PASSWORD).get("profileId").getAsString();
        MemberSession.signIn(member, MemberSession.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Image image = new Image();
        image.file = file;
        UploadServiceParams params = new UploadServiceParams();
        params.eventId = "upload";
        params.id = me;
        params.uploadType = type;
        params.description = text;
        // The list is copied into an ArrayList because List.of alone returns an immutable list.
        params.imageList = new ArrayList<>(List.of(image));
        // onHandleWork runs on the test thread, so the upload and post are finished when it
        // returns.
        Robolectric.setupService(ImageUploadService.class)
                .onHandleWork(new Intent().putExtra("KEY_DATA_MODEL", Parcels.wrap(params)));
        return me;
    }

    /** The member's global stream post with the text, or "". */
    private static String posted(String member, String text) throws Exception {
        // The first post whose JSON contains the text wins, and its full JSON is returned so
        // callers can check image fields; "" lets callers test for absence with isEmpty.
        for (com.google.gson.JsonElement post : MemberSession.read(member, "api/profile/global-stream").getAsJsonArray()) {
            if (post.toString().contains(text)) {
                return post.toString();
            }
        }
        return "";
    }
}

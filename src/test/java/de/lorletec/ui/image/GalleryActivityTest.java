/*
 * Checks the gallery screen opened three ways: from another member's avatar, from a running
 * challenge's photo grid, and directly with a list of images and an ad. Each activity is built
 * with Robolectric from the intent the previous screen started, and settle gives asynchronous
 * loading time before views or server data are read. Likes are verified on the server through the
 * activity's like count.
 */
package de.lorletec.ui.image;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.banner.Banner;
import app.banner.Section;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.model.common.Image;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfileActivityTest;

/** A member's avatar opens the gallery on that picture; a challenge photo is liked in the gallery. */
public class GalleryActivityTest extends MemberTestBase {

    /**
     * A fresh member has a single picture, so the gallery opened from the avatar is expected to
     * have exactly one page.
     */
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
        // Posts an attendance with a photo to the challenge event; the returned id is the activity
        // whose like count is read at the end.
        String member = MemberSession.newMember();
        String entry = MemberSession.call(MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString(), "POST",
                "api/event/evt::5d2a9c7e-1b3f-4e6a-8d0c-7f9e2b1a4c35/attends", "{\"body_str\":\"My squat\",\"media\":{\"photo\":"
                        + "{\"cloudinary_name\":\"fitness-club\",\"cloudinary_id\":\"squat\",\"width\":600,\"height\":800}}}")
                .getAsJsonObject().get("_id").getAsString();
        MainActivity home = MemberSession.home(member);
        // The challenge loads asynchronously, so the test settles before clicking see_all to reach
        // the photo grid.
        home.openMainChallenge(null);
        settle(30);
        home.findViewById(R.id.see_all).performClick();
        MediasActivity grid = Robolectric.buildActivity(MediasActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Opens the grid's first photo, which starts the gallery intent used below.
        grid.openImage(0);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(grid).getNextStartedActivity())
                .setup().get();
        settle(10);
        gallery.findViewById(R.id.rl_like).performClick();
        settle(20);
        // One click on the like area must raise the post's like count from 0 to 1.
        assertEquals(1, MemberSession.read(member, "api/activity/" + entry).getAsJsonObject().get("act_lke_count").getAsInt());
    }

    /** Past an ad page the like button follows the photo shown: the photo's likes are off, so it is disabled. */
    @Test
    public void likeFollowsThePhotoPastAnAd() throws Exception {
        // The same intent serves twice: first an activity is only created so its adManager can be
        // handed one banner, then the gallery under test is built with the images added.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("social_options_state", GalleryActivity.GalleryMode.FULL);
        Banner ad = new Banner();
        ad.imageUrl = MemberSession.backend().url() + "/ad.png";
        Robolectric.buildActivity(GalleryActivity.class, intent).create().get().adManager.updateAds(Collections.singletonList(ad), null);
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Image image = new Image(MemberSession.backend().url() + "/" + i + ".png");
            // Only the seventh image, index 6, has likes turned off.
            image.disableLike = i == 6;
            images.add(image);
        }
        // Seven photos opened on the last: an ad page comes before it, so it shows on page 7.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent.putExtra("current_position", 6)
                .putExtra("EXTRA_IMAGES", Parcels.wrap(images)).putExtra("EXTRA_AD_SCREEN", Section.Community)).setup().get();
        settle(10);
        // Advances the main looper 100 ms so delayed work from opening the pager runs before the
        // like button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Seven photos plus one ad page give 8 pages.
        assertEquals(8, ((ViewPager) gallery.findViewById(R.id.view_pager)).getAdapter().getCount());
        // The page shown holds image 6, whose likes are off, so the like button must be disabled
        // even though the ad page shifted its position.
        assertFalse(gallery.findViewById(R.id.rl_like).isEnabled());
    }
}

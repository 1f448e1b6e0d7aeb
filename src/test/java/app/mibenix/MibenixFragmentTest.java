/*
 * Seeds the backend through one member's token with photo challenges and photo entries, then
 * drives a second member through the app. That member goes from the home screen's main challenge
 * to the challenge page reached by bottom navigation, then to a photo's detail page, whose like is
 * checked against the backend's count. The second test opens the challenge page directly and
 * switches its tabs before the first load settles. Each test deletes the challenge it created, and
 * the first also sets back the end of the DECEMBER event it shortened, so later runs find the same
 * data.
 */
package app.mibenix;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.base.flavors.adapters.PhotomisssionDetailPicturesAdapter;
import de.lorletec.ui.woym.WOYMDetailActivity;

/**
 * The main challenge shows the studio's running photo challenge, also one without a picture; the Training
 * tab's challenge opens it with its text and photos, and a tapped photo opens with its Like, which votes for it.
 * Its "newest" and "best" tabs each keep their own photos when the member switches while one still loads.
 */
public class MibenixFragmentTest extends MemberTestBase {
    /**
     * Id of an existing event on the test backend; the first test shortens its end and sets it
     * back when done.
     */
    private static final String DECEMBER = "evt::5d2a9c7e-1b3f-4e6a-8d0c-7f9e2b1a4c35";

    @Test
    public void showsTheRunningChallenge() throws Exception {
        String photographer = MemberSession.newMember();
        String token = MemberSession.login(photographer, MemberSession.PASSWORD).get("token").getAsString();
        // the club ends its December challenge early and runs one posted without a picture
        MemberSession.call(token, "PATCH", "api/event/" + DECEMBER, "{\"end\":\"2026-01-01T00:00:00.000Z\"}");
        String challenge = MemberSession.call(token, "POST", "api/event", "{\"title\":\"Plank challenge\",\"desc\":\"Hold your plank.\","
                + "\"start\":\"2026-01-01T00:00:00.000Z\",\"end\":\"2027-06-30T00:00:00.000Z\",\"is_image_allowed\":true,\"is_photochallenge\":true}")
                .getAsJsonObject().get("_id").getAsString();
        // The attend call posts a photo entry; its returned _id is the activity whose like count
        // is checked later.
        String photo = MemberSession.call(token, "POST", "api/event/" + challenge + "/attends",
                "{\"media\":{\"photo\":{\"cloudinary_name\":\"club\",\"cloudinary_id\":\"squat\",\"width\":1080,\"height\":1080}}}")
                .getAsJsonObject().get("_id").getAsString();
        // A second, fresh member is the one who browses and likes, apart from the photographer.
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member);
        home.openMainChallenge(null);
        settle(30);
        assertTrue(MemberSession.shown(home).contains("Plank challenge"));

        // Back closes the main challenge first; the bottom navigation item tagged 2 is then
        // clicked.
        home.onBackPressed();
        home.findViewById(R.id.bottom_navigation).findViewWithTag(2).performClick();
        settle(20);
        home.findViewById(R.id.photochallenge).performClick();
        // The click only queues an intent under Robolectric; building SingleFragmentActivityNew
        // from that intent is what actually shows the page.
        Activity page = Robolectric.buildActivity(SingleFragmentActivityNew.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(20);
        String shown = MemberSession.shown(page);
        // The shown text is passed as the assertion message, so a failure prints what the page
        // held.
        assertTrue(shown, shown.contains("Plank challenge") && shown.contains("Hold your plank."));

        ((RecyclerView) page.findViewById(R.id.photos)).getChildAt(0).performClick();
        // Tapping the first photo must start WOYMDetailActivity.
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(WOYMDetailActivity.class.getName(), detail.getComponent().getClassName());
        WOYMDetailActivity photoPage = Robolectric.buildActivity(WOYMDetailActivity.class, detail).setup().get();
        settle(20);
        MemberSession.shown(photoPage);
        photoPage.findViewById(R.id.like).performClick();
        settle(10);
        // The count is read from the backend as the member, so a count of one means the member's
        // tap reached the server.
        assertEquals(1, MemberSession.read(member, "api/activity/" + photo).getAsJsonObject().get("act_lke_count").getAsInt());
        // Cleanup removes the challenge and gives the DECEMBER event back its longer end.
        MemberSession.call(token, "DELETE", "api/event/" + challenge, null);
        MemberSession.call(token, "PATCH", "api/event/" + DECEMBER, "{\"end\":\"2027-01-31T00:00:00.000Z\"}");
    }

    @Test
    public void aPageAskedBeforeATabSwitchStaysWithItsTab() throws Exception {
        String photographer = MemberSession.newMember();
        String token = MemberSession.login(photographer, MemberSession.PASSWORD).get("token").getAsString();
        String challenge = MemberSession.call(token, "POST", "api/event", "{\"title\":\"Squat challenge\",\"is_image_allowed\":true,"
                + "\"start\":\"2025-01-01T00:00:00.000Z\",\"end\":\"2025-06-30T00:00:00.000Z\",\"is_photochallenge\":true}")
                .getAsJsonObject().get("_id").getAsString();
        String liked = attend(token, challenge, "squat");
        // The short sleep keeps the two entries' creation times apart, so their order by time is
        // fixed.
        Thread.sleep(10);
        String newest = attend(token, challenge, "lunge");
        String member = MemberSession.newMember();
        // two likes for the older photo, one for the newer
        MemberSession.call(token, "POST", "api/activity/" + liked + "/like", "{}");
        MemberSession.call(token, "POST", "api/activity/" + newest + "/like", "{}");
        // The member's own like is the second one on the older photo.
        MemberSession.call(MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString(), "POST",
                "api/activity/" + liked + "/like", "{}");
        MainActivity home = MemberSession.home(member);
        // Opens MibenixPageFragment through SingleFragmentActivityNew's EXTRA_CLASS and EXTRA_ID
        // extras, skipping the navigation the first test uses.
        Intent open = new Intent(home, SingleFragmentActivityNew.class).putExtra("EXTRA_CLASS", MibenixPageFragment.class)
                .putExtra("EXTRA_ID", challenge);
        Activity page = Robolectric.buildActivity(SingleFragmentActivityNew.class, open).setup().get();
        TabLayout tabs = page.findViewById(R.id.tabs);
        // the member turns to "best" while the "newest" photos still load
        tabs.getTabAt(1).select();
        settle(20);
        // Tab 1 orders by likes, so the photo with two likes comes first.
        assertEquals(liked, firstPhoto(page));
        tabs.getTabAt(0).select();
        settle(20);
        // Tab 0 orders by time, putting the later lunge photo first.
        assertEquals(newest, firstPhoto(page));
        tabs.getTabAt(1).select();
        // With no settle in between, tab 1 must at once show its own earlier list again.
        assertEquals(liked, firstPhoto(page));
        MemberSession.call(token, "DELETE", "api/event/" + challenge, null);
    }

    /**
     * Posts one photo entry to the challenge under the given image id and returns the new
     * activity's id.
     */
    private static String attend(String token, String challenge, String photo) throws Exception {
        return MemberSession.call(token, "POST", "api/event/" + challenge + "/attends", "{\"media\":{\"photo\":{\"cloudinary_name\":\"club\","
                + "\"cloudinary_id\":\"" + photo + "\",\"width\":1080,\"height\":1080}}}").getAsJsonObject().get("_id").getAsString();
    }

    /**
     * Reads the adapter's backing list rather than the views, so the order is checked even for
     * rows not laid out; an empty list throws.
     */
    private static String firstPhoto(Activity page) {
        return ((PhotomisssionDetailPicturesAdapter) ((RecyclerView) page.findViewById(R.id.photos)).getAdapter()).getItems2().get(0).id;
    }
}

/*
 * Tests the studio details screen that a member reaches from the studio link on the home screen.
 * Each test opens that screen through openFromHome (or through startWithPoi), sets up data on the
 * server through MemberSession calls, and then checks the screen or the page it starts. The server
 * state is shared across tests, so each test creates its own new member. Intents started by a
 * screen are read back one at a time with getNextStartedActivity, so the order of clicks decides
 * which intent each read returns.
 */
package de.lorletec.ui.gyms;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.view.View;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity;

/** Home names the member's studio; its link opens the details with the studio's news, feed, reviews and photos. */
public class GymDetailsActivityTest extends MemberTestBase {
    private static final String STUDIO = "poi::6d1f2a7c-0b3e-4c59-8a1d-5e7f9b2c4d60";

    @Test
    public void homesStudioLinkOpensTheStudiosDetailsAndCallsIt() throws Exception {
        String member = MemberSession.newMember();
        GymDetailsActivity gym = openFromHome(member);
        assertEquals("Fitness Club Mitte", ((TextView) gym.findViewById(R.id.title)).getText().toString());
        // The permission is granted before the click, and the assertion expects that click to
        // start an intent whose data is the studio's tel: number.
        shadowOf(gym.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        gym.findViewById(R.id.call).performClick();
        assertEquals("tel:+49 30 1234567", shadowOf(gym).getNextStartedActivity().getDataString());
        // an article posted to the studio is in its news list, and a tap opens it with its text
        MemberSession.call(MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString(), "POST", "api/news",
                "{\"title\":\"New spinning bikes\",\"desc\":\"Twelve bikes arrived.\",\"is_published\":true,"
                        + "\"publishing\":{\"channel_mobile\":true},\"poi\":\"" + STUDIO + "\"}");
        // The screen is opened again because the instance from the first open was built before the
        // article was posted.
        gym = openFromHome(member);
        RecyclerView news = gym.findViewById(R.id.news_list);
        // measure(0, 0) passes an UNSPECIFIED spec. The layout call is what makes the RecyclerView
        // create and bind its rows, so row can find one.
        news.measure(0, 0);
        news.layout(0, 0, 1080, 1920);
        MemberSession.row(news, "New spinning bikes").performClick();
        // The intent that the row click started is fed into a real MagazineDetailsActivity, and
        // the test then reads the HTML that activity gave its web view.
        MagazineDetailsActivity article = Robolectric.buildActivity(MagazineDetailsActivity.class,
                shadowOf(gym).getNextStartedActivity()).setup().get();
        settle(10);
        assertTrue(shadowOf((WebView) article.findViewById(R.id.description_web)).getLastLoadDataWithBaseURL().data
                .contains("Twelve bikes arrived."));
    }

    @Test
    public void communityTabShowsThePostsToTheStudio() throws Exception {
        // a post to the studio naming a member, the studio and a tag as the composer does: each name opens its page
        JsonObject vera = MemberSession.register("vera");
        // The names are written as @-words in the order of the pages array, so names[i] must open
        // pages[i]. For example, index 0, the registered user's @username, must start
        // ProfileActivity.
        String[] names = {"@" + vera.getAsJsonObject("user").get("username").getAsString(), "@FitnessClubMitte", "@running"};
        String post = "Leg day with " + String.join(" ", names);
        // The relations list the profile, the studio and the tag so that the body's @-words can be
        // turned into links.
        MemberSession.call(MemberSession.register("carla").get("token").getAsString(), "POST", "api/poi/" + STUDIO + "/status",
                "{\"body_str\":\"" + post + "\",\"relations\":{\"profiles\":[\"" + vera.get("profileId").getAsString() + "\"],"
                        + "\"pois\":[\"" + STUDIO + "\"],\"activity_tags\":[\"tag::3f6a1c2e-8b4d-4e7a-9c05-1d2e3f4a5b6c\"]}}");
        GymDetailsActivity gym = openFromHome(MemberSession.newMember());
        RecyclerView feed = gym.findViewById(R.id.timeline);
        feed.measure(0, 0);
        // The feed is laid out 4000 pixels tall so that enough rows are bound for all three rows
        // looked up below.
        feed.layout(0, 0, 1080, 4000);
        assertNotNull(MemberSession.row(feed, "Sauna closed on Monday"));
        // This row must be absent, so the feed must not show every post it could load.
        assertNull(MemberSession.row(feed, "Morning run done #running"));
        TextView text = MemberSession.row(feed, post).findViewById(R.id.text);
        Class<?>[] pages = {ProfileActivity.class, GymDetailsActivity.class, TagsSearchNewActivity.class};
        for (int i = 0; i < names.length; i++) {
            int at = post.indexOf(names[i]);
            // getSpans(at, at + 1) takes the spans over the first character of the name. Exactly
            // one link must cover it.
            ClickableSpan[] link = ((Spanned) text.getText()).getSpans(at, at + 1, ClickableSpan.class);
            assertEquals(names[i] + " is no link", 1, link.length);
            link[0].onClick(text);
            // Each onClick in the loop starts one intent, and it is read back at once, so intents
            // from the different links never mix.
            assertEquals(pages[i].getName(), shadowOf(gym).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aRatingIsCountedAndListedOnTheStudio() throws Exception {
        String member = MemberSession.newMember();
        GymDetailsActivity gym = openFromHome(member);
        gym.findViewById(R.id.rate_title).performClick();
        RateDetailActivity rate = Robolectric.buildActivity(RateDetailActivity.class, shadowOf(gym).getNextStartedActivity()).setup().get();
        settle(10);
        ((com.google.android.material.tabs.TabLayout) rate.findViewById(R.id.tabs)).getTabAt(0).select();
        ((RatingBar) rate.findViewById(R.id.give_rate)).setRating(4);
        ((EditText) rate.findViewById(R.id.comment)).setText("Friendly staff and clean rooms");
        rate.findViewById(R.id.submit).performClick();
        settle(20);
        JsonObject stat = MemberSession.read(member, "api/poi/" + STUDIO).getAsJsonObject().getAsJsonObject("act_rte_stat");
        // The studio's act_rte_stat.avg is compared against the 4 stars given, with a tolerance of
        // 0.01.
        assertEquals(4.0, stat.get("avg").getAsDouble(), 0.01);
        // A second new member opens the studio, so the review must be listed for a member who did
        // not write it.
        RecyclerView reviews = openFromHome(MemberSession.newMember()).findViewById(R.id.comments_list);
        assertNotNull(MemberSession.row(reviews, "Friendly staff and clean rooms"));
    }

    /** A photo the club posted to the studio opens the gallery there, where it is liked. */
    @Test
    public void aStudioPhotoOpensTheGalleryWhereItIsLiked() throws Exception {
        String member = MemberSession.newMember();
        JsonObject photo = postStudioPhoto(member);
        GymDetailsActivity gym = openFromHome(member);
        RecyclerView photos = gym.findViewById(R.id.photos_list);
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 400);
        // Clicking the first bound child of the photo row starts the gallery intent used below.
        // The row is laid out first so that a child exists.
        photos.getChildAt(0).performClick();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(gym).getNextStartedActivity()).setup().get();
        settle(10);
        gallery.findViewById(R.id.rl_like).performClick();
        settle(20);
        // The photo was created in this test, so a count of 1 is the like from the gallery click.
        assertEquals(1, MemberSession.read(member, "api/media/" + photo.get("_id").getAsString()).getAsJsonObject()
                .get("act_lke_count").getAsInt());
    }

    /** A studio opened from a bare link (a post's studio chip) shows its photos' "see more" once it has loaded. */
    @Test
    public void aStudioOpenedFromALinkShowsItsPhotosSeeMore() throws Exception {
        String member = MemberSession.newMember();
        JsonObject photo = postStudioPhoto(member);
        MainActivity home = MemberSession.home(member, STUDIO);
        // The Poi carries only a name and an id, as a bare link would. The screen therefore has to
        // load the studio's photos itself before "see more" can show.
        GymDetailsActivity.startWithPoi(home, new Poi("Fitness Club Mitte", STUDIO));
        GymDetailsActivity gym = Robolectric.buildActivity(GymDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(20);
        // The "see more" view is looked up in the parent of photos_list, the container that holds
        // both views.
        View photos = (View) gym.findViewById(R.id.photos_list).getParent();
        assertEquals(View.VISIBLE, photos.findViewById(R.id.photos_see_more).getVisibility());
    }

    /** The studio's imprint, given as HTML, opens as text without its tags. */
    @Test
    public void aStudiosImprintOpensWithoutItsTags() throws Exception {
        String member = MemberSession.newMember();
        // The terms are stored as HTML with a <b> tag. The assertion below expects the same text
        // with the tag gone.
        MemberSession.call(MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString(), "PATCH",
                "api/poi/" + STUDIO, "{\"terms\":\"<b>Fitness Club Mitte GmbH</b>, Berlin\"}");
        GymDetailsActivity gym = openFromHome(member);
        // "More information" is clicked first, before the imprint entry is clicked.
        gym.findViewById(R.id.more_information).performClick();
        gym.findViewById(R.id.impressum).performClick();
        SimpleTextActivity imprint = Robolectric.buildActivity(SimpleTextActivity.class, shadowOf(gym).getNextStartedActivity()).setup().get();
        assertEquals("Fitness Club Mitte GmbH, Berlin", ((TextView) imprint.findViewById(R.id.text)).getText().toString());
    }

    /** The club posts a photo to the studio (through the member's session); returns the photo. */
    private static JsonObject postStudioPhoto(String member) throws Exception {
        String token = MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString();
        // The media object the server returns is kept, both for its _id and so that it can be
        // embedded in the studio's images.
        JsonObject photo = MemberSession.call(token, "POST", "api/media", "{\"media_type\":\"image\",\"cloudinary_name\":"
                + "\"fitness-club\",\"cloudinary_id\":\"studio-floor\",\"width\":1200,\"height\":800}").getAsJsonObject();
        // JsonObject.toString writes the photo as JSON, so it goes into the images array as an
        // object, not as a string.
        MemberSession.call(token, "PATCH", "api/poi/" + STUDIO, "{\"media\":{\"images\":[" + photo + "]}}");
        return photo;
    }

    /** Follows the studio link of the member's home. */
    private static GymDetailsActivity openFromHome(String member) throws Exception {
        MainActivity home = MemberSession.home(member, STUDIO);
        TextView poi = home.findViewById(R.id.poi);
        ((Spanned) poi.getText()).getSpans(0, poi.length(), ClickableSpan.class)[0].onClick(poi);
        GymDetailsActivity gym = Robolectric.buildActivity(GymDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(20);
        return gym;
    }
}

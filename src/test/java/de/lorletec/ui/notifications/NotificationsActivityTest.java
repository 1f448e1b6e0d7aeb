/*
 * One end-to-end test seeds a post with comments and a like from two members over REST calls,
 * opens the inbox as the post's author and reads the rendered rows. It marks everything read from
 * the menu, follows a like row into the post detail and posts a reply there. Every list check goes
 * through the private helper, which lays the view out at a fixed 1080 by 1920 size before reading
 * its text.
 */
package de.lorletec.ui.notifications;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowView;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.woym.WOYMDetailActivity;

/**
 * The inbox lists what other members did on my posts, not my own doings, and offers to mark the new one read (all at once from the menu); a tap
 * on a like opens the liked post with its comments, and a comment typed there is added under them.
 */
public class NotificationsActivityTest extends MemberTestBase {
    @Test
    public void listsTheOthersCommentOnMyPost() throws Exception {
        // The signed-in member owns the post. Their own comment on the next lines must later
        // appear in the post detail but never in the inbox.
        com.google.gson.JsonObject mia = MemberSession.registerAndSignIn("mia");
        String miaToken = mia.get("token").getAsString();
        String post = MemberSession.call(miaToken, "POST", "api/profile/" + mia.get("profileId").getAsString() + "/global-status", "{\"body_str\":\"Leg day\"}").getAsJsonObject().get("_id").getAsString();
        MemberSession.call(miaToken, "POST", "api/activity/" + post + "/comment", "{\"body_str\":\"My own note\"}");
        // The second member acts only through REST calls with its own token. The inbox rows the
        // test expects all come from these calls.
        com.google.gson.JsonObject other = MemberSession.register("benedikt");
        String benedikt = other.get("token").getAsString();
        MemberSession.call(benedikt, "POST", "api/activity/" + post + "/comment", "{\"body_str\":\"Strong!\"}");
        MemberSession.call(benedikt, "POST", "api/activity/" + post + "/like", "{}");
        // This status is posted on the second member's own profile, not on the watched post, so
        // the last assertion expects it never to show in the post's list.
        MemberSession.call(benedikt, "POST", "api/profile/" + other.get("profileId").getAsString() + "/global-status", "{\"body_str\":\"Rest day\"}");

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // start only records an intent on the host, and the next line builds the inbox from that
        // intent, so the screen gets whatever extras the app passes.
        NotificationsActivity.start(home);
        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = inbox.findViewById(de.aiFitness.R.id.notifications_list);
        // await polls, because the rows fill asynchronously from the backend.
        assertTrue(MemberSession.await(() -> shown(list).contains("benedikt")));
        // The displayed username is taken from the registration response rather than from the name
        // passed to register.
        String name = other.getAsJsonObject("user").get("username").getAsString();
        String rows = shown(list);
        assertTrue(rows, rows.contains(name + " commented: Strong!") && rows.contains(name + " liked a post"));
        // A row naming the inbox owner would mean their own actions were listed.
        assertFalse(ShadowView.innerText(list).contains("mia"));
        // The mark-as-read action must be present before the menu item is used, or the next wait
        // would pass trivially.
        assertTrue(ShadowView.innerText(list).contains(inbox.getString(de.aiFitness.R.string.mark_as_read)));
        shadowOf(inbox).clickMenuItem(de.aiFitness.R.id.menu_notifications_mark_all_read);
        assertTrue("mark all read: " + shown(list), MemberSession.await(
                () -> !shown(list).contains(inbox.getString(de.aiFitness.R.string.mark_as_read))));

        // The loop keeps the last child whose text contains " liked " with its spaces. If no row
        // matches, like stays null and the click below throws.
        View like = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            like = ShadowView.innerText(list.getChildAt(i)).contains(" liked ") ? list.getChildAt(i) : like;
        }
        // Clicking the row's root starts WOYMDetailActivity, which is captured as the inbox's next
        // started activity.
        like.findViewById(de.aiFitness.R.id.root).performClick();
        WOYMDetailActivity opened = Robolectric.buildActivity(WOYMDetailActivity.class,
                shadowOf(inbox).getNextStartedActivity()).setup().get();
        View postList = opened.findViewById(de.aiFitness.R.id.listRV);
        // The detail must show the post body, the other member's comment and the author's own
        // comment, which the inbox left out.
        assertTrue(shown(postList), MemberSession.await(() -> shown(postList).contains("Leg day")
                && shown(postList).contains("Strong!") && shown(postList).contains("My own note")));
        // The comment field is a custom view that contains its own send button, so the button is
        // looked up inside it.
        de.lorletec.ui.view.CommentAndImageEditText input = opened.findViewById(de.aiFitness.R.id.comment_new);
        input.setText("Thanks, Benedikt");
        input.findViewById(de.aiFitness.R.id.send).performClick();
        assertTrue(shown(postList), MemberSession.await(() -> shown(postList).contains("Thanks, Benedikt")
                && shown(postList).contains("Strong!")));
        MemberSession.settle(10); // no community stream comes after it
        // After the reply and the settle, the other member's status must still be absent from this
        // post's list.
        assertFalse(shown(postList), shown(postList).contains("Rest day"));
    }

    private static String shown(View list) {
        // With both measure specs EXACTLY, the RecyclerView binds rows for the full 1080 by 1920
        // area, so innerText sees them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ShadowView.innerText(list);
    }
}

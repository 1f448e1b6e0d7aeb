/*
 * Drives the comments screen against the backend. Each test launches CommentsActivity from a bare
 * FragmentActivity and builds it from the intent that launch recorded. The first test reads the
 * post's existing comment and opens its author's profile. It then sends a comment with a touch and
 * checks the stored comment and the post's count. Next it seeds 35 comments on a new post and
 * pages through them, expecting 30 first, 35 after scrolling, and rows named by author. The second
 * test opens a post that fails to load and checks that a refresh still clears the spinner. laidOut
 * forces a layout pass so the list binds its rows before their text is read.
 */
package de.lorletec.ui.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowView;

import com.google.gson.JsonObject;

import content.ContentType;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.profile.ProfileActivity;

/** A post's comments are listed; my comment is stored on the post and counted there. */
public class CommentsActivityTest extends MemberTestBase {
    /**
     * Ids the backend already holds: POST has one comment, "Well done!", written by the profile
     * TOM.
     */
    private static final String POST = "act::0a7d3e51-9c2b-4f86-8e1d-6b5a4c3f2e10";
    private static final String TOM = "prf::8c3f1a9e-7d2b-4c6e-b5a4-2e9d0c1b7f63";

    @Test
    public void listsTheCommentsAndSendsMine() throws Exception {
        JsonObject answer = MemberSession.registerAndSignIn("mia");
        String token = answer.get("token").getAsString();
        // A bare FragmentActivity serves only to launch the screen. Its shadow returns the intent
        // launch started.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommentsActivity.launch(home, POST, ContentType.ACTIVITY);
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View root = comments.getWindow().getDecorView();
        // Waits until a laid-out pass shows the existing comment, meaning the first page has
        // loaded.
        assertTrue(MemberSession.await(() -> laidOut(root).contains("Well done!")));
        // Tom's comment names him, and a tap on its row opens his profile.
        TextView author = comments.findViewById(de.aiFitness.R.id.adapter_comments_tv_user_name);
        assertEquals("tom", author.getText().toString());
        ((RecyclerView) comments.findViewById(de.aiFitness.R.id.comments_list)).getChildAt(0).performClick();
        Intent profile = shadowOf(comments).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(TOM, ((Profile) profile.getParcelableExtra("EXTRA_PROFILE")).getId());

        EditText input = comments.findViewById(de.aiFitness.R.id.view_comment_edit_text_et_comment);
        input.setText("Count me in");
        View field = comments.findViewById(de.aiFitness.R.id.comment_et);
        long now = SystemClock.uptimeMillis();
        // The comment is sent by a touch at the input's right edge, at (width - 1, 1), rather than
        // by a button click.
        input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, input.getWidth() - 1, 1, 0));

        assertTrue(MemberSession.await(() -> stored(token).contains("Count me in")));
        // The count becomes 2: the one existing comment plus the one just sent.
        assertEquals(2, MemberSession.call(token, "GET", "api/activity/" + POST, null)
                .getAsJsonObject().get("act_cmn_count").getAsInt());
        // The comment field must still be visible after sending.
        assertTrue(field.isShown());

        // 35 comments by two members: the page opens with the newest 30, scrolling to the end brings the older ones.
        JsonObject ben = MemberSession.register("ben");
        // Creates a fresh post by the second member and keeps its _id, so the paging checks start
        // from zero comments.
        String ride = MemberSession.call(ben.get("token").getAsString(), "POST", "api/profile/" + ben.get("profileId")
                .getAsString() + "/global-status", "{\"body_str\":\"Ride\"}").getAsJsonObject().get("_id").getAsString();
        for (int i = 1; i <= 35; i++) {
            // Odd numbers come from the second member and even numbers from the signed-in member,
            // giving 18 and 17 comments. The %02d keeps notes 01 to 35 two digits wide.
            MemberSession.call(i % 2 == 0 ? token : ben.get("token").getAsString(), "POST", "api/activity/" + ride
                    + "/comment", String.format("{\"body_str\":\"Ride note %02d\"}", i));
        }
        CommentsActivity.launch(home, ride, ContentType.ACTIVITY);
        comments = Robolectric.buildActivity(CommentsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View page = comments.getWindow().getDecorView();
        RecyclerView list = comments.findViewById(de.aiFitness.R.id.comments_list);
        assertTrue(MemberSession.await(() -> laidOut(page).contains("Ride note")));
        // The first page holds 30 of the 35 comments.
        assertEquals(30, list.getAdapter().getItemCount());
        // The newest note, 35, is on the first page.
        assertTrue(laidOut(page), laidOut(page).contains("Ride note 35"));
        // Scrolling to the last loaded position, 29, brings in the next page until all 35 are
        // held.
        list.scrollToPosition(29);
        assertTrue(MemberSession.await(() -> laidOut(page) != null && list.getAdapter().getItemCount() == 35));
        list.scrollToPosition(34);
        // At the end of the list sits the oldest note, 01.
        assertTrue(laidOut(page).contains("Ride note 01"));
        // My own rows (the even notes) name me, as Ben's name him.
        list.scrollToPosition(0);
        // Called for its layout side effect, so the rows at the top are bound before getChildAt is
        // used.
        laidOut(page);
        // Child 1 is second from the top. With the newest first, that is note 34, an even note
        // written by the signed-in member.
        View mine = list.getChildAt(1);
        assertEquals("Ride note 34", ((TextView) mine.findViewById(de.aiFitness.R.id.adapter_comments_tv_comment)).getText().toString());
        assertEquals(answer.getAsJsonObject("profile").get("username").getAsString(),
                ((TextView) mine.findViewById(de.aiFitness.R.id.adapter_comments_tv_user_name)).getText().toString());
    }

    /** A page that fails (the post is gone) still ends loading: pulling to refresh asks again and the spinner stops. */
    @Test
    public void failedPageLetsRefreshRun() throws Exception {
        MemberSession.registerAndSignIn("ida");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommentsActivity.launch(home, "act::00000000-0000-4000-8000-000000000000", ContentType.ACTIVITY);
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        MemberSession.settle(20);
        SwipeRefreshLayout refresh = comments.findViewById(de.aiFitness.R.id.comments_srl);
        // SwipeRefreshLayout has no public getter for its refresh listener, so the private field
        // is read by reflection and called as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turning the spinner on first means that seeing it off later proves the screen ended the
        // refresh after the failure.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertTrue(MemberSession.await(() -> !refresh.isRefreshing()));
    }

    /**
     * Lists the comment acts that target POST. IOException is rethrown as AssertionError so the
     * method can run inside await lambdas, which cannot throw checked exceptions.
     */
    private static String stored(String token) {
        try {
            return MemberSession.call(token, "GET", "api/acts?activity_type=comment&target=" + POST, null).toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Measures and lays out the whole view tree at exactly 1080 by 1920, so the RecyclerView binds
     * rows before ShadowView.innerText collects their text.
     */
    private static String laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return ShadowView.innerText(root);
    }
}

package de.lorletec.ui.notifications;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowView;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/** The inbox lists what other members did on my posts, not my own doings, and offers to mark the new one read. */
public class NotificationsActivityTest extends MemberTestBase {
    @Test
    public void listsTheOthersCommentOnMyPost() throws Exception {
        com.google.gson.JsonObject mia = MemberSession.registerAndSignIn("mia");
        String miaToken = mia.get("token").getAsString();
        String post = MemberSession.call(miaToken, "POST", "api/profile/" + mia.get("profileId").getAsString() + "/global-status", "{\"body_str\":\"Leg day\"}").getAsJsonObject().get("_id").getAsString();
        MemberSession.call(miaToken, "POST", "api/activity/" + post + "/comment", "{\"body_str\":\"My own note\"}");
        String benedikt = MemberSession.register("benedikt").get("token").getAsString();
        MemberSession.call(benedikt, "POST", "api/activity/" + post + "/comment", "{\"body_str\":\"Strong!\"}");

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotificationsActivity.start(home);
        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View list = inbox.findViewById(de.aiFitness.R.id.notifications_list);
        assertTrue(MemberSession.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return ShadowView.innerText(list).contains("benedikt");
        }));
        assertFalse(ShadowView.innerText(list).contains("mia"));
        assertTrue(ShadowView.innerText(list).contains(inbox.getString(de.aiFitness.R.string.mark_as_read)));
    }
}

package de.lorletec.ui.notifications;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;

import de.lorletec.LorleTecApp;
import de.lorletec.StandIn;

/** The inbox lists what other members did on my posts, not my own doings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class NotificationsActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Test
    public void listsTheOthersCommentOnMyPost() throws Exception {
        com.google.gson.JsonObject mia = standIn.signIn("mia");
        String miaToken = mia.get("token").getAsString();
        String post = standIn.call("POST", "api/profile/" + mia.get("profileId").getAsString() + "/global-status", miaToken,
                "{\"body_str\":\"Leg day\"}").getAsJsonObject().get("_id").getAsString();
        standIn.call("POST", "api/activity/" + post + "/comment", miaToken, "{\"body_str\":\"My own note\"}");
        String benedikt = standIn.register("benedikt").get("token").getAsString();
        standIn.call("POST", "api/activity/" + post + "/comment", benedikt, "{\"body_str\":\"Strong!\"}");

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotificationsActivity.start(home);
        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View list = inbox.findViewById(de.aiFitness.R.id.notifications_list);
        assertTrue(StandIn.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return ShadowView.innerText(list).contains("benedikt");
        }));
        assertFalse(ShadowView.innerText(list).contains("mia"));
    }
}

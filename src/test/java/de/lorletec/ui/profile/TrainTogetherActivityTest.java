package de.lorletec.ui.profile;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.notifications.NotificationsActivity;

/** Job 76: a training partner's request, opened from my inbox, is accepted on the Train2gether screen. */
public class TrainTogetherActivityTest extends MemberTestBase {

    @Test
    public void requestFromTheInboxIsAccepted() throws Exception {
        String member = MemberSession.newMember();
        String me = MemberSession.login(member, MemberSession.PASSWORD).get("profileId").getAsString();
        MemberSession.signIn(member, MemberSession.PASSWORD);
        String partner = MemberSession.newMember();
        String token = MemberSession.login(partner, MemberSession.PASSWORD).get("token").getAsString();
        MemberSession.call(token, "POST", "api/profile/" + me + "/train2gether", "{}");

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotificationsActivity.start(home);
        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = inbox.findViewById(R.id.notifications_list);
        View row = null;
        for (int i = 0; i < 50 && row == null; i++) {
            settle(1);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            row = list.getChildCount() > 0 ? list.getChildAt(0) : null;
        }
        row.findViewById(R.id.root).performClick();
        TrainTogetherActivity request = Robolectric.buildActivity(TrainTogetherActivity.class,
                shadowOf(inbox).getNextStartedActivity()).setup().get();
        request.findViewById(R.id.open_profile).performClick();

        String asked = "api/profile/train2gether?target=" + me;
        for (int i = 0; i < 50 && MemberSession.call(token, "GET", asked, null).toString().contains("pending"); i++) {
            settle(1);
        }
        JsonObject answered = MemberSession.call(token, "GET", asked, null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("accept", answered.get("status").getAsString());
    }
}

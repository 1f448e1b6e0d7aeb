package de.lorletec.ui.messages;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;

/**
 * Job 66: a member of a studio with the shop (run on the studio software) opens the chat with the shop's support from
 * the home toolbar, with no error on the way.
 */
public class SupportMessengerFragmentTest extends MemberTestBase {

    @Test
    public void supportChatOpens() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.newMember(), "poi::b9a45dfd-c01f-401d-b928-e2c250c84ee3");
        home.findViewById(R.id.messenger).performClick();
        SingleFragmentActivityNew messenger = Robolectric.buildActivity(SingleFragmentActivityNew.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settle(20);
        messenger.findViewById(R.id.shop_support_frame).performClick();
        Intent chat = shadowOf(messenger).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("poi::0edaf69d-87bb-4b61-9247-62a81355652b", chat.getStringExtra("EXTRA_POI"));
        assertNull("the studio software's answers read on home fit their models", ShadowToast.getTextOfLatestToast());
    }
}

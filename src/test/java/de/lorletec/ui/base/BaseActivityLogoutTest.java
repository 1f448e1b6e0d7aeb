package de.lorletec.ui.base;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.pusher.PusherManager;
import de.lorletec.BaseApp;
import de.lorletec.LorleTecApp;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.core.jobs.event.NullResultTask;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;

/**
 * A member whose password changed elsewhere is logged out of the main screen and sent back to sign-in, and the
 * next member to sign in receives its own realtime events only.
 */
public class BaseActivityLogoutTest extends MemberTestBase {

    @Test
    public void passwordChangedElsewhereLogsOut() throws Exception {
        String member = MemberSession.newMember();
        Intent main = MemberSession.signIn(member, MemberSession.PASSWORD);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(5);
        assertTrue(((LorleTecApp) home.getApplication()).getPreferences().hasLoggedIn());
        java.lang.reflect.Field realtime = BaseApp.class.getDeclaredField("sessionManager");
        realtime.setAccessible(true);
        PusherManager push = (PusherManager) realtime.get(home.getApplication());
        String channel = PusherManager.privateChannelName(MemberSession.profileId(member));
        assertTrue(MemberSession.await(() -> push.getPrivateChannel(channel) != null && push.getPrivateChannel(channel).isSubscribed()));
        // What the realtime connection posts when the server says the password changed.
        EventBus.getDefault().post(new NullResultTask());
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            settle(1);
            next = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(((LorleTecApp) home.getApplication()).getPreferences().hasLoggedIn());
        // the next member to sign in on this device holds its own realtime channel only
        String nextMember = MemberSession.newMember();
        String nextChannel = PusherManager.privateChannelName(MemberSession.profileId(nextMember));
        MemberSession.signIn(nextMember, MemberSession.PASSWORD);
        assertTrue(MemberSession.await(() -> push.getPrivateChannel(nextChannel) != null && push.getPrivateChannel(nextChannel).isSubscribed()));
        assertNull(push.getPrivateChannel(channel));
    }
}

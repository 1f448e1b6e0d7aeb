package de.lorletec.ui.base;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import de.lorletec.LorleTecApp;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.core.jobs.event.NullResultTask;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;

/** Job 12: a member whose password changed elsewhere is logged out of the main screen and sent back to sign-in. */
public class BaseActivityLogoutTest extends MemberTestBase {

    @Test
    public void passwordChangedElsewhereLogsOut() throws Exception {
        String member = MemberSession.newMember();
        Intent main = MemberSession.signIn(member, MemberSession.PASSWORD);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(5);
        assertTrue(((LorleTecApp) home.getApplication()).getPreferences().hasLoggedIn());
        // What the realtime connection posts when the server says the password changed.
        EventBus.getDefault().post(new NullResultTask());
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            settle(1);
            next = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(((LorleTecApp) home.getApplication()).getPreferences().hasLoggedIn());
    }
}

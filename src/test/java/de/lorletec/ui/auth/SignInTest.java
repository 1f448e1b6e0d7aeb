/*
 * Runs the app's first start through IntroActivity and on to RegisterActivity, then signs a new
 * member in through MemberSession and builds MainActivity from the returned intent. The cookie
 * consent is allowed before HomeFragment is expected to be visible. A wrong password must produce
 * no intent and a toast.
 */
package de.lorletec.ui.auth;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.home.HomeFragment;
import de.lorletec.ui.intro.IntroActivity;

/** The first run loads the project settings, shows the intro, and a member signs in to the home screen. */
public class SignInTest extends MemberTestBase {

    @Test
    public void firstRunSignsInToHome() throws Exception {
        String member = MemberSession.newMember();
        Activity intro = Robolectric.buildActivity(IntroActivity.class).create().start().postCreate(null).resume().get();
        settle(30);
        intro.findViewById(R.id.continue_btn).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        // signIn returns the activity the sign-in started, here MainActivity, or null when none
        // starts.
        Intent main = MemberSession.signIn(member, MemberSession.PASSWORD);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(20);
        // the cookie consent comes first; allowing it lets the home screen start
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CookiesSettingsFragment"))
                .requireView().findViewById(R.id.allow).performClick();
        settle(30);
        // HomeFragment must be both attached and visible, not merely created behind the consent
        // dialog.
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment && f.isVisible()));
    }

    @Test
    public void wrongPasswordStaysOnSignIn() throws Exception {
        String member = MemberSession.newMember();
        Intent main = MemberSession.signIn(member, "wrong-password");
        // No activity is started on a wrong password, so the member stays on sign-in.
        assertEquals(null, main);
        // The toast text is also the assertion message, so a different error text appears in the
        // failure.
        assertTrue(ShadowToast.getTextOfLatestToast(), String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Wrong username or password"));
    }
}

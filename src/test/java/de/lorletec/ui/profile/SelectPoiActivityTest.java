package de.lorletec.ui.profile;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;

import app.health.ProfileField;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.edit.ChangePasswordFragmentTest;
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/**
 * A member searches the studios by name and picks one as the home studio, which the profile then holds, home
 * shows again and the account's settings page shows.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class SelectPoiActivityTest extends MemberTestBase {
    private static final String STUDIO = "poi::e4b8c2d6-1f3a-4e59-b7d0-8a6c2e9f1b34";
    private static final String WEST = "poi::8c3d1e4f-6a2b-4b7c-9d05-1e6f3a8b2c47";

    @Test
    public void pickedStudioIsSavedToTheProfile() throws Exception {
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member, WEST);
        home.openPoiDetails();
        Intent pick = shadowOf(home).getNextStartedActivity();
        SelectPoiActivity select = Robolectric.buildActivity(SelectPoiActivity.class, pick).setup().get();
        ((EditText) select.findViewById(R.id.poi)).setText("Ost");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle(20);
        RecyclerView list = select.findViewById(R.id.main_list);
        assertEquals("Fitness Club Ost", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).performClick();
        for (int i = 0; i < 50 && !select.isFinishing(); i++) {
            settle(1);
        }
        assertTrue(select.isFinishing());
        assertEquals(STUDIO, MemberSession.read(member, "api/profile?username=" + member).getAsJsonArray().get(0).getAsJsonObject().get("poi").getAsString());

        // Home, shown again, holds the picked studio's line and blocks (its routines), and the account's settings page shows it.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        MemberSession.startAgain(home);
        String homeShown = MemberSession.shown(home);
        assertTrue(homeShown.contains(home.getString(R.string.routines)));
        assertTrue(homeShown, homeShown.contains(home.getString(R.string.studio) + " Fitness Club Ost"));
        // West's course button is gone, and Ost's programs (its sub-project's) show.
        assertFalse(homeShown, homeShown.contains(home.getString(R.string.course_schedule_gym)));
        assertTrue(home.findViewById(R.id.fitnessprogram_frame).isShown());
        home.findViewById(R.id.profile).performClick();
        EditProfileActivity hub = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(5);
        ProfileEditBaseFragment settings = ChangePasswordFragmentTest.open(hub, R.string.settings);
        String shown = ShadowView.innerText(ChangePasswordFragmentTest.row(settings, ProfileField.studio));
        assertTrue(shown, shown.contains("Fitness Club Ost"));

        // A pick back to West shows its course button again, and no programs (its sub-project has none).
        home.openPoiDetails();
        MemberSession.pickStudio(home, "West");
        MemberSession.startAgain(home);
        homeShown = MemberSession.shown(home);
        assertTrue(homeShown, homeShown.contains(home.getString(R.string.course_schedule_gym)));
        assertFalse(home.findViewById(R.id.fitnessprogram_frame).isShown());

        // Weser runs body checks: home asks the member (who has none) to do one; a pick away to Hafen hides the prompt,
        // and a pick back shows it again.
        for (String studio : new String[] {"Weser", "Hafen", "Weser"}) {
            home.openPoiDetails();
            MemberSession.pickStudio(home, studio);
            MemberSession.startAgain(home);
            TextView prompt = home.findViewById(R.id.promo_title);
            assertEquals(studio, home.getString(R.string.do_bodycheck_now), prompt.getText().toString());
            assertEquals(studio, studio.equals("Weser"), prompt.isShown());
        }
    }
}

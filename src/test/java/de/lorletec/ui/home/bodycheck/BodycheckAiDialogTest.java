/*
 * Walks a body check from the home to a new training plan. Training and nutrition plans are first
 * requested from the profiling endpoint. A string of scale readings is then returned as the result
 * of the activity started by the bottom navigation's item tagged 3. The eGym login dialog that
 * follows is filled with a card id, which leads to BodycheckDetailActivity showing
 * BodycheckAiDialog. The test checks the units on the shown readings, chooses the training plan
 * adjustment, and expects a toast and one more workout on the backend.
 */
package de.lorletec.ui.home.bodycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/** A body check scanned from the studio's scale offers to adjust the AI plans, and the training plan is made anew. */
public class BodycheckAiDialogTest extends MemberTestBase {
    /** The studio of the shipped data whose project offers body checks. */
    private static final String BODYCHECK_STUDIO = "poi::e871e364-cbb8-4f71-8480-c7b295350907";

    @Test
    public void aScannedBodyCheckAdjustsTheTrainingPlan() throws Exception {
        String member = MemberSession.aiCoachedMember();
        // The token authorizes the two profiling requests, made before the home opens.
        String token = MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString();
        // the plans the web onboarding (a web portal page, not rebuilt) asked the coach for
        MemberSession.call(token, "POST", "api/chatbot/completion-nb/profiling", "{\"type\":\"training\"}");
        MemberSession.call(token, "POST", "api/chatbot/completion-nb/profiling", "{\"type\":\"nutrition\"}");
        MainActivity home = MemberSession.home(member, BODYCHECK_STUDIO);
        // Drops intents started while the home opened, so the next started activity is the one
        // launched by the navigation tap.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.bottom_navigation).findViewWithTag(3).performClick();
        // The scanner result is an array of 63 numbers: nine given values and 54 zeros. The shown
        // 78.2 Kg and 1720.0 Kcal come from its first and eighth entries.
        String readings = "[78.2,18.5,35.1,45.3,14.5,63.7,24.1,1720,74" + ",0".repeat(54) + "]";
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("VISION_RESULT_CODE", readings));
        MemberSession.settle(2);

        // the member's first scan signs in to eGym with the card
        DialogFragment egym = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("EgymLoginFragment");
        ((EditText) egym.requireDialog().findViewById(R.id.rfid)).setText("04A1B2C3");
        egym.requireDialog().findViewById(R.id.login).performClick();
        AtomicReference<Intent> details = new AtomicReference<>();
        // updateAndGet keeps the first non-null intent, because getNextStartedActivity removes
        // what it returns and a later poll would lose it.
        assertTrue(MemberSession.await(() -> details.updateAndGet(old -> old != null ? old : shadowOf(home).getNextStartedActivity()) != null));
        BodycheckDetailActivity checks = Robolectric.buildActivity(BodycheckDetailActivity.class, details.get()).setup().get();
        AtomicReference<BodycheckAiDialog> adjust = new AtomicReference<>();
        // Polls for the dialog under the tag of its class's simple name and keeps the latest
        // lookup for use after the wait.
        assertTrue(MemberSession.await(() -> adjust.updateAndGet(old -> (BodycheckAiDialog) checks.getSupportFragmentManager()
                .findFragmentByTag(BodycheckAiDialog.class.getSimpleName())) != null));
        String shown = MemberSession.shown(checks);
        // the scale's readings carry their units
        assertTrue(shown, shown.contains("78.2 Kg") && shown.contains("1720.0 Kcal") && !shown.contains("capital"));

        // Counts the member's workouts before adjusting, so the final assert expects exactly one
        // more.
        int plans = MemberSession.read(member, "api/workout").getAsJsonArray().size();
        // Selects the training plan option first; the adjust button then acts on that choice.
        adjust.get().requireView().findViewById(R.id.adjust_training_plan).performClick();
        adjust.get().requireView().findViewById(R.id.adjust).performClick();
        // Waits for the adjustment toast before counting again, so the workout count is read after
        // the adjustment has been reported.
        assertTrue(MemberSession.await(() -> checks.getString(R.string.training_plan_adjustment_started).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(plans + 1, MemberSession.read(member, "api/workout").getAsJsonArray().size());
    }
}

package de.lorletec.ui.professionals;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;

import app.util2.WebEventBridge;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.ai.TrainingAiFragment;
import de.lorletec.ui.home.HomeFragment;

/**
 * The AI coach makes the member's training plan from the web onboarding's answers; the home's AI training
 * block shows its progress and opens the plan.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class AiTrainingBlockTest extends MemberTestBase {

    @Test
    public void theHomeShowsThePlanMadeFromTheAnswersAndOpensIt() throws Exception {
        String member = MemberSession.aiCoachedMember();
        String token = MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString();
        String answers = MemberSession.call(token, "POST", "api/prob",
                "{\"workout\":{\"days_per_week\":3,\"fitness_level\":\"beginner\"}}").getAsJsonObject().get("_id").getAsString();
        MemberSession.patchProfile(member, "{\"profile_onboarding\":\"" + answers + "\"}");
        MainActivity home = MemberSession.home(member);
        View block = home.findViewById(R.id.frame_ai_training);
        assertTrue(ShadowView.innerText(block), ShadowView.innerText(block).contains(home.getString(R.string.start_training_plan)));

        // on the plan's page, its web onboarding (a web portal page, not rebuilt) asks the coach for the plan from the
        // answers and reports it made; back, the home shows it
        block.findViewById(R.id.professional_open_training).performClick();
        settle(5);
        TrainingAiFragment plan = (TrainingAiFragment) home.getSupportFragmentManager().findFragmentByTag("TrainingAiFragment");
        WebEventBridge bridge = (WebEventBridge) shadowOf(plan.getWebView()).getJavascriptInterface("ZFNMobile");
        bridge.toMobile("ai-workout-start", null);
        MemberSession.call(token, "POST", "api/chatbot/completion-nb/profiling", "{\"type\":\"training\"}");
        bridge.toMobile("ai-workout-finish", null);
        settle(5);
        home.onBackPressed();
        MemberSession.await(() -> MemberSession.shown(home).contains("Week: 1, Day: 1"));
        String shown = ShadowView.innerText(block);
        assertTrue(shown, shown.contains("Week: 1, Day: 1 | 30 - 45 min"));
        assertTrue(shown, shown.contains("0 of 12 exercises completed"));
        assertTrue(shown, shown.contains("+ 10 points"));

        block.findViewById(R.id.professional_open_training).performClick();
        settle(5);
        plan = (TrainingAiFragment) home.getSupportFragmentManager().findFragmentByTag("TrainingAiFragment");
        WebView page = plan.getWebView();
        assertEquals(View.VISIBLE, page.getVisibility());
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("https://www.web-portal.example"));
    }

    /** When the plan's page reports the coach's usage limit (4301), the plan screen shows it until back, which shows the plan's page again. */
    @Test
    public void thePlanScreenShowsTheUsageLimit() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.aiCoachedMember());
        home.findViewById(R.id.professional_open_training).performClick();
        settle(5);
        TrainingAiFragment plan = (TrainingAiFragment) home.getSupportFragmentManager().findFragmentByTag("TrainingAiFragment");
        WebEventBridge bridge = (WebEventBridge) shadowOf(plan.getWebView()).getJavascriptInterface("ZFNMobile");
        bridge.toMobile("ai-workout-fail", "{\"error\":{\"code\":4301}}");
        settle(3);
        assertTrue(MemberSession.shown(home).contains(home.getString(R.string.ai_error_limits_reached)));
        // back first closes the message on the screen, and only then leaves it
        home.onBackPressed();
        settle(3);
        assertSame(plan, home.getCurrentFragment());
        assertEquals(View.GONE, plan.requireView().findViewById(R.id.progress_frame).getVisibility());
        assertTrue(plan.getWebView().isShown());
        home.onBackPressed();
        settle(3);
        assertTrue(home.getCurrentFragment() instanceof HomeFragment);
    }
}

package de.lorletec.ui.ai;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.util2.WebEventBridge;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/**
 * From the home's AI nutrition block the member starts the food plan's web onboarding (a web portal page,
 * not rebuilt); when the page reports the plan made, the onboarding counts as done and the plan is shown.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class FoodplanFragmentTest extends MemberTestBase {

    @Test
    public void theOnboardingPageMakesThePlanWhichIsShown() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.aiCoachedMember());
        home.findViewById(R.id.professional_open_nutrition).performClick();
        settle(10);
        FoodplanFragment plan = (FoodplanFragment) home.getSupportFragmentManager().findFragmentByTag("FoodplanFragment");
        assertFalse(plan.settings.getUser().isNutritionAiOnboardingCompleted());
        plan.requireView().findViewById(R.id.start_quiz).performClick();
        settle(3);
        WebView page = plan.getWebView();
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://www.web-portal.example"));
        // back on a page that the member went on from goes back in the page, not off the screen
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl() + "#goals");
        home.onBackPressed();
        assertSame(plan, home.getCurrentFragment());
        assertFalse(page.canGoBack());

        WebEventBridge bridge = (WebEventBridge) shadowOf(page).getJavascriptInterface("ZFNMobile");
        bridge.toMobile("ai-completion-start", null);
        bridge.toMobile("ai-completion-finish", null);
        settle(5);
        assertTrue(plan.settings.getUser().isNutritionAiOnboardingCompleted());
    }

    /** While the page makes the plan, the screen says so until back shows the page again; when the page reports the coach's usage limit (4301), the screen shows it. */
    @Test
    public void theScreenShowsTheProgressAndTheUsageLimit() throws Exception {
        MainActivity home = MemberSession.home(MemberSession.aiCoachedMember());
        home.findViewById(R.id.professional_open_nutrition).performClick();
        settle(10);
        FoodplanFragment plan = (FoodplanFragment) home.getSupportFragmentManager().findFragmentByTag("FoodplanFragment");
        plan.requireView().findViewById(R.id.start_quiz).performClick();
        settle(3);
        WebEventBridge bridge = (WebEventBridge) shadowOf(plan.getWebView()).getJavascriptInterface("ZFNMobile");
        bridge.toMobile("ai-completion-start", null);
        settle(3);
        assertTrue(MemberSession.shown(home).contains(home.getString(R.string.i_am_currently_nutrition)));
        // back closes the message and shows the web page again
        home.onBackPressed();
        settle(3);
        assertSame(plan, home.getCurrentFragment());
        assertTrue(plan.getWebView().isShown());
        bridge.toMobile("ai-completion-fail", "{\"error\":{\"code\":4301}}");
        settle(3);
        assertTrue(MemberSession.shown(home).contains(home.getString(R.string.ai_error_limits_reached)));
    }
}

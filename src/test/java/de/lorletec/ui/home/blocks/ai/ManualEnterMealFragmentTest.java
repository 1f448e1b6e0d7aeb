package de.lorletec.ui.home.blocks.ai;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/**
 * Job 105: a member with AI coaching types a meal on the home screen's nutrition block; the analysis (the stand-in's
 * food values of the words typed) counts it in the day's calories and the app reports the analysis done.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class ManualEnterMealFragmentTest extends MemberTestBase {

    @Test
    public void aTypedMealIsCountedInTheDaysCalories() throws Exception {
        String member = MemberSession.aiCoachedMember();
        JsonObject login = MemberSession.login(member, MemberSession.PASSWORD);
        MainActivity home = MemberSession.home(member);

        home.findViewById(R.id.enter_meal).performClick();
        settle(2);
        ManualEnterMealFragment dialog = (ManualEnterMealFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment")
                .getChildFragmentManager().findFragmentByTag("ManualEnterMealFragment");
        ((EditText) dialog.requireDialog().findViewById(R.id.description)).setText("2 eggs and toast");
        dialog.requireDialog().findViewById(R.id.save).performClick();
        Intent waiting = shadowOf(home).getNextStartedActivity();
        ActivityController<AiProgressActivity> progress = Robolectric.buildActivity(AiProgressActivity.class, waiting).setup();
        for (int i = 0; i < 100 && !progress.get().isFinishing(); i++) {
            settle(1);
        }
        shadowOf(home).receiveResult(waiting, Activity.RESULT_OK, shadowOf(progress.get()).getResultIntent());
        settle(2);

        assertEquals(home.getString(R.string.meal_analysis_created), ShadowToast.getTextOfLatestToast());
        JsonObject day = MemberSession.read(member, "api/act?activity_type=calorie_counting&owner=" + login.get("profileId")
                .getAsString()).getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("calories_data");
        assertEquals(2 * 78 + 75, day.get("calories").getAsInt());
        assertEquals(2 * 6 + 3, day.get("protein").getAsInt());
    }
}

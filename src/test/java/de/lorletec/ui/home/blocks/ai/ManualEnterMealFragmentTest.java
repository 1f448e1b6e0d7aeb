/*
 * Drives the home's AI nutrition block for members with AI coaching in three ways: a typed meal, a
 * meal entered by hand followed by an edited day count, and a photographed meal. Typed and
 * photographed meals pass through AiProgressActivity. Its result intent is handed back to the
 * activity that started it, which then shows the completion toast. Day values are read from the
 * backend's calorie_counting activity and from the block's and history's views. onboardedMember
 * links a completed onboarding record to the profile. sheet fetches a dialog shown by
 * HomeFragment's child manager by its tag.
 */
package de.lorletec.ui.home.blocks.ai;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.ByteArrayOutputStream;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/**
 * A member with AI coaching types a meal on the home screen's nutrition block; the analysis (the stand-in's
 * food values of the words typed) counts it in the day's calories and the app reports the analysis done.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class ManualEnterMealFragmentTest extends MemberTestBase {

    @Test
    public void aTypedMealIsCountedInTheDaysCalories() throws Exception {
        // The login is kept for its profileId, which selects the member's own calorie_counting
        // activity below.
        String member = onboardedMember();
        JsonObject login = MemberSession.login(member, MemberSession.PASSWORD);
        MainActivity home = MemberSession.home(member);

        home.findViewById(R.id.enter_meal).performClick();
        settle(2);
        // The meal dialog is a child of HomeFragment, so it is looked up in that fragment's child
        // manager and not in the activity's.
        ManualEnterMealFragment dialog = (ManualEnterMealFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment")
                .getChildFragmentManager().findFragmentByTag("ManualEnterMealFragment");
        ((EditText) dialog.requireDialog().findViewById(R.id.description)).setText("2 eggs and toast");
        dialog.requireDialog().findViewById(R.id.save).performClick();
        // Saving starts the waiting screen; the recorded intent is used to build a real
        // AiProgressActivity.
        Intent waiting = shadowOf(home).getNextStartedActivity();
        ActivityController<AiProgressActivity> progress = Robolectric.buildActivity(AiProgressActivity.class, waiting).setup();
        // Polls for up to 100 one-step settles until the progress screen finishes itself. The loop
        // ends early once it is finishing, and falls through to the asserts if it never does.
        for (int i = 0; i < 100 && !progress.get().isFinishing(); i++) {
            settle(1);
        }
        // Delivers the progress screen's result intent to home as the system would on finish; the
        // toast checked next depends on this delivery.
        shadowOf(home).receiveResult(waiting, Activity.RESULT_OK, shadowOf(progress.get()).getResultIntent());
        settle(2);

        assertEquals(home.getString(R.string.meal_analysis_created), ShadowToast.getTextOfLatestToast());
        JsonObject day = MemberSession.read(member, "api/act?activity_type=calorie_counting&owner=" + login.get("profileId")
                .getAsString()).getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("calories_data");
        // Two eggs at 78 kcal and 6 g protein each, plus toast at 75 kcal and 3 g, give 2 * 78 +
        // 75 = 231 kcal and 2 * 6 + 3 = 15 g for the day.
        assertEquals(2 * 78 + 75, day.get("calories").getAsInt());
        assertEquals(2 * 6 + 3, day.get("protein").getAsInt());

        // when the analysis page closes, home's summary shows the day's count, and its history opens
        MemberSession.startAgain(home);
        View block = home.findViewById(R.id.frame_ai_nutrition);
        TextView protein = block.findViewById(R.id.protein);
        // 15 g is the 2 * 6 + 3 protein stored on the backend. await's result is not checked here,
        // so the assertEquals that follows is what fails if the text never changes.
        MemberSession.await(() -> "15 g".contentEquals(protein.getText()));
        assertEquals("15 g", protein.getText().toString());
        block.findViewById(R.id.history).performClick();
        settle(10);
        String shown = MemberSession.shown(home);
        assertTrue(shown, shown.contains(home.getString(R.string.nutritions_history_week)));
        // the week page gives the fat in grams
        View history = home.getSupportFragmentManager().findFragmentByTag("AiCaloriesHistoryFragment").requireView();
        ((ViewPager2) history.findViewById(R.id.main_tabs_pager)).setCurrentItem(1, false);
        // Switches the pager to page 1 without animation. Each poll re-measures and lays out the
        // whole history at 1080 by 1920, so the new page's views exist before its text is searched
        // for 11 g of fat.
        assertTrue(MemberSession.await(() -> {
            history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            history.layout(0, 0, 1080, 1920);
            return ShadowView.innerText(history).contains("11 g");
        }));
        // its average row gives the calorie balance of the average day, here that of the one day's row
        RecyclerView week = ((RecyclerView) ((ViewPager2) history.findViewById(R.id.main_tabs_pager)).getChildAt(0))
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list);
        // The two plusminus texts are compared with each other rather than with a fixed value, so
        // the check holds whatever the day's balance is.
        assertEquals(((TextView) week.getChildAt(1).findViewById(R.id.plusminus)).getText().toString(),
                ((TextView) week.getChildAt(2).findViewById(R.id.plusminus)).getText().toString());
    }

    /** A meal entered by hand is added to the day's count; the count edited by hand is set to the values typed. */
    @Test
    public void aMealEnteredByHandIsCountedAndTheCountEdited() throws Exception {
        String member = onboardedMember();
        MainActivity home = MemberSession.home(member);
        home.findViewById(R.id.calories_add).performClick();
        settle(5);
        Dialog add = sheet(home, "AiCaloriesAddDialog");
        ((TextView) add.findViewById(R.id.meal_name)).setText("Pasta");
        ((TextView) add.findViewById(R.id.calories)).setText("600");
        ((TextView) add.findViewById(R.id.proteins)).setText("20");
        // For a new member with nothing logged, the day becomes exactly the 600 kcal and 20 g
        // entered, so the block's protein turns to 20 g.
        add.findViewById(R.id.save).performClick();
        TextView protein = home.findViewById(R.id.frame_ai_nutrition).findViewById(R.id.protein);
        MemberSession.await(() -> "20 g".contentEquals(protein.getText()));
        assertEquals("20 g", protein.getText().toString());

        home.findViewById(R.id.calories_edit).performClick();
        settle(5);
        Dialog edit = sheet(home, "AiCaloriesEditFragment");
        ((TextView) edit.findViewById(R.id.proteins)).setText("25");
        ((TextView) edit.findViewById(R.id.training)).setText("300");
        // Only proteins and training are typed into the editor, so calories keep the 600 from the
        // added meal while protein is set to 25.
        edit.findViewById(R.id.save).performClick();
        settle(20);
        JsonObject day = MemberSession.read(member, "api/act?activity_type=calorie_counting&owner=" + MemberSession.profileId(member))
                .getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("calories_data");
        assertEquals(600, day.get("calories").getAsInt());
        assertEquals(25, day.get("protein").getAsInt());

        // the editor opened again, once the block shows the edited count, holds the training's calories
        MemberSession.await(() -> "25 g".contentEquals(protein.getText()));
        // Reopens the editor only after the block shows 25 g. The editor is then filled from the
        // edited count, and its training field must hold the 300 typed before.
        home.findViewById(R.id.calories_edit).performClick();
        settle(5);
        assertEquals("300", ((TextView) sheet(home, "AiCaloriesEditFragment").findViewById(R.id.training)).getText().toString());
    }

    /** A meal photographed from the home's nutrition block is analysed (the stand-in sees no values in a photo) and reported done. */
    @Test
    public void aPhotographedMealIsAnalysed() throws Exception {
        // This member is AI coached but skips the onboarding record the other tests create.
        MainActivity home = MemberSession.home(MemberSession.aiCoachedMember());
        home.findViewById(R.id.scan_meal).performClick();
        AiScanMealActivity scan = Robolectric.buildActivity(AiScanMealActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // Compressing an 8 by 8 bitmap as JPEG at quality 90 gives real JPEG bytes, which are
        // passed to onPictureTaken with the same 8 by 8 size.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        scan.onPictureTaken(photo.toByteArray(), 8, 8, 0);
        settle(5);
        // Here the scan activity starts the waiting screen, so its result is delivered back to
        // scan, not to home.
        Intent waiting = shadowOf(scan).getNextStartedActivity();
        ActivityController<AiProgressActivity> progress = Robolectric.buildActivity(AiProgressActivity.class, waiting).setup();
        for (int i = 0; i < 100 && !progress.get().isFinishing(); i++) {
            settle(1);
        }
        shadowOf(scan).receiveResult(waiting, Activity.RESULT_OK, shadowOf(progress.get()).getResultIntent());
        settle(2);
        assertEquals(home.getString(R.string.meal_analysis_created), ShadowToast.getTextOfLatestToast());
    }

    /** A new member with AI coaching who completed the nutrition onboarding. */
    private static String onboardedMember() throws Exception {
        String member = MemberSession.aiCoachedMember();
        String token = MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString();
        // Creates an onboarding record with a quiz_completed timestamp. Its _id is then set as the
        // profile's profile_onboarding, which links the completed onboarding to the member.
        String onboarding = MemberSession.call(token, "POST", "api/prob", "{\"quiz_completed\":\"2026-01-01T00:00:00.000Z\"}")
                .getAsJsonObject().get("_id").getAsString();
        MemberSession.patchProfile(member, "{\"profile_onboarding\":\"" + onboarding + "\"}");
        return member;
    }

    /** The dialog of the home's sheet with the tag. */
    private static Dialog sheet(MainActivity home, String tag) {
        // A missing HomeFragment or tagged sheet ends in a NullPointerException rather than a null
        // return.
        return ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment").getChildFragmentManager()
                .findFragmentByTag(tag)).requireDialog();
    }
}

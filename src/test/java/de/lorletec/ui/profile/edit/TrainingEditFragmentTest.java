/*
 * Exercises the coaching page of the account hub: saving answers, patching them, showing the
 * training goal's title and handling the before photo. The answers live in a separate record whose
 * id is the profile's profile_onboarding value, and they are read back under api/prob. The answer
 * helper opens one section, types one value and saves. The photo tests run with the
 * QueuedUploads.Kept shadow, pick a picture through pickBeforePhoto and then call
 * QueuedUploads.run themselves, which lets one test delete the file before its upload runs.
 */
package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.core.service.QueuedUploads;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/**
 * On the coaching page, the member's training answers are held on the profile, changed answers are
 * patched into them, and a before photo is uploaded to it and cleared from it.
 */
@Config(qualifiers = "w400dp-h3000dp", shadows = QueuedUploads.Kept.class)
public class TrainingEditFragmentTest extends MemberTestBase {

    @Test
    public void trainingAnswersAreSaved() throws Exception {
        String member = MemberSession.newMember();
        // The first answer creates the answer record. Its id is then taken from the profile, and
        // the typed 4 must come back as days_per_week.
        answer(member, ProfileField.training_workout, ProfileField.workout_availability_for_training, "4");
        JsonObject stored = MemberSession.login(member, MemberSession.PASSWORD);
        String answers = stored.getAsJsonObject("profile").get("profile_onboarding").getAsString();
        JsonObject saved = MemberSession.read(member, "api/prob/" + answers).getAsJsonObject();
        assertEquals(4, saved.getAsJsonObject("workout").get("days_per_week").getAsInt());

        // once the answers exist, the other pages' changed answers are patched into them
        answer(member, ProfileField.training_nutrition, ProfileField.training_calories_goal, "2150");
        // Endurance is a text answer, so "hoch" is stored as a string under
        // workout.endurance_capacity. Meanwhile 2150 lands under nutrition.total_caloric.
        answer(member, ProfileField.training_training, ProfileField.training2_endurance_capacity, "hoch");
        saved = MemberSession.read(member, "api/prob/" + answers).getAsJsonObject();
        assertEquals(2150, saved.getAsJsonObject("nutrition").get("total_caloric").getAsInt());
        assertEquals("hoch", saved.getAsJsonObject("workout").get("endurance_capacity").getAsString());
    }

    /** Nutrition answers removed from the member's answers on the server leave no calorie goal behind in the app. */
    @Test
    public void removedNutritionAnswersTakeTheCalorieGoalAlong() throws Exception {
        String member = MemberSession.newMember();
        answer(member, ProfileField.training_nutrition, ProfileField.training_calories_goal, "2150");
        JsonObject login = MemberSession.login(member, MemberSession.PASSWORD);
        String answers = login.getAsJsonObject("profile").get("profile_onboarding").getAsString();
        // After the app has saved 2150, the nutrition part is set to null on the server. The page
        // opened next must not show 2150, not even in a longer text.
        MemberSession.call(login.get("token").getAsString(), "PATCH", "api/prob/" + answers, "{\"nutrition\":null}");
        EditProfileActivity hub = MemberSession.accountHub(member);
        ChangePasswordFragmentTest.row(ChangePasswordFragmentTest.open(hub, R.string.coaching), ProfileField.training_nutrition).performClick();
        settle(5);
        // The clicked section replaces the coaching page in R.id.content, so it is looked up by
        // container and not by tag.
        ProfileEditBaseFragment page = (ProfileEditBaseFragment) hub.getSupportFragmentManager().findFragmentById(R.id.content);
        assertFalse(((TextView) ChangePasswordFragmentTest.row(page, ProfileField.training_calories_goal)
                .findViewById(R.id.value_editable)).getText().toString().contains("2150"));
    }

    /** The training goal saved as sport performance shows as that goal on the training page. */
    @Test
    public void sportPerformanceGoalShowsItsOwnTitle() throws Exception {
        String member = MemberSession.newMember();
        answer(member, ProfileField.training_workout, ProfileField.workout_availability_for_training, "4");
        JsonObject login = MemberSession.login(member, MemberSession.PASSWORD);
        String answers = login.getAsJsonObject("profile").get("profile_onboarding").getAsString();
        JsonObject workout = MemberSession.read(member, "api/prob/" + answers).getAsJsonObject().getAsJsonObject("workout");
        // The goal is set by editing the workout object read from the server and patching it back
        // whole, so the other workout answers stay.
        workout.addProperty("personal_goal", "improve_sport_perf");
        MemberSession.call(login.get("token").getAsString(), "PATCH", "api/prob/" + answers, "{\"workout\":" + workout + "}");
        EditProfileActivity hub = MemberSession.accountHub(member);
        ChangePasswordFragmentTest.row(ChangePasswordFragmentTest.open(hub, R.string.coaching), ProfileField.training_workout).performClick();
        settle(5);
        ProfileEditBaseFragment page = (ProfileEditBaseFragment) hub.getSupportFragmentManager().findFragmentById(R.id.content);
        // The row must show the localized title of improve_sport_perf, not the stored key.
        assertEquals(hub.getString(R.string.improve_sport_perf), ((TextView) ChangePasswordFragmentTest.row(page, ProfileField.workout_training_goal)
                .findViewById(R.id.value)).getText().toString());
    }

    /** Opens the coaching page's section, enters the value in the field's row and saves. */
    private static void answer(String member, ProfileField section, ProfileField field, String value) throws Exception {
        EditProfileActivity hub = MemberSession.accountHub(member);
        ChangePasswordFragmentTest.row(ChangePasswordFragmentTest.open(hub, R.string.coaching), section).performClick();
        settle(5);
        // The section page sits in R.id.content once the section row has been clicked and settle
        // has run.
        ProfileEditBaseFragment page = (ProfileEditBaseFragment) hub.getSupportFragmentManager().findFragmentById(R.id.content);
        ((EditText) ChangePasswordFragmentTest.row(page, field).findViewById(R.id.value_editable)).setText(value);
        shadowOf(hub).clickMenuItem(R.id.done);
        settle(20);
    }

    @Test
    public void beforePhotoIsCleared() throws Exception {
        String member = MemberSession.newMember();
        // The before photo is put on the profile by a patch before the hub opens. The returned
        // path is used to read the media back.
        String profile = MemberSession.patchProfile(member, "{\"media\":{\"body_before\":{\"cloudinary_id\":\"before1\",\"cloudinary_name\":\"club\"}}}");
        EditProfileActivity hub = MemberSession.accountHub(member);
        ChangePasswordFragmentTest.row(ChangePasswordFragmentTest.open(hub, R.string.coaching), ProfileField.training_before_after).performClick();
        settle(5);
        View photos = hub.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
        photos.findViewById(R.id.before_clear).performClick();
        // confirm accepts the question the clear button raises, and only after settle is the
        // profile read.
        MemberSession.confirm();
        settle(20);
        // After the clear, media must no longer contain body_before, and the slot's button must be
        // back to the upload label.
        assertFalse(MemberSession.read(member, profile).getAsJsonObject().getAsJsonObject("media").has("body_before"));
        assertEquals(hub.getString(R.string.upload_photo), ((TextView) photos.findViewById(R.id.replace_before)).getText().toString());
    }

    @Test
    public void beforePhotoIsUploaded() throws Exception {
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.accountHub(member);
        View photos = pickBeforePhoto(hub);
        QueuedUploads.run();
        settle(20);
        JsonObject profile = MemberSession.login(member, MemberSession.PASSWORD).getAsJsonObject("profile");
        // The stored width of 64 is the width passed to pick in pickBeforePhoto. After the upload
        // the button changes to the change label.
        assertEquals(64, profile.getAsJsonObject("media").getAsJsonObject("body_before").get("width").getAsInt());
        assertEquals(hub.getString(R.string.change), ((TextView) photos.findViewById(R.id.replace_before)).getText().toString());
    }

    @Test
    public void failedBeforePhotoUploadFreesTheSlot() throws Exception {
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.accountHub(member);
        View photos = pickBeforePhoto(hub);
        // the picture is gone before its upload runs, so the upload fails
        new File(hub.getCacheDir(), "picked.png").delete();
        QueuedUploads.run();
        settle(20);
        // A failed upload must hide the alpha_before overlay, make the button clickable again and
        // bring back the upload label, so the slot can be used again.
        assertEquals(View.GONE, photos.findViewById(R.id.alpha_before).getVisibility());
        assertTrue(photos.findViewById(R.id.replace_before).isClickable());
        assertEquals(hub.getString(R.string.upload_photo), ((TextView) photos.findViewById(R.id.replace_before)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void longSectionOpensAtItsFirstRow() throws Exception {
        // hubCommand opens the hub straight at the nutrition section, instead of clicking through
        // the coaching page.
        EditProfileActivity hub = MemberSession.hubCommand(MemberSession.newMember(), ProfileField.training_nutrition, false);
        RecyclerView list = hub.getSupportFragmentManager().findFragmentById(R.id.content).requireView().findViewById(R.id.main_list);
        assertNotNull(list.findViewHolderForAdapterPosition(0));
    }

    /** Opens the before/after photos from the coaching page and picks a 64 x 48 picture for the before slot; returns the page. */
    private static View pickBeforePhoto(EditProfileActivity hub) throws Exception {
        ChangePasswordFragmentTest.row(ChangePasswordFragmentTest.open(hub, R.string.coaching), ProfileField.training_before_after).performClick();
        settle(5);
        View photos = hub.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
        photos.findViewById(R.id.replace_before).performClick();
        settle(5);
        // The 64 by 48 size picked here is what beforePhotoIsUploaded reads back as a width of 64.
        QueuedUploads.pick(hub, 64, 48);
        return photos;
    }
}

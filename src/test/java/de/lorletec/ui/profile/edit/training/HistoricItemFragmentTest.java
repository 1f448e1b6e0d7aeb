/*
 * One long test walks the account hub's Coaching section. It opens body data and then the weight
 * history, adds an entry through the add menu item and a value dialog, and saves it. It then
 * returns to body data, types a height and confirms with done, checks the toast, and checks both
 * values from a fresh login. Finally it opens a new hub to reach the muscle distribution page from
 * body composition. The body-data fragment is kept in a variable because the height is typed into
 * that same fragment after the back stack is popped.
 */
package de.lorletec.ui.profile.edit.training;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.ChangePasswordFragmentTest;
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/**
 * In the coaching page's body data, a weight entered with its date is stored, becomes the member's weight
 * and shows in the weight history; the height is stored; the body composition opens the muscle distribution.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class HistoricItemFragmentTest extends MemberTestBase {
    @Test
    public void aSavedWeightShowsInTheHistory() throws Exception {
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.accountHub(member);
        FragmentManager pages = hub.getSupportFragmentManager();
        ChangePasswordFragmentTest.row(ChangePasswordFragmentTest.open(hub, R.string.coaching), ProfileField.training_body_data).performClick();
        settle(5);
        ProfileEditBaseFragment bodyData = (ProfileEditBaseFragment) pages.findFragmentById(R.id.content);
        ChangePasswordFragmentTest.row(bodyData, ProfileField.training_weight).performClick();
        settle(5);
        shadowOf(hub).clickMenuItem(R.id.add);
        settle(5);
        HistoricItemFragment item = (HistoricItemFragment) pages.findFragmentById(R.id.content);
        // The value field is opened with a synthetic ACTION_UP touch at 0,0 instead of a click.
        // The dialog it opens is then filled and confirmed through ShadowDialog's latest dialog.
        item.requireView().findViewById(R.id.value).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("80.5");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        item.requireView().findViewById(R.id.save).performClick();
        settle(20);

        // back in the history, the new entry is listed
        RecyclerView rows = pages.findFragmentById(R.id.content).requireView().findViewById(R.id.main_list);
        // The history fills in only after the save's request, so the test waits for a first row
        // before reading it.
        assertTrue(MemberSession.await(() -> rows.getChildCount() > 0));
        // The typed 80.5 is expected back as 80,5 kg, with a decimal comma, so this check depends
        // on the number format the row uses.
        assertEquals("80,5 kg", ((TextView) rows.getChildAt(0).findViewById(R.id.value)).getText().toString());

        // A single pop goes from the history back to body data, where the height row is.
        pages.popBackStackImmediate();
        settle(5);
        ((EditText) ChangePasswordFragmentTest.row(bodyData, ProfileField.training_height).findViewById(R.id.value_editable)).setText("183");
        shadowOf(hub).clickMenuItem(R.id.done);
        settle(20);
        // the height is saved without an error and the page closes
        assertEquals(hub.getString(R.string.your_changes_saved), ShadowToast.getTextOfLatestToast());
        // A fresh login returns the profile, so both measurements are read from the server's
        // answer rather than from the UI.
        JsonObject measured = MemberSession.login(member, MemberSession.PASSWORD).getAsJsonObject("profile").getAsJsonObject("body_measurement");
        assertEquals(80.5f, measured.get("weight").getAsFloat(), 0f);
        assertEquals(183, measured.get("height").getAsInt());

        // the body composition's muscle distribution row opens its page
        hub = MemberSession.accountHub(member);
        // A new hub is opened because done closed the page the earlier hub was on.
        ChangePasswordFragmentTest.row(ChangePasswordFragmentTest.open(hub, R.string.coaching), ProfileField.training_body_composition).performClick();
        settle(5);
        ChangePasswordFragmentTest.row((ProfileEditBaseFragment) hub.getSupportFragmentManager().findFragmentById(R.id.content),
                ProfileField.health_muscle_distribution).performClick();
        settle(5);
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MuscleDistributionFragment);
    }
}

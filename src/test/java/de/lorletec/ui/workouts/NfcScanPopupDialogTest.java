/*
 * Shows NfcScanPopupDialog on a bare AppCompatActivity and watches the WorkoutViewModel tied to
 * that activity. Opening the sheet publishes a WorkoutSelection with count 0 that is enabled.
 * Emitting a pending workout with false and a reason switches the sheet's title to the scan_failed
 * string and its second subtitle to that reason. After each step the main looper is idled, because
 * the fragment commit and the LiveData updates are posted, not run at once.
 */
package de.lorletec.ui.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.aiFitness.R;

/** The NFC sheet of a Milon workout starts the tag search when it opens and shows why a scan failed. */
@RunWith(RobolectricTestRunner.class)
public class NfcScanPopupDialogTest {

    @Test
    public void openingStartsTheSearchAndAFailedScanShowsItsReason() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NfcScanPopupDialog.Companion.show(false, activity.getSupportFragmentManager());
        // The dialog's commit and its first LiveData post only run once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // A provider keyed on the activity returns one instance per activity, so this reads the
        // state the sheet's opening published.
        WorkoutViewModel viewModel = new ViewModelProvider(activity).get(WorkoutViewModel.class);
        WorkoutSelection started = viewModel.getWorkoutLiveData().getValue();
        assertEquals(0, started.getCount());
        assertTrue(started.getEnabled());

        // Arguments are 0, false and the reason text that the sheet is expected to show unchanged.
        viewModel.emitPendingWorkout(0, false, "Tag not readable");
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is found under the tag "NfcScanPopupDialog" in the activity's fragment
        // manager.
        NfcScanPopupDialog dialog = (NfcScanPopupDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("NfcScanPopupDialog");
        TextView title = dialog.requireView().findViewById(R.id.title);
        TextView reason = dialog.requireView().findViewById(R.id.sub_title2);
        assertEquals(activity.getString(R.string.scan_failed), title.getText().toString());
        assertEquals("Tag not readable", reason.getText().toString());
    }
}

/*
 * A new member goes from the account hub to the privacy settings page and taps the export row,
 * which starts ExportPersonalDataActivity from the recorded intent. The test presses export, lets
 * the main looper run delayed work and expects exactly one request in the list. Tapping that
 * request's status downloads a file, and the single file in the app's downloads folder must be a
 * zip containing profile.json.
 */
package de.lorletec.ui.profile;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.zip.ZipFile;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** The member requests an export of the personal data, and downloads it as a zip once the stand-in has made it. */
@Config(qualifiers = "w400dp-h3000dp")
public class ExportPersonalDataActivityTest extends MemberTestBase {

    @Test
    public void exportIsRequestedAndDownloaded() throws Exception {
        EditProfileActivity hub = MemberSession.accountHub(MemberSession.newMember());
        MemberSession.row(hub.findViewById(R.id.main_list), hub.getString(R.string.privacy_policy_settings)).performClick();
        settle(5);
        // The privacy page is the fragment currently in R.id.content after the row click.
        ProfileEditBaseFragment page = (ProfileEditBaseFragment) hub.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView rows = page.getView().findViewById(R.id.main_list);
        // The export row is matched by the title resource of its ProfileField entry, not by a
        // literal string.
        MemberSession.row(rows, hub.getString(ProfileField.privacy_export_personal_data.titleRes)).performClick();
        ExportPersonalDataActivity export = Robolectric.buildActivity(ExportPersonalDataActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        settle(10);
        export.findViewById(R.id.export).performClick();
        settle(10);
        // idleFor runs main-looper tasks scheduled within the next six seconds, so delayed work
        // after the request gets to run. A further settle and a short idle then let the list
        // update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        settle(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView requests = export.findViewById(R.id.requests);
        // Exactly one request must be listed for one press of export.
        assertEquals(1, requests.getAdapter().getItemCount());
        requests.getChildAt(0).findViewById(R.id.status).performClick();
        settle(10);
        File[] files = export.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // The single-file check requires the downloads folder to hold nothing else.
        assertEquals(1, files.length);
        try (ZipFile zip = new ZipFile(files[0])) {
            assertNotNull(zip.getEntry("profile.json"));
        }
    }
}

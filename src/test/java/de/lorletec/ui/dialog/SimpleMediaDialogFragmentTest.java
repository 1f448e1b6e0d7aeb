/*
 * Checks when the studio's media dialog, found by TAG, appears on the main screen. The welcome
 * media, read from the dialog's wrapped EXTRA_MEDIA argument, must show on the member's first home
 * start with STUDIO. That start is recorded in the profile's poi_first_logins, and a later start
 * shows no dialog. The second test dismisses the welcome dialog, fakes a check-in through the
 * bottom-navigation tab's activity result, waits for the check-in result dialog, dismisses it and
 * then expects the check-in media.
 */
package de.lorletec.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import checkin.result.VisionResultDialog;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.ui.MainActivity;

/**
 * The studio's welcome media shows on the member's first start with that studio, and only then; its check-in
 * media after the first check-in there. A studio without some of the media starts without an error.
 */
public class SimpleMediaDialogFragmentTest extends MemberTestBase {
    /**
     * Tag under which the media dialog is found in the activity's fragment manager.
     */
    private static final String TAG = "DBG.SimpleMediaDialogFragment";
    private static final String STUDIO = "poi::e4b8c2d6-1f3a-4e59-b7d0-8a6c2e9f1b34";

    @Test
    public void welcomeMediaShowsOncePerStudio() throws Exception {
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member, STUDIO);
        assertNull("the studio has no media for every check-in, which is no error", ShadowToast.getTextOfLatestToast());
        SimpleMediaDialogFragment welcome = (SimpleMediaDialogFragment) home.getSupportFragmentManager().findFragmentByTag(TAG);
        // The media arrives wrapped with Parceler under EXTRA_MEDIA and must be unwrapped before
        // its id can be read.
        MediaSimple media = Parcels.unwrap(welcome.requireArguments().getParcelable("EXTRA_MEDIA"));
        assertEquals("welcome-ost", media.cloudinary_id);
        // The profile must list exactly this studio as its only first-login entry.
        assertTrue(MemberSession.read(member, "api/profile/" + MemberSession.profileId(member)).toString()
                .contains("\"poi_first_logins\":[\"" + STUDIO + "\"]"));

        // A second home start for the same member, without the studio argument, must not bring the
        // welcome dialog back.
        assertNull(MemberSession.home(member).getSupportFragmentManager().findFragmentByTag(TAG));
    }

    @Test
    public void firstCheckinShowsTheStudiosCheckinMedia() throws Exception {
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member, STUDIO);
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(TAG)).dismiss();
        MemberSession.startWorkManager(home);
        // Clearing leaves the activity started by the tab as the next one, so its result can be
        // faked.
        shadowOf(home).clearNextStartedActivities();
        // The tab tagged 3 starts an activity whose result carries a JSON code naming STUDIO, as a
        // check-in there would.
        home.findViewById(R.id.bottom_navigation).findViewWithTag(3).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("VISION_RESULT_CODE", "{\"poi_id\":\"" + STUDIO + "\"}"));
        AtomicReference<VisionResultDialog> checkedIn = new AtomicReference<>();
        // updateAndGet keeps the dialog found in the last poll, so it can be dismissed once await
        // returns.
        assertTrue(MemberSession.await(() -> checkedIn.updateAndGet(old -> (VisionResultDialog) home.getSupportFragmentManager()
                .findFragmentByTag(VisionResultDialog.class.getName())) != null));
        checkedIn.get().dismiss();
        // Gives the media dialog time to appear after the check-in dialog closes.
        MemberSession.settle(5);
        SimpleMediaDialogFragment shown = (SimpleMediaDialogFragment) home.getSupportFragmentManager().findFragmentByTag(TAG);
        assertEquals("first-checkin-ost", ((MediaSimple) Parcels.unwrap(shown.requireArguments().getParcelable("EXTRA_MEDIA"))).cloudinary_id);
    }
}

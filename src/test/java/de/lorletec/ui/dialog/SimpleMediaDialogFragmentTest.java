package de.lorletec.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.parceler.Parcels;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.ui.MainActivity;

/** Job 19: the studio's welcome media shows on the member's first start with that studio, and only then. */
public class SimpleMediaDialogFragmentTest extends MemberTestBase {
    private static final String TAG = "DBG.SimpleMediaDialogFragment";

    @Test
    public void welcomeMediaShowsOncePerStudio() throws Exception {
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member, "poi::e4b8c2d6-1f3a-4e59-b7d0-8a6c2e9f1b34");
        SimpleMediaDialogFragment welcome = (SimpleMediaDialogFragment) home.getSupportFragmentManager().findFragmentByTag(TAG);
        MediaSimple media = Parcels.unwrap(welcome.requireArguments().getParcelable("EXTRA_MEDIA"));
        assertEquals("welcome-sued", media.cloudinary_id);
        assertTrue(MemberSession.read(member, "api/profile/" + MemberSession.profileId(member)).toString()
                .contains("\"poi_first_logins\":[\"poi::e4b8c2d6-1f3a-4e59-b7d0-8a6c2e9f1b34\"]"));

        assertNull(MemberSession.home(member).getSupportFragmentManager().findFragmentByTag(TAG));
    }
}

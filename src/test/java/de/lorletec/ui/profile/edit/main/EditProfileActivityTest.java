/*
 * Opens the account hub for a new member and checks the header and the menu. It then changes the
 * avatar by tapping change_avatar, picking a 40 by 30 picture and running the queued upload. The
 * thumb's cloudinary_id that the server stores after the upload must appear in the avatar URL that
 * the hub's settings hold for the user.
 */
package de.lorletec.ui.profile.edit.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.core.service.QueuedUploads;

/**
 * The home toolbar's avatar opens the account hub, with the member's name and the menu of the account pages;
 * a picture picked there becomes the member's avatar.
 */
@Config(qualifiers = "w400dp-h2000dp", shadows = QueuedUploads.Kept.class)
public class EditProfileActivityTest extends MemberTestBase {

    @Test
    public void avatarOpensAccountHub() throws Exception {
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.accountHub(member);
        // The header shows "Member", a line break, and then the member's name from its seventh
        // character on, because substring(6) drops the first six characters.
        assertEquals("Member\n" + member.substring(6), ((TextView) hub.findViewById(R.id.username)).getText().toString());
        RecyclerView menu = hub.findViewById(R.id.main_list);
        // Both menu rows are found by their localized titles. A null from row means the row is
        // missing.
        assertNotNull(MemberSession.row(menu, hub.getString(R.string.settings)));
        assertNotNull(MemberSession.row(menu, hub.getString(R.string.privacy_policy_settings)));
    }

    @Test
    public void pickedPictureBecomesAvatar() throws Exception {
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.accountHub(member);
        hub.findViewById(R.id.change_avatar).performClick();
        MemberSession.settle(5);
        // The picture is picked first and uploaded only when QueuedUploads.run is called.
        QueuedUploads.pick(hub, 40, 30);
        QueuedUploads.run();
        MemberSession.settle(20);
        String thumb = MemberSession.login(member, MemberSession.PASSWORD).getAsJsonObject("profile")
                .getAsJsonObject("media").getAsJsonObject("thumb").get("cloudinary_id").getAsString();
        // The check is on the hub's stored user settings, not on a view, so it shows that the app
        // itself took over the new thumb.
        assertTrue(hub.getSettings().get().getUser().getAvatarUrl().contains(thumb));
    }
}

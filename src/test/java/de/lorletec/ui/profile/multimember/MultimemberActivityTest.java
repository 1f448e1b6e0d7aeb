/*
 * An owner is set up whose membership is a multi-member one with multi_limit 2, together with a
 * second fresh account. Manage members is opened, which starts MultimemberActivity. The test then
 * drives the add dialog: the e-mail field, a document pick answered with a fake result, and the
 * add button. It checks that the screen shows the new member and that the membership's members,
 * read as the owner, list the document's file name.
 */
package de.lorletec.ui.profile.multimember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.membership.MembershipFragmentTest;

/** The owner of a family membership adds a member by e-mail with a document, from Membership's Manage members. */
@Config(qualifiers = "w400dp-h3000dp")
public class MultimemberActivityTest extends MemberTestBase {

    @Test
    public void familyMemberIsAdded() throws Exception {
        String family = MemberSession.newMember();
        String owner = MembershipFragmentTest.memberOf(MemberSession.newMember(), "\"start_date\":\"2026-01-01T00:00:00.000Z\","
                + "\"expiration_date\":\"2036-01-01T00:00:00.000Z\",\"cancellation_date\":\"2031-01-01T00:00:00.000Z\",\"is_multimember\":true,\"multi_limit\":2");
        EditProfileActivity hub = MembershipFragmentTest.open(owner, R.string.manage_members);
        MultimemberActivity members = Robolectric.buildActivity(MultimemberActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        members.findViewById(R.id.add_member).performClick();
        MemberSession.settle(5);
        View dialog = ((DialogFragment) members.getSupportFragmentManager()
                .findFragmentByTag("MultimemberAddFragment")).requireView();
        ((EditText) dialog.findViewById(R.id.email)).setText(family + "@example.org");
        // Tapping the choose frame starts a picker activity. That activity is answered further
        // down through receiveResult rather than by a real chooser.
        dialog.findViewById(R.id.choose_frame).performClick();
        File document = new File(members.getCacheDir(), "id-card.pdf");
        // A real file is written so that the URI FileProvider builds for it refers to something in
        // the cache directory.
        Files.write(document.toPath(), "%PDF-1.4".getBytes());
        Uri picked = FileProvider.getUriForFile(members, "de.aiFitness.provider", document);
        // The shadow content resolver is given the bytes to return when the app opens the picked
        // URI.
        shadowOf(members.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("%PDF-1.4".getBytes()));
        shadowOf(members).receiveResult(shadowOf(members).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        dialog.findViewById(R.id.add_member).performClick();
        MemberSession.settle(20);
        // The expected label is "Member " followed by the family account string with its first six
        // characters dropped. The whole shown text serves as the failure message.
        assertTrue(MemberSession.shown(members), MemberSession.shown(members).contains("Member " + family.substring(6)));
        // The added account's profile now points at the owner's membership, and that membership's
        // members list is then read as the owner.
        String membership = MemberSession.read(family, "api/profile/" + MemberSession.profileId(family)).getAsJsonObject().get("membership").getAsString();
        assertEquals("id-card.pdf", MemberSession.read(owner, "api/membership/" + membership + "/members").getAsJsonArray()
                .get(0).getAsJsonObject().getAsJsonArray("files").get(0).getAsString());
    }
}

/*
 * Stores one conversation for a new member over the API, then walks the account hub to the privacy
 * page, its AI privacy dashboard and the conversations entry. It removes the conversation shown
 * there, then queries the member's conversations again and expects an empty array.
 */
package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** The member reviews the conversations the AI coach stored, and deletes one, which the stand-in then no longer holds. */
@Config(qualifiers = "w400dp-h3000dp")
public class AiPrivacyFragmentTest extends MemberTestBase {

    @Test
    public void storedConversationIsShownAndDeleted() throws Exception {
        String member = MemberSession.newMember();
        String token = MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString();
        // The conversation is created before the hub opens, so the dashboard has it when it first
        // loads.
        MemberSession.call(token, "POST", "api/conversations", "{\"bot_started_at\":\"2026-01-02T10:00:00.000Z\"}");
        EditProfileActivity hub = MemberSession.accountHub(member);
        ProfileEditBaseFragment page = ChangePasswordFragmentTest.open(hub, R.string.privacy_policy_settings);
        ChangePasswordFragmentTest.row(page, ProfileField.ai_privacy_dashboard).performClick();
        settle(3);
        // The dashboard replaces the content fragment, so the list is read from whatever fragment
        // now fills R.id.content, not from page.
        RecyclerView list = hub.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.main_list);
        MemberSession.row(list, hub.getString(R.string.conversations)).findViewById(R.id.root).performClick();
        settle(10);
        // The conversation's row is found by its shown text, which exists only after the
        // conversations entry has loaded.
        View conversation = MemberSession.row(list, "fn | Ailean");
        conversation.findViewById(R.id.remove).performClick();
        settle(10);
        assertEquals(0, MemberSession.call(token, "GET", "api/conversations?bot_started_at=-%24null", null).getAsJsonArray().size());
    }
}

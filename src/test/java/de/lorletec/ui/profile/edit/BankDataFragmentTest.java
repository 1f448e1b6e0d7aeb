/*
 * Opens the bank data page directly through the hub command and fills the owner and IBAN rows. It
 * waits out the typing pause and expects the BIC row to be filled from the looked-up bank.
 * Pressing done saves the page. The first bank account in the member's private info must then
 * carry the typed IBAN and the bank name the lookup returned.
 */
package de.lorletec.ui.profile.edit;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

/** The member types the IBAN on the bank data page; its bank and BIC are filled in, and the account is saved. */
@Config(qualifiers = "w400dp-h3000dp")
public class BankDataFragmentTest extends MemberTestBase {

    @Test
    public void ibanFindsItsBankAndIsSaved() throws Exception {
        String member = MemberSession.newMember();
        // The hub opens straight onto the bank_data page, so the content fragment is that page and
        // needs no menu tap.
        EditProfileActivity hub = MemberSession.hubCommand(member, ProfileField.bank_data, false);
        ProfileEditBaseFragment page = (ProfileEditBaseFragment) hub.getSupportFragmentManager().findFragmentById(R.id.content);
        ((EditText) ChangePasswordFragmentTest.row(page, ProfileField.bank_account_owner).findViewById(R.id.value_editable)).setText("Member Eins");
        ((EditText) ChangePasswordFragmentTest.row(page, ProfileField.bank_iban).findViewById(R.id.value_editable_auto)).setText("DE89370400440532013000");
        // the bank is looked up once the typing has paused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The idle only lets the delayed lookup start; settling then waits for its answer before
        // the BIC is read.
        settle(20);
        assertEquals("COBADEFFXXX", ((TextView) ChangePasswordFragmentTest.row(page, ProfileField.bank_bic).findViewById(R.id.value_editable)).getText().toString());

        // Done on the action bar saves the page, so owner and IBAN must already be filled.
        shadowOf(hub).clickMenuItem(R.id.done);
        settle(20);
        // Private info is addressed by profile id, which a fresh login returns.
        String profileId = MemberSession.login(member, MemberSession.PASSWORD).get("profileId").getAsString();
        JsonObject account = MemberSession.read(member, "api/profiles/" + profileId + "/private-info").getAsJsonObject()
                .getAsJsonArray("bank_accounts").get(0).getAsJsonObject();
        assertEquals("DE89370400440532013000", account.get("iban").getAsString());
        assertEquals("Commerzbank", account.get("bank_name").getAsString());
    }
}

package de.lorletec.ui.profile.edit.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/** Job 42: the home toolbar's avatar opens the account hub, with the member's name and the menu of the account pages. */
@Config(qualifiers = "w400dp-h2000dp")
public class EditProfileActivityTest extends MemberTestBase {

    @Test
    public void avatarOpensAccountHub() throws Exception {
        String member = MemberSession.newMember();
        EditProfileActivity hub = MemberSession.accountHub(member);
        assertEquals("Member\n" + member.substring(6), ((TextView) hub.findViewById(R.id.username)).getText().toString());
        RecyclerView menu = hub.findViewById(R.id.main_list);
        assertNotNull(MemberSession.row(menu, hub.getString(R.string.settings)));
        assertNotNull(MemberSession.row(menu, hub.getString(R.string.privacy_policy_settings)));
    }
}

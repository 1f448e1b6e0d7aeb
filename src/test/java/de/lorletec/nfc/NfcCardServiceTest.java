package de.lorletec.nfc;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;

import app.util2.TextHelper;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;

/** A signed-in member's phone answers the studio reader's SELECT with the profile id, any other command with a failure. */
public class NfcCardServiceTest extends MemberTestBase {

    @Test
    public void readerSelectGetsTheProfileId() throws Exception {
        String member = MemberSession.newMember();
        MemberSession.signIn(member, MemberSession.PASSWORD);
        String profileId = MemberSession.login(member, MemberSession.PASSWORD).get("profileId").getAsString();
        NfcCardService card = Robolectric.setupService(NfcCardService.class);

        assertArrayEquals((profileId + "\u0090\u0000").getBytes(StandardCharsets.ISO_8859_1),
                card.processCommandApdu(TextHelper.hexToBytes("00A4040005F27A697661"), null));
        assertArrayEquals(new byte[2], card.processCommandApdu(TextHelper.hexToBytes("00A4040005F27A697662"), null));
    }
}

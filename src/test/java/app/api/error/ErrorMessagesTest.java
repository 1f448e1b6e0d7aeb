/*
 * Checks which text ErrorMessages.resolveMessage and resolveMessageOrDefault give for an API error
 * code, an optional field name and the server's message. A known code gives an app string, while
 * an unknown or missing code passes the server text through. Some server texts decide the result
 * over the code.
 */
package app.api.error;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.aiFitness.R;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessagesTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void mapsKnownCodesAndPassesOtherServerMessagesThrough() {
        // Code 4101 with a plain server text gives the user-taken string.
        assertEquals(ctx.getString(R.string.error_user_taken), ErrorMessages.resolveMessage(ctx, 4101, null, "taken", true));
        assertEquals("unknown", ErrorMessages.resolveMessage(ctx, 1234, null, "unknown", true));
        assertEquals("no code", ErrorMessages.resolveMessage(ctx, null, null, "no code", true));
        // code 4805: the server text without a field, the comment text for body_str
        assertEquals("bad", ErrorMessages.resolveMessageOrDefault(ctx, 4805, "bad", true));
        assertEquals(ctx.getString(R.string.error_invalid_field, "Comment"), ErrorMessages.resolveMessage(ctx, 4805, "body_str", "bad", true));
    }

    @Test
    public void textChecksWinOverTheCodeAndAMissingMessageFallsBack() {
        // With the same code 4101, a text about an existing e-mail gives the e-mail string instead
        // of the user-taken one, and its upper-case word still matches.
        assertEquals(ctx.getString(R.string.error_email_taken), ErrorMessages.resolveMessage(ctx, 4101, null, "EMAIL already exists", true));
        assertEquals(ctx.getString(R.string.error_generic), ErrorMessages.resolveMessage(ctx, 4001, null, ctx.getString(R.string.error_invalid_security_key).toUpperCase(), true));
        // With no server message, the last argument picks between the generic error string (true)
        // and an empty string (false).
        assertEquals(ctx.getString(R.string.error_generic), ErrorMessages.resolveMessage(ctx, 4101, null, null, true));
        assertEquals("", ErrorMessages.resolveMessage(ctx, 4101, null, null, false));
    }
}

/*
 * Binds a submit callback to a bare EditText and fires two editor actions by hand, counting how
 * often the callback runs.
 */
package app.keyboard;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in forms submit from the keyboard's Done action on their last field, and only there. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilsTest {

    @Test
    public void doneSubmitsTheFormAndNextDoesNot() {
        EditText password = new EditText(RuntimeEnvironment.getApplication());
        // A one-element array serves as a counter the lambda can change.
        int[] submits = {0};
        KeyboardUtils.bindSubmitListener(password, () -> submits[0]++);

        // Next must not count as a submit.
        password.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals(0, submits[0]);

        // Done runs the callback exactly once.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, submits[0]);
    }
}

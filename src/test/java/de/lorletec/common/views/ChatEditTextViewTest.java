/*
 * Builds a ChatEditTextView on a bare activity and checks two things: the attach and mic buttons
 * reach their own listener methods, and re-enabling the bar leaves send disabled while the text
 * field is empty.
 */
package de.lorletec.common.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.aiFitness.R;

/** The chat bar's buttons: callbacks and the send button's state. */
@RunWith(RobolectricTestRunner.class)
public class ChatEditTextViewTest {

    @Test
    public void attachAndMicTapsReachTheirOwnCallbacks() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatEditTextView bar = new ChatEditTextView(activity, null);
        // Taps are appended in order, so the expected "attach mic " checks both which callbacks
        // ran and the order they ran in.
        StringBuilder taps = new StringBuilder();
        bar.setListener(new ChatEditTextView.Listener() {
            @Override public boolean onSendMessage(String content) { return false; }
            @Override public void onAttachClick() { taps.append("attach "); }
            @Override public void onTyping() { }
            @Override public void onMicClick() { taps.append("mic "); }
        });
        bar.findViewById(R.id.attach).performClick();
        bar.findViewById(R.id.mic).performClick();
        assertEquals("attach mic ", taps.toString());
    }

    @Test
    public void enablingTheBarKeepsSendDisabledWhileTheFieldIsEmpty() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatEditTextView bar = new ChatEditTextView(activity, null);
        // Disabling first makes the following enable a real change. The send button is expected to
        // stay off because no text was typed.
        bar.setEnabled(false);
        bar.setEnabled(true);
        assertFalse(bar.findViewById(R.id.send).isEnabled());
    }
}

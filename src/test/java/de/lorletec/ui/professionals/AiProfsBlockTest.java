/*
 * One test signs in an AI-coached member, opens the coach's chat from the home screen's food-plan
 * chat button, sends a meal description and polls the chat list for the reply. The @Config
 * qualifier runs it on a 400dp by 3000dp screen.
 */
package de.lorletec.ui.professionals;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.messages.ChatActivity;

/** A member with AI coaching opens the coach's chat from the home screen and the coach answers the question. */
@Config(qualifiers = "w400dp-h3000dp")
public class AiProfsBlockTest extends MemberTestBase {

    @Test
    public void theAiCoachAnswersInTheChat() throws Exception {
        String member = MemberSession.aiCoachedMember();
        MainActivity home = MemberSession.home(member);

        home.findViewById(R.id.foodplan_chat).performClick();
        // The chat is built from the intent the home recorded when the button was clicked.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(10);
        ((EditText) chat.findViewById(R.id.message)).setText("I had 2 eggs and toast");
        chat.findViewById(R.id.send).performClick();
        View list = chat.findViewById(R.id.chat_list);
        // The loop waits at most 50 rounds of settle(1) and stops as soon as "231 kcal" appears.
        // The full sentence is then asserted once, so a reply with other macro values still fails.
        for (int i = 0; i < 50 && !shows(list, "231 kcal"); i++) {
            settle(1);
        }
        assertTrue(shows(list, "That is about 231 kcal: 15 g protein, 15 g carbohydrate, 11 g fat."));
    }

    private static boolean shows(View list, String text) {
        // Exact measure specs bind the chat rows for the fixed area before innerText reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ShadowView.innerText(list).contains(text);
    }
}

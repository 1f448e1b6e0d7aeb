package de.lorletec.ui.home;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowView;

import app.home.StreamAdapter;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/** Job 70: the community tab shows the posts of the global stream. */
public class HomeCommunityFragmentTest extends MemberTestBase {

    @Test
    public void communityTabShowsTheGlobalStream() throws Exception {
        // another member's newest post (the shipped ones are paged out by the posts other tests made before it)
        String author = MemberSession.newMember();
        MemberSession.call(MemberSession.login(author, MemberSession.PASSWORD).get("token").getAsString(), "POST",
                "api/profile/" + MemberSession.profileId(author) + "/status", "{\"body_str\": \"Morning run done, " + author + "\"}");
        MainActivity home = MemberSession.home(MemberSession.newMember());
        home.findViewById(R.id.button5).performClick();
        settle(30);
        RecyclerView stream = streamList(home.getWindow().getDecorView());
        stream.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        stream.layout(0, 0, 1080, 8000);
        String shown = ShadowView.innerText(stream);
        assertTrue(shown, shown.contains("Morning run done, " + author));
    }

    /** The community stream's list on the screen, or null. */
    public static RecyclerView streamList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof StreamAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = streamList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

package de.lorletec.ui.home;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowView;

import app.home.StreamAdapter;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.ProfileActivity;

/** The community tab shows the posts of the global stream, a post's mention a link to the member's profile. */
public class HomeCommunityFragmentTest extends MemberTestBase {

    @Test
    public void communityTabShowsTheGlobalStream() throws Exception {
        // another member's newest post (the shipped ones are paged out by the posts other tests made before it)
        String author = MemberSession.newMember();
        String mentioned = MemberSession.newMember();
        // the author mentions another member, stored as the composer stores a mention
        MemberSession.call(MemberSession.login(author, MemberSession.PASSWORD).get("token").getAsString(), "POST",
                "api/profile/" + MemberSession.profileId(author) + "/status", "{\"body_str\": \"Morning run done, " + author
                        + " with @" + mentioned + "\", \"relations\": {\"profiles\": [\"" + MemberSession.profileId(mentioned) + "\"]}}");
        MainActivity home = MemberSession.home(MemberSession.newMember(), MemberSession.STUDIO); // an adult member
        home.findViewById(R.id.button5).performClick();
        settle(30);
        RecyclerView stream = streamList(home.getWindow().getDecorView());
        stream.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        stream.layout(0, 0, 1080, 8000);
        String shown = ShadowView.innerText(stream);
        assertTrue(shown, shown.contains("Morning run done, " + author));
        // the mention is a link that opens the mentioned member's profile
        TextView text = MemberSession.row(stream, "Morning run done, " + author + " with @" + mentioned).findViewById(R.id.text);
        Spanned body = (Spanned) text.getText();
        int at = body.toString().indexOf("@" + mentioned);
        ClickableSpan[] links = body.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(body.toString(), 1, links.length);
        links[0].onClick(text);
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(MemberSession.profileId(mentioned), ((Profile) profile.getParcelableExtra("EXTRA_PROFILE")).getId());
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

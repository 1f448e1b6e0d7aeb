package de.obnotro.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.call.Peer;
import app.paging.RecyclerAdapterHelper;
import de.aiFitness.R;
import de.obnotro.ui.adapters.ReinviteAdapter;

/** Members who left a call are offered again; inviting one invites that member. */
@RunWith(RobolectricTestRunner.class)
public class ReinviteCallbackTest {
    @Test
    public void invitesTheChosenOfTwoLeftMembers() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> invited = new ArrayList<>();
        VideoChatImpl chat = new VideoChatImpl() {
            @Override
            protected void onReinvited(String userId) {
                invited.add(userId);
            }
        };
        RecyclerView list = new RecyclerView(host);
        host.setContentView(list);
        // What ReinviteRunnable builds for the first member who left, then the second one.
        ReinviteRunnable first = new ReinviteRunnable(chat, peer("anna"));
        VideoChatImpl.setReinviteList(chat, list);
        VideoChatImpl.setReinviteAdapter(chat, new ReinviteAdapter(host.getResources(), "room", null, first.peer, new ReinviteCallback(first)));
        VideoChatImpl.setReinviteSelector(chat, new RecyclerAdapterHelper<>(list, VideoChatImpl.getReinviteAdapter(chat)));
        new ReinviteRunnable(chat, peer("ben")).run();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);

        list.getChildAt(1).findViewById(R.id.reinvite_button).performClick();

        assertEquals(List.of("ben"), invited);
    }

    private static Peer peer(String id) {
        Peer peer = new Peer();
        peer.id = id;
        peer.name = id;
        return peer;
    }
}

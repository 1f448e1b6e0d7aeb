package de.lorletec.ui.woym;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.core.service.QueuedUploads;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.home.HomeCommunityFragment;
import de.lorletec.ui.home.HomeCommunityFragmentTest;
import de.lorletec.ui.woym.model.WOYM;

/**
 * From the community tab, a picked photo becomes a post with text, an @-mention of a member I follow and
 * a tag; the photo is uploaded and the post reaches the stream with the mention and the tag linked. A video post
 * is uploaded as a video and lists among the member's videos. A meal post shows its meal, time and kcal in the
 * community stream.
 */
@Config(shadows = QueuedUploads.Kept.class)
public class WOYMCameraActivityTest extends MemberTestBase {

    @Test
    public void photoPostWithMentionAndTagIsPosted() throws Exception {
        JsonObject friend = MemberSession.register("Lena");
        String member = MemberSession.newMember();
        MemberSession.call(MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString(), "POST",
                "api/profile/" + friend.get("profileId").getAsString() + "/followers", "{}");
        post(MemberSession.home(member), list -> {
            EditText text = list.findViewById(R.id.text_descr);
            text.requestFocus();
            text.setText("Sunrise ride with @Le");
            pick("Lena");
            text.append(" at @Fitn");
            pick("Fitness Club Mitte");
            String shown = text.getText().toString();
            assertTrue(shown, shown.matches("Sunrise ride with @Lena\\d+ at @Fitness Club Mitte"));
            EditText tag = list.findViewById(R.id.tags_edit);
            tag.requestFocus();
            tag.setText("runn");
            pick("running");
        });

        String post = "";
        for (JsonElement p : MemberSession.read(member, "api/profile/global-stream").getAsJsonArray()) {
            post = p.toString().contains("Sunrise ride") ? p.toString() : post;
        }
        assertTrue(post, post.matches(".*\"Sunrise ride with @Lena\\d+ at @FitnessClubMitte\".*")
                && post.contains(friend.get("profileId").getAsString()) && post.contains("tag::3f6a1c2e")
                && post.contains("poi::6d1f2a7c")
                && post.contains("\"width\":64"));
    }

    @Test
    public void aVideoPostIsUploadedAsTheMembersVideo() throws Exception {
        String member = MemberSession.newMember();
        MainActivity home = MemberSession.home(member);
        home.findViewById(R.id.button5).performClick();
        settle(10);
        File clip = new File(home.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        WOYM video = WOYM.create(Uri.fromFile(clip), true, WOYM.TYPE_POST, 1, MemberSession.profileId(member));
        video.text = "Box jumps";
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeCommunityFragment) {
                ((HomeCommunityFragment) tab).onWoymReady(video); // as the editor's result hands it on
            }
        }
        QueuedUploads.run();
        String videos = MemberSession.read(member, "api/profile/" + MemberSession.profileId(member) + "/videos").toString();
        assertTrue(videos, videos.contains("Box jumps") && videos.contains("/video/upload/"));
    }

    @Test
    public void aMealPostShowsItsMealLineInTheCommunityStream() throws Exception {
        String member = MemberSession.newMember();
        post(MemberSession.home(member), list -> {
            choose(list, R.id.type, 1); // Meal nutrition
            layOut(list);
            choose(list, R.id.category, 1); // Lunch
            choose(list, R.id.style, 1); // Diet vegan
            choose(list, R.id.time, 14); // 1 h 30 min, each duration listed once
            ((EditText) list.findViewById(R.id.kcal)).setText("640");
        });
        String token = MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString();
        assertTrue(MemberSession.await(() -> { // the meal stored before home loads its stream (once)
            try {
                return MemberSession.call(token, "GET", "api/profile/global-stream", null).toString().contains("\"score\":640");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }));
        MainActivity again = MemberSession.home(member);
        again.findViewById(R.id.button5).performClick();
        settle(10);
        RecyclerView stream = HomeCommunityFragmentTest.streamList(again.getWindow().getDecorView());
        assertTrue(MemberSession.await(() -> layOut(stream).contains("Lunch | Diet vegan | 1 h 30 min | 640 Kcal")));
    }

    /** From the community tab's "+", picks a photo, goes on to the editor, composes the post there and posts it. */
    private static void post(MainActivity home, Compose compose) throws Exception {
        home.findViewById(R.id.button5).performClick();
        settle(10);
        home.findViewById(R.id.woym_add).performClick();
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        WOYMCameraActivity camera = Robolectric.buildActivity(WOYMCameraActivity.class, open).setup().get();
        camera.onEnterAnimationComplete();
        settle(2);
        camera.findViewById(R.id.last_photo).performClick();
        File photo = new File(camera.getCacheDir(), "post.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        camera.findViewById(R.id.next).performClick();
        settle(2);

        Intent edit = shadowOf(camera).getNextStartedActivityForResult().intent;
        WOYM2Activity editor = Robolectric.buildActivity(WOYM2Activity.class, edit).setup().get();
        settle(10);
        RecyclerView list = editor.findViewById(R.id.list);
        layOut(list);
        compose.on(list);
        editor.findViewById(R.id.post).performClick();
        shadowOf(camera).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        settle(5);
        QueuedUploads.run();
    }

    private interface Compose {
        void on(RecyclerView list) throws Exception;
    }

    /** Touches the spinner and picks its entry, as the member does in its list. */
    private static void choose(View list, int spinner, int position) {
        Spinner choice = list.findViewById(spinner);
        choice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        choice.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out on a tall screen and lets its selections run; returns what it shows, laid out once more: what
     * runs meanwhile may lay it out again in its parent (home's pager, when its page changes, gives it no height).
     */
    private static String layOut(View list) {
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 3000);
            if (pass == 0) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return ShadowView.innerText(list);
    }

    /** Lets the suggestions for the typed text come, and picks the one that shows the text. */
    private static void pick(String shown) throws Exception {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(100);
            for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
                ListView rows = listIn(WindowManagerGlobal.getInstance().getRootView(name));
                for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                    if (ShadowView.innerText(rows.getChildAt(i)).contains(shown)) {
                        rows.performItemClick(rows.getChildAt(i), i, i);
                        settle(1);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no suggestion " + shown);
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

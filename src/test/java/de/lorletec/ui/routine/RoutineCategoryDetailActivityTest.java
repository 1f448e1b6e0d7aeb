package de.lorletec.ui.routine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

import app.notifications.NotificationPayload;
import de.aiFitness.R;
import de.lorletec.LorleTecApp;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.jobs.routines.RoutineProfilesJob;
import de.lorletec.core.jobs.auth.SignedInTestBase;

/** A member activates a routine program, marks its first routine done, which counts in its progress, and is reminded of another. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class RoutineCategoryDetailActivityTest extends SignedInTestBase {
    @Test
    public void activatingAndMarkingARoutineDoneCountsInTheProgress() throws Exception {
        signIn();

        // opened as a routine push opens it, with the program's category
        Intent push = new Intent().putExtra("EXTRA_TARGET_ID", NotificationPayload.fromPayload(Map.of("category_id", "rca::back"), "routine"));
        RoutineCategoryDetailActivity program = Robolectric.buildActivity(RoutineCategoryDetailActivity.class, push).setup().get();
        TextView status = program.findViewById(R.id.activ);
        RecyclerView posts = program.findViewById(R.id.posts_list);
        await(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 3);
        assertEquals("Rücken fit", ((TextView) program.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(program.getString(R.string.inactive), status.getText().toString());
        status.performClick();
        await(() -> program.getString(R.string.active).equals(status.getText().toString()));

        layOut(posts).getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(program).getNextStartedActivityForResult();
        RoutinePostDetailActivity post = Robolectric.buildActivity(RoutinePostDetailActivity.class, opened.intent).setup().get();
        post.findViewById(R.id.done).performClick();
        await(() -> shadowOf(post).getResultCode() == Activity.RESULT_OK);
        Intent result = shadowOf(post).getResultIntent();
        shadowOf(program).receiveResult(opened.intent, Activity.RESULT_OK, result);
        TextView progress = program.findViewById(R.id.progress_value);
        await(() -> "33.3%".equals(progress.getText().toString()));

        // the last routine offers a reminder in place of done
        layOut(posts).getChildAt(2).performClick();
        RoutinePostDetailActivity later = Robolectric.buildActivity(RoutinePostDetailActivity.class,
                shadowOf(program).getNextStartedActivityForResult().intent).setup().get();
        later.findViewById(R.id.remind_me).performClick();
        await(() -> later.getString(R.string.reminders_added).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", new String(post("api/routinereminds?count=1", null).getInputStream().readAllBytes()));
    }

    /** A tap on the status before the member's programs have come in switches nothing, and the screen stays and shows the first program. */
    @Test
    public void statusTappedBeforeTheProgramsCameInSwitchesNothing() throws Exception {
        signIn();
        // opened with no extras; the tap comes before the programs' answer is handled
        RoutineCategoryDetailActivity program = Robolectric.buildActivity(RoutineCategoryDetailActivity.class).create().get();
        TextView status = program.findViewById(R.id.activ);
        status.performClick();
        RecyclerView posts = program.findViewById(R.id.posts_list);
        await(() -> posts.getAdapter() != null);
        assertEquals(program.getString(R.string.inactive), status.getText().toString());
        // the first program is selected and its category shown
        assertEquals("Rücken fit", ((TextView) program.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** Opened with a program, whose status answer comes in before the programs list: the button shows it. */
    @Test
    public void statusAnsweredBeforeTheProgramsListShowsOnTheButton() throws Exception {
        signIn();
        RoutineProfile back = DefaultGson.build().fromJson(new InputStreamReader(
                post("api/routineprofile?routine_category=rca::back&include=routine_category&detach=true", null).getInputStream()),
                RoutineProfile[].class)[0];
        SlowList slow = new SlowList();
        EventBus.getDefault().register(slow);
        RoutineCategoryDetailActivity program = Robolectric.buildActivity(RoutineCategoryDetailActivity.class,
                new Intent().putExtra("EXTRA_ROUTINE_PROFILE", Parcels.wrap(back))).setup().get();
        await(() -> slow.held != null);
        TextView status = program.findViewById(R.id.activ);
        status.performClick();
        await(() -> program.getString(R.string.active).equals(status.getText().toString()));
    }

    /** Holds the programs list back, as a slow network would. */
    public static class SlowList {
        volatile RoutineProfilesJob.RoutineProfilesTask held;

        @Subscribe(priority = 1)
        public void hold(RoutineProfilesJob.RoutineProfilesTask list) {
            held = list;
            EventBus.getDefault().cancelEventDelivery(list);
        }
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list;
    }
}

/*
 * Stores body scale readings for the signed-in member through SignedInTestBase's post, then opens
 * BodycheckDetailActivity. The first test expands the history and deletes the first row through
 * the alert's positive button. It then checks that both the list and the backend's count drop to
 * one. The second test calls the activity's onEvent while it is open, and checks that the history
 * chart nested in the list gains a row for the reading posted in the meantime. historyRows does
 * the layout and the counting for each poll.
 */
package de.lorletec.ui.home.bodycheck;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pusher.client.channel.PusherEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.aiFitness.R;
import de.lorletec.LorleTecApp;
import de.lorletec.core.jobs.auth.SignedInTestBase;

/** The member's body checks, as the studio's scale hands them over, show in the history, and one is deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class BodycheckDetailActivityTest extends SignedInTestBase {
    @Test
    public void theHistoryListsTheScansAndDeletesOne() throws Exception {
        signIn();
        // Each post returns its connection, which is closed here because its reply is not read.
        post("api/bodyscale", "{\"weight\":78.2,\"health_score\":72,\"percentage_body_fat\":18.5}").disconnect();
        post("api/bodyscale", "{\"weight\":77.4,\"health_score\":74,\"percentage_body_fat\":17.9}").disconnect();

        BodycheckDetailActivity checks = Robolectric.buildActivity(BodycheckDetailActivity.class).setup().get();
        RecyclerView list = checks.findViewById(R.id.bodycheck_list);
        // Waits for the first load; only after see_history is clicked must the adapter hold both
        // scans.
        await(() -> list.getAdapter().getItemCount() > 0);
        checks.findViewById(R.id.see_history).performClick();
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> checks.getString(R.string.bodycheck_delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
        // Reads the count query's reply body as text; 1 shows the deletion reached the backend and
        // not only the list.
        assertEquals("1", new String(post("api/bodyscale?count=1", null).getInputStream().readAllBytes()));
    }

    /** A scan that comes in while the screen is open joins the history chart when the list reloads. */
    @Test
    public void aReloadedListShowsInTheHistoryChart() throws Exception {
        signIn();
        post("api/bodyscale", "{\"weight\":78.2,\"health_score\":72}").disconnect();
        BodycheckDetailActivity checks = Robolectric.buildActivity(BodycheckDetailActivity.class).setup().get();
        RecyclerView list = checks.findViewById(R.id.bodycheck_list);
        // Two rows are the chart's header plus the single stored scan.
        await(() -> historyRows(list) == 2);

        post("api/bodyscale", "{\"weight\":77.4,\"health_score\":74}").disconnect();
        // Calls onEvent directly with a PusherEvent named client-user_completion_failed and an
        // empty JSON body; the reload that follows is what picks up the second reading.
        checks.onEvent(new PusherEvent("client-user_completion_failed", null, null, "{}"));
        await(() -> historyRows(list) == 3);
    }

    /** Rows of the history chart (a header and one per scan) once the summary is laid out. */
    private static int historyRows(RecyclerView list) {
        // The 10000 height lets the summary holding the nested chart be laid out even when it sits
        // far down the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        RecyclerView history = list.findViewById(R.id.history);
        // Returns 0 while no nested history view exists yet, so await keeps polling instead of
        // throwing.
        return history == null ? 0 : history.getAdapter().getItemCount();
    }
}

/*
 * Fills a PictureAdapter with a video item followed by a plain image, attaches it to a
 * RecyclerView and lays that out by hand, then reads each row's play icon visibility from its view
 * holder.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.model.common.Image;

@RunWith(RobolectricTestRunner.class)
public class PictureAdapterTest {

    @Test
    public void playIconShowsOnVideosOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PictureAdapter adapter = new PictureAdapter(activity);
        Image video = new Image();
        // Only the first item is flagged as a video.
        video.isVideo = true;
        adapter.setItems(Arrays.asList(video, new Image()));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // A detached RecyclerView binds no rows until it is measured and laid out; the fixed 400
        // by 2000 pixel size gives room for both items, so both holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);

        assertEquals(View.VISIBLE, holderAt(list, 0).playIcon.getVisibility());
        // The plain Image keeps its default isVideo, so its icon must be GONE, not merely
        // INVISIBLE.
        assertEquals(View.GONE, holderAt(list, 1).playIcon.getVisibility());
    }

    /**
     * Returns null when no holder is bound at that position, which then fails the assertion with a
     * NullPointerException.
     */
    private static PictureAdapter.PictureViewHolder holderAt(RecyclerView list, int position) {
        return (PictureAdapter.PictureViewHolder) list.findViewHolderForAdapterPosition(position);
    }
}

/*
 * Turns on the private compact flag of a MediaConfig by reflection and builds an ImageGrid on a
 * bare RecyclerView in portrait. It then reads the span count of the grid layout manager that
 * ImageGrid installs.
 */
package app.picker;

import static org.junit.Assert.assertEquals;

import android.content.res.Configuration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import media.MediaConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageGridTest {

    @Test
    public void compactConfigStartsWithCompactSpanCount() throws Exception {
        MediaConfig config = new MediaConfig();
        // compact is a private field, so it is set through reflection.
        Field compact = MediaConfig.class.getDeclaredField("compact");
        compact.setAccessible(true);
        compact.setBoolean(config, true);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());

        new ImageGrid(list, config, Configuration.ORIENTATION_PORTRAIT);

        // The cast expects ImageGrid to have installed a GridLayoutManager; any other manager
        // fails the test with a ClassCastException.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }
}

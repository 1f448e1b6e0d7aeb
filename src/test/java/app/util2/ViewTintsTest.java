package app.util2;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewTintsTest {

    /** The theme's tab and navigation colors: checked or selected items show the tint, the rest the default. */
    @Test
    public void checkedColorListTintsCheckedAndSelectedOnly() {
        ColorStateList colors = ViewTints.createCheckedColorList(Color.RED, Color.GRAY);

        assertEquals(Color.RED, colors.getColorForState(new int[] {android.R.attr.state_checked}, 0));
        assertEquals(Color.RED, colors.getColorForState(new int[] {android.R.attr.state_selected}, 0));
        assertEquals(Color.GRAY, colors.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
    }
}

/*
 * Builds a PlayerControlView in a bare Robolectric activity, with its controls shown and full
 * screen enabled through an attribute set. A listener collects every full-screen mode it is told,
 * and two clicks on the full-screen button must report entering and then leaving full screen.
 */
package com.alsavio.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.aiFitness.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlViewTest {

    @Test
    public void fullScreenButtonTogglesTheModeForListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both attributes are set to "true"; the visibility check on the full-screen button below
        // relies on this set being passed to the constructor.
        AttributeSet playerAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.show_controls, "true")
                .addAttribute(R.attr.enable_full_screen, "true")
                .build();
        PlayerControlView controls = new PlayerControlView(activity, null, 0, playerAttrs);
        List<Boolean> modes = new ArrayList<>();
        // Only onFullScreenModeChanged records anything, because the test judges nothing but the
        // order of the reported modes.
        controls.addListener(new PlayerControlView.ControlViewListener() {
            @Override public void onPlay() { }
            @Override public void onVisibilityChanged(int visibility) { }
            @Override public void onPause() { }
            @Override public void onFullScreenModeChanged(boolean isFullScreen) { modes.add(isFullScreen); }
            @Override public void onProgress(long current, long buffered) { }
        });

        View fullScreen = controls.findViewById(R.id.fullScreen);
        assertEquals(View.VISIBLE, fullScreen.getVisibility());
        fullScreen.performClick();
        fullScreen.performClick();

        // The first click must report true and the second false; a missing or doubled callback
        // changes the list's length and fails here.
        assertEquals(Arrays.asList(true, false), modes);
    }
}

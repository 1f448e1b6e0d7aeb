package de.lorletec.view;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecimalLimitWatcherTest {

    private static String type(DecimalLimitWatcher watcher, String before, String typed) {
        SpannableStringBuilder text = new SpannableStringBuilder(before);
        watcher.beforeTextChanged(text, before.length(), 0, typed.length());
        text.append(typed);
        watcher.afterTextChanged(text);
        return text.toString();
    }

    @Test
    public void cutsTypedDigitsBeyondTheDecimalLimit() {
        assertEquals("12.3", type(new DecimalLimitWatcher(1), "12.3", "4"));
        assertEquals("12.34", type(new DecimalLimitWatcher(2), "12.34", "5"));
        assertEquals("12.34", type(new DecimalLimitWatcher(2), "12.3", "4"));
    }

    @Test
    public void leavesDeletionsAndALeadingDotAlone() {
        DecimalLimitWatcher watcher = new DecimalLimitWatcher(1);
        SpannableStringBuilder text = new SpannableStringBuilder("12.345");
        watcher.beforeTextChanged(text, 5, 1, 0);
        text.delete(5, 6);
        watcher.afterTextChanged(text);
        assertEquals("12.34", text.toString());
        assertEquals(".123", type(watcher, ".12", "3"));
    }
}

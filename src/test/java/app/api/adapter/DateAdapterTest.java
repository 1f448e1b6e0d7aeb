/*
 * Checks that a Gson with DateAdapter.FACTORY reads the API's UTC timestamps and date-only strings
 * into Dates, writes a Date back as the same millisecond string, turns JSON null into null and
 * rejects text that is no date with JsonSyntaxException.
 */
package app.api.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DateAdapterTest {

    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(DateAdapter.FACTORY).create();

    @Test
    public void readsAndWritesTheApisUtcDates() {
        Date d = gson.fromJson("\"2024-05-01T12:30:00.250Z\"", Date.class);
        assertEquals(1714566600250L, d.getTime());
        assertEquals("\"2024-05-01T12:30:00.250Z\"", gson.toJson(d));
        // A date alone reads as midnight UTC of that day: this value is 45,000,250 ms (12 h 30 min
        // 0.25 s) less than the full timestamp above.
        assertEquals(1714521600000L, gson.fromJson("\"2024-05-01\"", Date.class).getTime());
        assertNull(gson.fromJson("null", Date.class));
    }

    @Test(expected = JsonSyntaxException.class)
    public void refusesTextThatIsNoDate() {
        gson.fromJson("\"yesterday\"", Date.class);
    }
}

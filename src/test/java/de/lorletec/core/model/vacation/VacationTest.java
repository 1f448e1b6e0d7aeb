/*
 * Checks Vacation.updateFromSource against a post parsed by Gson. An existing participant must
 * take the username from the post's participant profile whose _id matches.
 */
package de.lorletec.core.model.vacation;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VacationTest {

    @Test
    public void participantsTakeTheProfilesOfAReadPost() {
        Vacation trip = new Vacation();
        // The participant starts with only the id p1, so the username can only come from the post.
        trip.participants = new ArrayList<>(Collections.singletonList(new VacationProfile("p1", null, null)));
        VacationPost post = new Gson().fromJson("{\"id\":\"t1\",\"references\":{\"participants\":"
                + "[{\"status\":\"accepted\",\"profile\":{\"_id\":\"p1\",\"username\":\"anna\"}}]}}", VacationPost.class);
        trip.updateFromSource(post);
        assertEquals("anna", trip.participants.get(0).username);
    }
}

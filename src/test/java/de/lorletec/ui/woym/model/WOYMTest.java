package de.lorletec.ui.woym.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;

/** The rules by which a new post's timelines become the streams it is shown in and the target it is posted on. */
public class WOYMTest {

    private static WOYM post(Integer... timelines) {
        WOYM post = new WOYM();
        post.timelines = new ArrayList<>(List.of(timelines));
        post.poiId = "poi::studio";
        post.profileId = "prf::me";
        post.initTargets("prj::club");
        return post;
    }

    @Test
    public void globalStudioAndProfessionalTimelinesShowInTheirStreamsOnMyProfile() {
        WOYM post = post(0, 2, 11);
        ShowTargetObject shown = post.createShowTarget();
        assertEquals(Boolean.TRUE, shown.global_stream);
        assertEquals("poi::studio", shown.poi_stream);
        assertEquals("prj::club", shown.professional_project);
        assertEquals("prf::me", post.createTargetId());
    }

    @Test
    public void aStudioOnlyPostIsPostedOnTheStudio() {
        assertEquals("poi::studio", post(2).createTargetId());
        assertEquals("prf::me", post(2, 1).createTargetId());
    }

    @Test
    public void aProfileOnlyPostHasNoStreamAndNoTimelineMeansTheProfile() {
        assertNull(post(1).createShowTarget());
        assertEquals(1, post().getTimeline());
    }
}

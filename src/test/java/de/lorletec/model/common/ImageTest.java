/*
 * Checks that an Image added to a HashSet is still found after a like changes its counters.
 */
package de.lorletec.model.common;

import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import content.ItemType;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {

    @Test
    public void likedImageIsStillFoundInASet() {
        Image image = new Image("https://cdn.example/p1.jpg");
        Set<Image> shown = new HashSet<>(Collections.singleton(image));
        // A hashCode or equals that depended on the counters would lose the image in the set here.
        image.updateSocialCounters(ItemType.LIKE, true);
        assertTrue(shown.contains(image));
    }
}

/*
 * Turns CustomTags into tag filters with CustomTag.asTags and checks where the id, the text and
 * the lower-case text land in them.
 */
package de.lorletec.core.db.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.action.AutoSuggestFilter;
import de.lorletec.api.model.AutoSuggestType;

public class CustomTagTest {

    @Test
    public void tagsBecomeTagFiltersMatchedByTheirLowerCaseText() {
        List<AutoSuggestFilter> filters = CustomTag.asTags(Arrays.asList(new CustomTag("t1", "Yoga"), new CustomTag("t2", null)));

        AutoSuggestFilter yoga = filters.get(0);
        assertEquals("t1", yoga.primary);
        assertEquals(AutoSuggestType.tag, yoga.type);
        assertEquals("Yoga", yoga.secondary);
        assertEquals("yoga", yoga.tertiary);
        // A null text gives a null lower-case text, and an empty list gives null rather than an
        // empty list.
        assertNull(filters.get(1).tertiary);
        assertNull(CustomTag.asTags(Collections.<CustomTag>emptyList()));
    }
}

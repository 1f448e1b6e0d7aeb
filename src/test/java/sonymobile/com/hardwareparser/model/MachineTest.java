/*
 * Checks how a Machine read from JSON by Gson answers hasMac and getMachineType.
 */
package sonymobile.com.hardwareparser.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MachineTest {
    private static Machine machine(String json) {
        return new Gson().fromJson(json, Machine.class);
    }

    @Test
    public void aMachineOwnsTheMacsOfItsSensorsOnly() {
        Machine machine = machine("{\"sensors\":[{\"mac\":\"AA:01\"},{\"mac\":\"AA:02\"}]}");
        assertTrue(machine.hasMac("AA:02"));
        // MACs are matched case-sensitively, and a machine with no sensors in its JSON simply has
        // none.
        assertFalse(machine.hasMac("aa:02"));
        assertFalse(machine("{}").hasMac("AA:01"));
    }

    @Test
    public void theTypeDefaultsToRepsOnlyAndMustNameAType() {
        // With no type in the JSON, reps_only is returned.
        assertEquals(Machine.Type.reps_only, machine("{}").getMachineType());
        assertEquals(Machine.Type.tag_only, machine("{\"type\":\"tag_only\"}").getMachineType());
        try {
            machine("{\"type\":\"TAG_ONLY\"}").getMachineType();
            // This AssertionError is no IllegalArgumentException, so it escapes the catch and
            // fails the test if the upper-case name passes.
            throw new AssertionError("a type that is no constant name must not pass");
        } catch (IllegalArgumentException expected) {
        }
    }
}

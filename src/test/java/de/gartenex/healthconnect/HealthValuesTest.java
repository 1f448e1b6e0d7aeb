package de.gartenex.healthconnect;

import static org.junit.Assert.assertEquals;

import androidx.health.connect.client.units.Energy;
import androidx.health.connect.client.units.Length;

import org.junit.Test;

/** The import's session distance is read in metres and its calories in kcal; no reading gives 0. */
public class HealthValuesTest {

    @Test
    public void distanceInMetresCaloriesInKcalAndNoReadingIsZero() {
        assertEquals(5230.5f, HealthValuesKt.measurementToFloat(Length.meters(5230.5)), 0f);
        assertEquals(412.25f, HealthValuesKt.energyToFloat(Energy.kilocalories(412.25)), 0f);
        assertEquals(0f, HealthValuesKt.measurementToFloat(null), 0f);
        assertEquals(0f, HealthValuesKt.energyToFloat(null), 0f);
    }
}

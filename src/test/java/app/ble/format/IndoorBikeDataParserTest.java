/*
 * Checks that IndoorBikeDataParser places the fields after the flag word at offsets that depend on
 * which flags are set.
 */
package app.ble.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fitness.FeatureType;

@RunWith(RobolectricTestRunner.class)
public class IndoorBikeDataParserTest {

    @Test
    public void heartRateAfterTheExpendedEnergyBlockIsReadAtItsOffset() {
        IndoorBikeDataParser parser = new IndoorBikeDataParser("Indoor Bike Data");
        // flags 0x0701: no speed, expended energy (total 100, 600 per hour, 10 per minute), heart rate 142,
        // metabolic equivalent 45 in tenths
        parser.parseBytes(new byte[]{0x01, 0x07, 0x64, 0x00, 0x58, 0x02, 0x0A, (byte) 0x8E, 0x2D});
        // After flag bytes 0x01 0x07, the energy block takes five bytes: 0x64 0x00 = 100, 0x58
        // 0x02 = 600 and 0x0A = 10. Heart rate 0x8E = 142 then sits at offset 7, and 0x2D = 45
        // tenths gives 4.5.
        assertEquals(100f, parser.decoder.getValue(FeatureType.expended_energy), 0f);
        assertEquals(142f, parser.decoder.getValue(FeatureType.heart_rate), 0f);
        assertEquals(4.5f, parser.decoder.getValue(FeatureType.metabolic_equivalent), 0.001f);
    }
}

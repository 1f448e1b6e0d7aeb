/*
 * Checks PacketParser.INSTANCE.parseReport on frames built by BleFrames.report: a whole frame
 * gives a BleReport with the asserted kind, counter and packed fields, and a cut one gives null
 * plus one error code sent through the ResultNotifier singleton.
 */
package sonymobile.com.hardwareparser.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sonymobile.com.hardwareparser.ErrorCode;
import sonymobile.com.hardwareparser.logging.ResultNotifier;

@RunWith(RobolectricTestRunner.class)
public class PacketParserTest {
    private final List<ErrorCode> errors = new ArrayList<>();

    @After
    public void dropListener() {
        // The notifier is a shared singleton, so its listener is cleared after each test to keep
        // one test's list free of another's codes.
        ResultNotifier.INSTANCE.setListener(null);
    }

    @Test
    public void readsTheReportKindTheCounterAndTheTwelveBitFields() {
        BleReport report = PacketParser.INSTANCE.parseReport(ByteBuffer.wrap(BleFrames.report(3, 1)), "mac");
        assertEquals(1, report.getReportId());
        assertEquals(ReportType.REPETITION, report.getType());
        assertEquals("rep", report.getReportName());
        // counter bytes 05 01 00, little-endian
        assertEquals("261", report.getRepCounter());
        // group a, bytes 34 12 56
        assertEquals(0x234, report.getAStart());
        assertEquals(0x561, report.getAEnd());
        // group b, bytes AB 0C 00
        assertEquals(0xCAB, report.getBStart());
        assertEquals(0x000, report.getBEnd());
        assertEquals(0x111, report.getEStart());
        assertEquals("mac", report.getMac());

        BleReport debug = PacketParser.INSTANCE.parseReport(ByteBuffer.wrap(BleFrames.report(3, 5)), "mac");
        assertEquals(ReportType.DEBUG, debug.getType());
        BleReport other = PacketParser.INSTANCE.parseReport(ByteBuffer.wrap(BleFrames.report(3, 9)), "mac");
        assertEquals(ReportType.UNKNOWN, other.getType());
        assertEquals("unknown", other.getReportName());
    }

    @Test
    public void aTruncatedReportIsReportedAsUnknownFirmware() {
        ResultNotifier.INSTANCE.setListener(errors::add);
        byte[] shortData = new byte[12];
        // Only the first 12 bytes of a whole frame are kept, so the buffer ends before the report
        // does.
        System.arraycopy(BleFrames.report(3, 1), 0, shortData, 0, 12);
        assertNull(PacketParser.INSTANCE.parseReport(ByteBuffer.wrap(shortData), "mac"));
        assertEquals(List.of(ErrorCode.UNKNOWN_MAIN_UNIT_FIRMWARE_VERSION), errors);
    }
}

package sonymobile.com.hardwareparser.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sonymobile.com.hardwareparser.ErrorCode;
import sonymobile.com.hardwareparser.MachineSession;
import sonymobile.com.hardwareparser.logging.ResultNotifier;
import sonymobile.com.hardwareparser.model.Machine;

@RunWith(RobolectricTestRunner.class)
public class BleScanParserTest implements BleParserListener {
    private static final String SENSOR = "AA:BB:CC:DD:EE:01";

    private final List<String> detected = new ArrayList<>();
    private final List<BleReport> reports = new ArrayList<>();
    private final List<ErrorCode> errors = new ArrayList<>();

    @Override
    public void onMacDetected(String mac) {
        detected.add("puck " + mac);
    }

    @Override
    public void onBeaconDetected(String mac) {
        detected.add("beacon " + mac);
    }

    @Before
    public void mountMachine() {
        Machine machine = new Gson().fromJson("{\"tag\":\"t1\",\"sensors\":[{\"mac\":\"" + SENSOR + "\"}]}", Machine.class);
        MachineSession.INSTANCE.mountMachine(machine);
        ResultNotifier.INSTANCE.setListener(errors::add);
    }

    @After
    public void dismount() {
        MachineSession.INSTANCE.dismountMachine();
        ResultNotifier.INSTANCE.setListener(null);
    }

    private void parse(android.bluetooth.le.ScanResult result) {
        BleScanParser.INSTANCE.parse(result, this, reports::add);
    }

    @Test
    public void aV3ReportOfTheMountedMachinesSensorReachesTheEventHandler() throws Exception {
        parse(BleFrames.mainUnit(SENSOR, BleFrames.report(3, 2)));
        parse(BleFrames.mainUnit("AA:BB:CC:DD:EE:02", BleFrames.report(3, 2)));
        assertEquals(1, reports.size());
        assertEquals(ReportType.DONE, reports.get(0).getType());
        assertEquals(SENSOR, reports.get(0).getMac());
    }

    @Test
    public void oldOrUnknownFirmwareAndForeignHeadersGiveNoReport() throws Exception {
        parse(BleFrames.mainUnit(SENSOR, BleFrames.report(2, 1)));
        parse(BleFrames.mainUnit(SENSOR, BleFrames.report(4, 1)));
        byte[] foreign = BleFrames.report(3, 1);
        foreign[1] = 0x11;
        parse(BleFrames.mainUnit(SENSOR, foreign));
        assertTrue(reports.isEmpty());
        assertEquals(List.of(ErrorCode.OLD_MAIN_UNIT_FIRMWARE_VERSION, ErrorCode.UNKNOWN_MAIN_UNIT_FIRMWARE_VERSION), errors);
    }

    @Test
    public void iBeaconFramesGoToTheListenerEvenWithoutAMountedMachine() throws Exception {
        MachineSession.INSTANCE.dismountMachine();
        parse(BleFrames.iBeacon(SENSOR, "FDCA0000000000000000000000000000"));
        parse(BleFrames.iBeacon(SENSOR, "C745CAAB9D47444591DD61D42DF280C2"));
        assertEquals(List.of("puck " + SENSOR, "beacon " + SENSOR), detected);
    }
}

/*
 * Turns a raw command frame into a string-keyed result map, chosen by the frame's command byte.
 * decode switches on the command and either delegates to CommandDecoder or builds the map inline;
 * inline results carry "dataType", "dataEnd" and a nested "dicData" map. Static support flags,
 * shared by every call, choose for several commands between decoding the payload and returning a
 * fixed result. decodeAll reads the command from byte 0 of the same array and wraps decode's
 * result in a one-entry map keyed by that byte. Unknown commands and unmatched sub-types yield an
 * empty map.
 */
package app.health4;

import decoder.CommandDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthDataParser {
    /**
     * The flags are static, so a value set anywhere affects every later decode call, and Java
     * starts each at false. With all flags false, commands 0x51 to 0x55, 0x5c, 0x62 and 0x66
     * decode their payload, while 0x19, 0x28, 0x56, 0x6b and 0x78 take their other branch.
     */
    protected static boolean sleepSupport;
    protected static boolean stressSupport;
    protected static boolean bloodOxygenSupport;
    /**
     * Public, so code outside the package can switch 0x28 between full readings and empty-payload
     * results.
     */
    public static boolean heartRateDataSupport;
    protected static boolean heartRateSupport;
    private static boolean sportSupport;
    protected static boolean activitySupport;
    protected static boolean ppgSupport;
    private static boolean hrvSupport;
    protected static boolean temperatureSupport;
    /**
     * Public; it decides whether 0x78 returns a result at all.
     */
    public static boolean extendedDataSupport;
    private static boolean dayDataSupport;
    private static boolean bloodPressureSupport;

    /**
     * decodeAll passes the whole frame with the command byte included, so in the inline branches
     * data[1] is the first byte after the command. A branch that reads data[n] throws
     * ArrayIndexOutOfBoundsException when the frame is shorter than n+1 bytes. The inline results
     * are new HashMaps, except Collections.emptyMap(), which is immutable.
     */
    public static Map<String, Object> decode(byte command, byte[] data) {
        switch (command) {
            // Each command either hands data to a CommandDecoder method or, as 0x02 and 0x03 do,
            // ignores data and calls typeOnlyResult with a fixed code.
            case (byte) 0x01:
                return CommandDecoder.decodeCommand01(data);
            case (byte) 0x02:
                return CommandDecoder.typeOnlyResult("3");
            case (byte) 0x03:
                return CommandDecoder.typeOnlyResult("124");
            case (byte) 0x04:
                return CommandDecoder.decodeCommand04(data);
            case (byte) 0x05:
                return CommandDecoder.command05Result();
            case (byte) 0x09:
                return CommandDecoder.decodeCommand09(data);
            case (byte) 0x12:
                return CommandDecoder.command12Result();
            case (byte) 0x13:
                return CommandDecoder.decodeCommand13(data);
            case (byte) 0x14:
                return CommandDecoder.decodeCommand14(data);
            case (byte) 0x18:
                return CommandDecoder.decodeCommand18(data);
            // The flag decides both the dataType and the key names. With dayDataSupport, bytes 1
            // and 2 are stored as "Type" and "Status"; without it, only byte 1 is read and stored
            // as "enterActivityModeSuccess". Each byte goes through shiftedByte with 0 and is
            // joined with "" to make a String value.
            case (byte) 0x19:
                if (dayDataSupport) {
                    Map<String, Object> value = new HashMap<>();
                    value.put("dataType", "120");
                    value.put("dataEnd", true);
                    Map<String, Object> oneDay = new HashMap<>();
                    oneDay.put("Type", CommandDecoder.shiftedByte(data[1], 0) + "");
                    oneDay.put("Status", CommandDecoder.shiftedByte(data[2], 0) + "");
                    value.put("dicData", oneDay);
                    return value;
                } else {
                    Map<String, Object> value = new HashMap<>();
                    value.put("dataType", "30");
                    value.put("dataEnd", true);
                    Map<String, Object> oneDay = new HashMap<>();
                    oneDay.put("enterActivityModeSuccess", CommandDecoder.shiftedByte(data[1], 0) + "");
                    value.put("dicData", oneDay);
                    return value;
                }
            case (byte) 0x22:
                return CommandDecoder.decodeCommand22(data);
            case (byte) 0x27:
                return CommandDecoder.decodeCommand27(data);
            // Byte 1 selects sub-type 1, 2 or 3, and each sub-type has its own dataType. With
            // heartRateDataSupport, all three sub-types read bytes 1 to 7 into the same keys, so
            // the frame needs at least 8 bytes.
            case (byte) 0x28:
                if (heartRateDataSupport) {
                    Map<String, Object> value = new HashMap<>();
                    // Byte 1 is also stored as "Type", so the result carries the sub-type next to
                    // its dataType.
                    switch (data[1]) {
                        case (byte) 0x01:
                            value.put("dataType", "73");
                            value.put("dataEnd", true);
                            Map<String, Object> temp1 = new HashMap<>();
                            temp1.put("Type", CommandDecoder.shiftedByte(data[1], 0) + "");
                            temp1.put("heartRate", CommandDecoder.shiftedByte(data[2], 0) + "");
                            temp1.put("Blood_oxygen", CommandDecoder.shiftedByte(data[3], 0) + "");
                            temp1.put("hrv", CommandDecoder.shiftedByte(data[4], 0) + "");
                            temp1.put("stress", CommandDecoder.shiftedByte(data[5], 0) + "");
                            temp1.put("highPressure", CommandDecoder.shiftedByte(data[6], 0) + "");
                            temp1.put("lowPressure", CommandDecoder.shiftedByte(data[7], 0) + "");
                            value.put("dicData", temp1);
                            return value;
                        case (byte) 0x02:
                            value.put("dataType", "74");
                            value.put("dataEnd", true);
                            Map<String, Object> temp = new HashMap<>();
                            temp.put("Type", CommandDecoder.shiftedByte(data[1], 0) + "");
                            temp.put("heartRate", CommandDecoder.shiftedByte(data[2], 0) + "");
                            temp.put("Blood_oxygen", CommandDecoder.shiftedByte(data[3], 0) + "");
                            temp.put("hrv", CommandDecoder.shiftedByte(data[4], 0) + "");
                            temp.put("stress", CommandDecoder.shiftedByte(data[5], 0) + "");
                            temp.put("highPressure", CommandDecoder.shiftedByte(data[6], 0) + "");
                            temp.put("lowPressure", CommandDecoder.shiftedByte(data[7], 0) + "");
                            value.put("dicData", temp);
                            return value;
                        case (byte) 0x03:
                            value.put("dataType", "75");
                            value.put("dataEnd", true);
                            Map<String, Object> temp2 = new HashMap<>();
                            temp2.put("Type", CommandDecoder.shiftedByte(data[1], 0) + "");
                            temp2.put("heartRate", CommandDecoder.shiftedByte(data[2], 0) + "");
                            temp2.put("Blood_oxygen", CommandDecoder.shiftedByte(data[3], 0) + "");
                            temp2.put("hrv", CommandDecoder.shiftedByte(data[4], 0) + "");
                            temp2.put("stress", CommandDecoder.shiftedByte(data[5], 0) + "");
                            temp2.put("highPressure", CommandDecoder.shiftedByte(data[6], 0) + "");
                            temp2.put("lowPressure", CommandDecoder.shiftedByte(data[7], 0) + "");
                            value.put("dicData", temp2);
                            return value;
                    }
                } else {
                    // Only byte 1 is read here, and dicData stays an empty map.
                    Map<String, Object> value = new HashMap<>();
                    switch (data[1]) {
                        case (byte) 0x01:
                            value.put("dataType", "76");
                            value.put("dataEnd", true);
                            value.put("dicData", new HashMap<>());
                            return value;
                        case (byte) 0x02:
                            value.put("dataType", "77");
                            value.put("dataEnd", true);
                            value.put("dicData", new HashMap<>());
                            return value;
                        case (byte) 0x03:
                            value.put("dataType", "78");
                            value.put("dataEnd", true);
                            value.put("dicData", new HashMap<>());
                            return value;
                    }
                }
                // Reached when byte 1 is not 1, 2 or 3, under either flag value. The shared empty
                // map is immutable, so callers cannot add to it.
                return Collections.emptyMap();
            case (byte) 0x2a:
                return CommandDecoder.typeOnlyResult("17");
            case (byte) 0x2b:
                return CommandDecoder.decodeCommand2B(data);
            case (byte) 0x2e:
                return CommandDecoder.command2EResult();
            // The braces give this case its own scope. Without them, its locals would sit in the
            // switch's block and clash with the value and temp declared in later cases.
            case (byte) 0x3a: {
                Map<String, Object> value = new HashMap<>();
                value.put("dataType", "119");
                // dataEnd is false here, unlike every other inline branch.
                value.put("dataEnd", false);
                Map<String, Object> temp = new HashMap<>();
                List<Integer> list = new ArrayList<>();
                // Only a frame of exactly 153 bytes is unpacked: 150 payload bytes give 50
                // samples. Any other length still returns dataType "119", but with an empty
                // dicData and no "PPG" key.
                if (data.length == 153) {
                    // 3-byte header followed by 3-byte samples
                    byte[] temp2 = new byte[data.length - 3];
                    System.arraycopy(data, 3, temp2, 0, temp2.length);
                    // Sample i is bytes 3i to 3i+2 of the copy. They are passed to shiftedByte
                    // with 2, 1 and 0, and the three results are summed; for example, sample 0
                    // uses frame bytes 3, 4 and 5.
                    for (int i = 0; i < temp2.length / 3; i++) {
                        int low = CommandDecoder.shiftedByte(temp2[i * 3], 2) + CommandDecoder.shiftedByte(temp2[i * 3 + 1], 1) + CommandDecoder.shiftedByte(temp2[i * 3 + 2], 0);
                        list.add(low);
                    }
                    // The samples are stored as a single string in Arrays.toString form, such as
                    // "[12, 40, 7]", not as a list.
                    temp.put("PPG", Arrays.toString(list.toArray()));
                }
                value.put("dicData", temp);
                return value;
            }
            case (byte) 0x3d:
                return CommandDecoder.typeOnlyResult("116");
            case (byte) 0x3e:
                return CommandDecoder.decodeCommand3E(data);
            case (byte) 0x41:
                return CommandDecoder.decodeCommand41(data);
            case (byte) 0x42:
                return CommandDecoder.decodeCommand42(data);
            // For this command and the others checked against a negated flag (0x52 to 0x55, 0x5c,
            // 0x62 and 0x66), the payload is decoded only while the flag is false. When the flag
            // is true, data is ignored and a fixed code is returned.
            case (byte) 0x51:
                if (!stressSupport) {
                    return CommandDecoder.decodeCommand51(data);
                } else {
                    return CommandDecoder.typeOnlyResult("85");
                }
            case (byte) 0x52:
                if (!bloodPressureSupport) {
                    return CommandDecoder.decodeCommand52(data);
                } else {
                    return CommandDecoder.typeOnlyResult("93");
                }
            case (byte) 0x53:
                if (!sleepSupport) {
                    return CommandDecoder.decodeCommand53(data);
                } else {
                    return CommandDecoder.typeOnlyResult("94");
                }
            case (byte) 0x54:
                if (!ppgSupport) {
                    return CommandDecoder.decodeCommand54(data);
                } else {
                    return CommandDecoder.typeOnlyResult("90");
                }
            case (byte) 0x55:
                if (!bloodOxygenSupport) {
                    return CommandDecoder.decodeCommand55(data);
                } else {
                    return CommandDecoder.typeOnlyResult("89");
                }
            // 0x56 and 0x6b work the other way round: the payload is decoded only when hrvSupport
            // or sportSupport is true, and otherwise a no-argument result that ignores data is
            // returned.
            case (byte) 0x56:
                if (hrvSupport) {
                    return CommandDecoder.decodeCommand56(data);
                } else {
                    return CommandDecoder.command56Result();
                }
            case (byte) 0x5c:
                if (!temperatureSupport) {
                    return CommandDecoder.decodeCommand5C(data);
                } else {
                    return CommandDecoder.typeOnlyResult("88");
                }
            case (byte) 0x62:
                if (!heartRateSupport) {
                    return CommandDecoder.decodeCommand62(data);
                } else {
                    return CommandDecoder.typeOnlyResult("91");
                }
            case (byte) 0x66:
                if (!activitySupport) {
                    return CommandDecoder.decodeCommand66(data);
                } else {
                    return CommandDecoder.typeOnlyResult("83");
                }
            case (byte) 0x6b:
                if (sportSupport) {
                    return CommandDecoder.decodeCommand6B(data);
                } else {
                    return CommandDecoder.command6BResult();
                }
            case (byte) 0x78:
                // Only byte 1 is read, and it is stored as "Type".
                if (extendedDataSupport) {
                    Map<String, Object> value = new HashMap<>();
                    value.put("dataType", "118");
                    value.put("dataEnd", true);
                    Map<String, Object> temp = new HashMap<>();
                    temp.put("Type", CommandDecoder.shiftedByte(data[1], 0) + "");
                    value.put("dicData", temp);
                    return value;
                }
                // Without extendedDataSupport, this command returns the same empty map as an
                // unknown command.
                return Collections.emptyMap();
            default:
                // Any command byte not listed above returns the immutable empty map.
                return Collections.emptyMap();
        }
    }

    /**
     * data[0] is both the map key and the command, and the same full array goes to decode, so an
     * empty array throws ArrayIndexOutOfBoundsException. The returned single-entry map is
     * immutable.
     */
    public static Map<Byte, Map<String, Object>> decodeAll(byte[] data) {
        return Collections.singletonMap(data[0], decode(data[0], data));
    }
}

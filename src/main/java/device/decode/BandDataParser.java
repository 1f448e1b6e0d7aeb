/*
 * Decodes byte packets from a wearable band into maps of strings that a caller can pass on. Each
 * parse method builds a new response map with three entries: a "dataType" tag, a "dataEnd" flag
 * and a "dicData" payload. The payload is a list of per-record maps for history data, or a single
 * map for a one-shot reply. Most history parsers cut the packet into fixed-size records and read a
 * BCD timestamp from record bytes 3 to 8. They then decode fields through unsignedByteScaled,
 * sumUnsignedBytes, byteToHex, byteToBcdString or getFloat. In most of them a final 0xFF byte sets
 * dataEnd, and a packet too short for one record gives an empty list with dataEnd true.
 */
package device.decode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;


/**
 * Every method is static, and each parse call builds new maps and lists, so the results of
 * separate calls share no map.
 */
public class BandDataParser {
    protected static List<Integer> intValues = new ArrayList<>();
    protected static int recordCount = 0;
    protected static int packetCount = 0;
    protected static Map<String, Object> resultCache = new HashMap<>();
    protected static List<Map<String, String>> recordList = new ArrayList<>();

    // IIR filter coefficients - b (numerator)
    static double[] filterNumerator = {
            0.012493658738073,   // b0
            0.0,                   // b1
            -0.024987317476146,   // b2
            0.0,                   // b3
            0.012493658738073   // b4
    };

    // IIR filter coefficients - a (denominator)
    static double[] filterDenominator = {
            1.0,                    // a0
            -3.658469528008591,    // a1
            5.026987876570873,    // a2
            -3.078346646055655,    // a3
            0.709828779797188    // a4
    };

    // IIR filter state history - input
    static double[] filterInputHistory = {0.0, 0.0, 0.0, 0.0, 0.0};
    // IIR filter state history - output
    static double[] filterOutputHistory = {0.0, 0.0, 0.0, 0.0, 0.0};



    /**
     * Uses the English locale so the decimal separator is always a dot, and turns grouping off, so
     * 12345.67 with maxFractionDigits 1 prints as "12345.7" with no comma. The minimum fraction
     * digits stay at the default, so whole values print with no decimal point unless a caller
     * raises the minimum.
     */
    public static NumberFormat createNumberFormat(int maxFractionDigits) {
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
        formatter.setMaximumFractionDigits(maxFractionDigits);
        formatter.setGroupingUsed(false);
        return formatter;
    }

    // Parse sleep record data - handles sleep stage and activity intensity
    public static Map<String, Object> parseSleepRecords(byte[] rawData) {
        // Each 130-byte sleep record holds a BCD timestamp in bytes 3 to 8 and a sample count in
        // byte 9. It then holds 60 sleep-stage bytes starting at byte 10 and 60 activity bytes
        // starting at byte 70.
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "121");
        response.put("dataEnd", false);

        List<Map<String, String>> records = new ArrayList();
        response.put("dicData", records);

        // Integer division drops any partial trailing record: 262 bytes give two records, and the
        // last two bytes are never read as a record.
        int recordTotal = rawData.length / 130;

        // A packet under 130 bytes carries no record. It returns at once, before the last-byte
        // check below, which would index byte -1 on an empty array.
        if (recordTotal == 0) {
            response.put("dataEnd", true);
            return response;
        }

        // The end marker is the packet's final byte, so it is tested once for the whole packet
        // rather than once per record.
        if (rawData[(rawData.length - 1)] == (byte) 0xFF) {
            response.put("dataEnd", true);
        }

        for (int index = 0; index < recordTotal; ++index) {

            Map<String, String> record = new HashMap();
            // Record i starts at i * 130, so record 1 reads its timestamp from bytes 133 to 138.
            int baseOffset = index * 130;

            // Timestamp bytes are BCD formatted: format as YYYY.MM.DD HH:MM:SS
            String recordTime = "20" + byteToHex(rawData[baseOffset+3]) + "." +
                    byteToHex(rawData[baseOffset+4]) + "." +
                    byteToHex(rawData[baseOffset+5]) + " " +
                    byteToHex(rawData[baseOffset+6]) + ":" +
                    byteToHex(rawData[baseOffset+7]) + ":" +
                    byteToHex(rawData[baseOffset+8]);

            // Byte 9 is read unsigned, so it ranges from 0 to 255, but each copy below takes at
            // most 60 bytes because each block is 60 bytes wide. sleepLength still reports the raw
            // count.
            int dataLength = unsignedByteScaled(rawData[(baseOffset+9)], 0);

            int arrayLength = Math.min(dataLength, 60);
            byte[] sleepStageData = new byte[arrayLength];
            int arrayLength2 = Math.min(dataLength, 60);
            byte[] activityData = new byte[arrayLength2];

            // The activity block starts at the fixed record offset 70, not right after the copied
            // sleep bytes, so a count under 60 still leaves both blocks aligned.
            System.arraycopy(rawData, (baseOffset+10), sleepStageData, 0, sleepStageData.length);
            System.arraycopy(rawData, (baseOffset+10+60), activityData, 0, activityData.length);

            String sleepStageStr = bytesToHexDashed(sleepStageData);
            String activityStr = bytesToHexDashed(activityData);

            // bytesToHexDashed returns "no data" for an empty array, so an empty copy must map to
            // no parts instead of being split. For non-empty input, the trailing dash leaves no
            // empty last part, because split drops trailing empty strings.
            String[] sleepStageParts = sleepStageData.length == 0 ? new String[0] : sleepStageStr.split("-");
            String[] activityParts = activityData.length == 0 ? new String[0] : activityStr.split("-");

            List<String> sleepStageList = new ArrayList();
            List<String> activityList = new ArrayList();

            // Each byte is split into its two uppercase hex digits, high nibble first. Byte 0x3A
            // adds "3" then "A", so a 60-byte block yields 120 entries.
            for (String part : sleepStageParts) {
                String firstChar = part.substring(0, 1);
                String secondChar = part.substring(1);
                sleepStageList.add(firstChar);
                sleepStageList.add(secondChar);
            }

            for (String part : activityParts) {
                String firstChar = part.substring(0, 1);
                String secondChar = part.substring(1);
                activityList.add(firstChar);
                activityList.add(secondChar);
            }

            record.put("date", recordTime);
            record.put("sleepLength", dataLength + "");
            // Arrays.toString renders each list as text such as "[3, A, 0, 1]", so consumers
            // receive a string, not a list.
            record.put("Sleep_level", Arrays.toString(sleepStageList.toArray()));
            record.put("ActivityData", Arrays.toString(activityList.toArray()));

            records.add(record);

        }

        return response;
    }

    // Parse heart rate parse data (single measurement)
    public static Map<String, Object> parseOnceHeartRate(byte[] rawData) {
        // Single heart-rate readings use 10-byte records with a BCD timestamp in bytes 3 to 8 and
        // the rate as one unsigned byte at byte 9, so 0xB4 reads as 180.
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "28");
        response.put("dataEnd", false);

        List<Map<String, String>> records = new ArrayList();
        response.put("dicData", records);

        int dataLength = rawData.length;
        // Twenty bytes give two records, and 25 bytes give two with five bytes ignored. Under 10
        // bytes, the method returns an empty list with dataEnd true.
        int recordsCount = dataLength / 10;

        if (recordsCount == 0) {
            response.put("dataEnd", true);
            return response;
        }

        for (int index = 0; index < recordsCount; ++index) {

            // Checks the packet's final byte rather than a byte of this record, so every iteration
            // gives the same answer for the whole packet.
            if (rawData[(dataLength - 1)] == (byte) 0xFF) {
                response.put("dataEnd", true);
            }

            Map<String, String> record = new HashMap();
            int recordOffset = index * 10;
            String timestamp = "20" +
                    byteToHex(rawData[(recordOffset+3)]) + "." +
                    byteToHex(rawData[(recordOffset+4)]) + "." +
                    byteToHex(rawData[(recordOffset+5)]) + " " +
                    byteToHex(rawData[(recordOffset+6)]) + ":" +
                    byteToHex(rawData[(recordOffset+7)]) + ":" +
                    byteToHex(rawData[(recordOffset+8)]);

            String heartRate = String.valueOf(unsignedByteScaled(rawData[(recordOffset + 9)], 0));

            record.put("date", timestamp);
            record.put("onceHeartValue", heartRate);

            records.add(record);
        }

        return response;
    }

    // Parse sleep quality parse data
    public static Map<String, Object> parseSleepQuality(byte[] rawData) {

        int dataLength = rawData.length;
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "26");
        response.put("dataEnd", false);
        List<Map<String, String>> records = new ArrayList();
        response.put("dicData", records);

        // Reads the last two bytes before any length check, so the packet must hold at least two
        // bytes. The end marker here is the pair 0x53 then 0xFF, not a lone 0xFF.
        boolean isEndPacket = rawData[(rawData.length - 1)] == (byte) 0xFF &&
                rawData[(rawData.length - 2)] == (byte) 0x53;

        if (isEndPacket) {
            response.put("dataEnd", true);
        }

        // A 130-byte packet, or a 132-byte one ending in the marker, is one long record tagged
        // with unit length "1". Anything else is cut into 34-byte records tagged "5". For example,
        // 132 bytes without the marker fall to the else branch and make three 34-byte records.
        if (130 == dataLength || (isEndPacket && 132 == dataLength)) {
            Map<String, String> record = new HashMap();
            // This date uses byteToBcdString with dashes between date parts and colons between
            // time parts, unlike the dotted byteToHex dates in most other parsers.
            record.put("date",
                    "20" + byteToBcdString(rawData[3]) + "-" +
                            byteToBcdString(rawData[4]) + "-" +
                            byteToBcdString(rawData[5]) + " " +
                            byteToBcdString(rawData[6]) + ":" +
                            byteToBcdString(rawData[7]) + ":" +
                            byteToBcdString(rawData[8]));

            // Byte 9 is the count of quality values that start at byte 10. This loop has no bounds
            // guard, so the count must not exceed the 120 bytes after byte 10 in a 130-byte
            // packet.
            int totalBytes = unsignedByteScaled(rawData[9], 0);
            StringBuilder qualityBuilder = new StringBuilder();

            for (int i = 0; i < totalBytes; i++) {
                qualityBuilder.append(unsignedByteScaled(rawData[(i + 10)], 0));
                // Values are joined by single spaces with none after the last, so a count of 3
                // over bytes 5, 0 and 12 gives "5 0 12".
                qualityBuilder.append((i == totalBytes - 1) ? "" : " ");
            }

            record.put("arraySleepQuality", qualityBuilder.toString());
            record.put("sleepUnitLength", "1");
            records.add(record);
        } else {

            // Under 34 bytes there is no record and dataEnd becomes true; the dicData put stores
            // the same empty list that is already in the map.
            int recordCount = dataLength / 34;
            if (recordCount == 0) {
                response.put("dicData", records);
                response.put("dataEnd", true);
            } else {

                for (int index = 0; index < recordCount; ++index) {

                    Map<String, String> record = new HashMap();
                    byte[] tempData = rawData;
                    // Record i starts at i * 34, which leaves 24 value bytes, at offsets 10 to 33,
                    // inside each record.
                    int recordOffset = index * 34;
                    record.put("date",
                            "20" + byteToBcdString(tempData[(recordOffset+3)]) + "-" +
                                    byteToBcdString(tempData[(recordOffset+4)]) + "-" +
                                    byteToBcdString(tempData[(recordOffset+5)]) + " " +
                                    byteToBcdString(tempData[(recordOffset+6)]) + ":" +
                                    byteToBcdString(tempData[(recordOffset+7)]) + ":" +
                                    byteToBcdString(tempData[(recordOffset+8)]));

                    int sleepQualityCount = unsignedByteScaled(tempData[(recordOffset+9)], 0);
                    StringBuilder qualityBuilder = new StringBuilder();

                    // The count can reach 255, which is more than a record's 24 value bytes, so
                    // reads run on into the next record's bytes. At the array's end, the caught
                    // exception stops this record's list early.
                    for (int j = 0; j < sleepQualityCount; ++j) {
                        try {
                            qualityBuilder.append(unsignedByteScaled(tempData[(recordOffset+10+j)], 0));
                            qualityBuilder.append((j == sleepQualityCount - 1) ? "" : " ");
                        } catch (ArrayIndexOutOfBoundsException ex) {
                            ex.fillInStackTrace();
                            break;
                        }
                    }

                    record.put("arraySleepQuality", qualityBuilder.toString());
                    record.put("sleepUnitLength", "5");
                    records.add(record);
                }
            }

            return response;
        }

        return response;
    }

    // Determine the record length for daily activity data based on data length
    private static int getRecordLength(byte[] rawData) {
        int dataLength = rawData.length;
        // The tests run in order, so a length divisible by both 26 and 27 gives 26 (702 gives 26),
        // and 54 gives 27. A length of 28 matches only the (length - 2) test and gives 26. A
        // 2-byte packet, or a length that matches none of the tests, gives 27.
        if (dataLength != 2) {
            if (dataLength % 26 == 0) {
                return 26;  // Check if length is divisible by 26
            } else if (dataLength % 27 == 0) {
                return 27;  // Check if length is divisible by 27
            } else if ((dataLength - 2) % 26 == 0) {
                return 26;  // Check if (length - 2) is divisible by 26
            }
        }
        return 27;  // Default record length
    }

    // Parse temperature sensor data
    public static Map<String, Object> parseTemperature(byte[] rawData) {
        // Temperature history uses 11-byte records with a BCD timestamp in bytes 3 to 8, then a
        // little-endian 16-bit value in tenths at bytes 9 and 10.
        Map<String, Object> response = new HashMap<>();
        List<Map<String, String>> records = new ArrayList();
        response.put("dataType", "59");
        response.put("dataEnd", false);
        response.put("dicData", records);

        int dataLength = rawData.length;
        int recordCount = dataLength / 11;
        // A zero record count takes the first branch, so the else-if never reads the last byte of
        // an empty packet, which would be index -1.
        if (recordCount == 0) {
            response.put("dataEnd", true);
        } else if (rawData[(dataLength - 1)] == (byte) 0xFF) {
            response.put("dataEnd", true);
        }

        NumberFormat formatter = createNumberFormat(1);
        for (int index = 0; index < recordCount; ++index) {
            if (rawData[(dataLength - 1)] == (byte) 0xFF) {
                response.put("dataEnd", true);
            }

            Map<String, String> record = new HashMap();
            int recordOffset = index * 11;
            String timestamp = "20" +
                    byteToBcdString(rawData[(recordOffset+3)]) + "." +
                    byteToBcdString(rawData[(recordOffset+4)]) + "." +
                    byteToBcdString(rawData[(recordOffset+5)]) + " " +
                    byteToBcdString(rawData[(recordOffset+6)]) + ":" +
                    byteToBcdString(rawData[(recordOffset+7)]) + ":" +
                    byteToBcdString(rawData[(recordOffset+8)]);

            int temperatureWhole = unsignedByteScaled(rawData[(recordOffset + 9)], 0);
            int temperatureFraction = unsignedByteScaled(rawData[(recordOffset + 10)], 1);
            // Byte 10 is scaled by 256, so bytes 0x6C and 0x01 give 108 + 256 = 364. After the 0.1
            // factor, this prints as "36.4".
            int temperatureValue = temperatureWhole + temperatureFraction;

            record.put("date", timestamp);
            // The formatter rounds the float product to one decimal, which hides float error in
            // results like 364 * 0.1F. A whole result such as 370 prints as "37" because no
            // minimum fraction digits are set.
            record.put("temperature", formatter.format(temperatureValue * 0.1F));

            records.add(record);
        }

        return response;
    }

    // Parse daily activity data (steps, distance, calories, goal)
    public static Map<String, Object> parseDailyActivity(byte[] rawData) {
        // Each daily activity record is 26 or 27 bytes long, as chosen by getRecordLength, and
        // carries a date with no time in bytes 2 to 4. Little-endian 32-bit steps, exercise
        // minutes, distance and calories follow at bytes 5, 9, 13 and 17, with a goal at byte 21.
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "24");
        response.put("dataEnd", false);
        List<Map<String, String>> records = new ArrayList();
        response.put("dicData", records);

        int recordLength = getRecordLength(rawData);

        int dataLength = rawData.length;
        // With 54 bytes and a record length of 27 this gives two records. A packet shorter than
        // one record gives an empty list with dataEnd true.
        int recordsCount = dataLength / recordLength;

        if (recordsCount == 0) {
            response.put("dataEnd", true);
        } else {

            // The format has at least two fraction digits and the default maximum of three, so
            // 12345 hundredths prints as "123.45" and 500 prints as "5.00".
            NumberFormat floatFormatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
            floatFormatter.setMinimumFractionDigits(2);
            floatFormatter.setGroupingUsed(false);
            // These are declared outside the loop but overwritten for each record, so each holds
            // only the current record's value when it is stored.
            int totalSteps = 0;
            float totalDistance = 0;
            float totalCalories = 0;
            int goalCalories = 0;
            int activeMinutes = 0;

            for (int i = 0; i < recordsCount; ++i) {
                // Check for 0xFF as end marker
                byte[] tempData = rawData;
                int recordOffset = i * recordLength;
                // Looks at the byte one past the start of the next record, which is offset 27 for
                // record 0 of 26-byte data. The bound check keeps the last record from reading
                // beyond the array: for a single 26-byte record, 27 < 26 fails and nothing is
                // read.
                if ((recordOffset + recordLength + 1) < dataLength && tempData[(recordOffset + recordLength + 1)] == (byte) 0xFF) {
                    response.put("dataEnd", true);
                }

                Map<String, String> record = new HashMap();

                // Parse date
                String timestamp = "20" +
                        byteToHex(tempData[(recordOffset+2)]) + "." +
                        byteToHex(tempData[(recordOffset+3)]) + "." +
                        byteToHex(tempData[(recordOffset+4)]);

                // Parse steps
                int currentSteps = 0;
                // Reads four little-endian bytes, so 0x10 0x27 0x00 0x00 gives 16 + 39 * 256 =
                // 10000 steps.
                for (int k = 0; k < 4; ++k) {
                    currentSteps += unsignedByteScaled(tempData[(recordOffset + 5+k)], k);
                }
                totalSteps = currentSteps;

                // Parse exercise minutes
                int currentActiveMinutes = 0;
                for (int j = 0; j < 4; ++j) {
                    currentActiveMinutes += unsignedByteScaled(tempData[(recordOffset + 9+j)], j);
                }
                activeMinutes = currentActiveMinutes;

                // Parse distance value
                float currentDistance = 0.0f;
                for (int j = 0; j < 4; ++j) {
                    currentDistance += (float)unsignedByteScaled(tempData[(recordOffset + 13+j)], j);
                }
                totalDistance = currentDistance;

                float currentCalories = 0.0f;
                for (int j = 0; j < 4; ++j) {
                    currentCalories += (float)unsignedByteScaled(tempData[(recordOffset + 17+j)], j);
                }
                totalCalories = currentCalories;

                int goalValue = 0;
                // A 26-byte record stores the goal in byte 21 alone. A 27-byte record adds byte 22
                // as the high byte, so 0xE8 0x03 gives 232 + 768 = 1000.
                if (recordLength == 26) {
                    goalValue = unsignedByteScaled(tempData[(recordOffset + 21)], 0);
                } else {
                    goalValue = unsignedByteScaled(tempData[(recordOffset + 21)], 0)
                            + unsignedByteScaled(tempData[(recordOffset + 22)], 1);
                }
                goalCalories = goalValue;

                int secondsActivity = 0;
                for (int k = 0; k < 4; ++k) {
                    secondsActivity += unsignedByteScaled(tempData[(recordLength - 4 + k + recordOffset)], k);
                }

                record.put("date", timestamp);
                record.put("step", String.valueOf(totalSteps));
                record.put("exerciseMinutes", String.valueOf(activeMinutes));
                // Calories and distance arrive in hundredths, so dividing by 100 moves them into
                // the formatter's two-decimal output.
                record.put("calories", floatFormatter.format(totalCalories / 100.0F));
                record.put("distance", floatFormatter.format(totalDistance / 100.0F));
                record.put("goal", String.valueOf(goalCalories));

                records.add(record);
            }
        }

        return response;
    }

    // Parse user information (gender, age, height, weight, stride, device ID)
    public static Map<String, Object> parseUserInfo(byte[] rawData) {
        // Reads five unsigned profile bytes at 1 to 5 and a device id from bytes 6 to 11, so the
        // packet needs at least 12 bytes. dataEnd is set true at once.
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "2");
        response.put("dataEnd", true);
        Map<String, String> userInfo = new HashMap();
        response.put("dicData", userInfo);
        String[] userData = new String[6];

        for (int i = 0; i < 5; ++i) {
            userData[i] = String.valueOf(unsignedByteScaled(rawData[i + 1], 0));
        }

        String deviceId = "";

        // Zero bytes are skipped rather than ending the id, so zero padding anywhere in the six
        // bytes is dropped. Each other byte becomes the char of its unsigned value, from 1 to 255.
        for (int i = 6; i < 12; ++i) {
            if (rawData[i] != 0) {
                deviceId = deviceId + (char) unsignedByteScaled(rawData[i], 0);
            }
        }

        userData[5] = deviceId;

        userInfo.put("MyGender", userData[0]);
        userInfo.put("MyAge", userData[1]);
        userInfo.put("MyHeight", userData[2]);
        userInfo.put("MyWeight", userData[3]);
        userInfo.put("MyStride", userData[4]);
        userInfo.put("deviceId", userData[5]);

        return response;
    }

    // Convert byte to unsigned integer scaled by its byte position (little-endian)
    public static int unsignedByteScaled(byte value, int bitPosition) {
        // Masking with 255 turns the signed byte into 0 to 255. Multiplying by 256 to the power of
        // bitPosition then places it in little-endian order, so (0x12, 1) gives 18 * 256 = 4608.
        // The math is done in double: for bitPosition 3 and a byte of 0x80 or more, the product
        // passes Integer.MAX_VALUE, and the int cast clamps it to that value.
        return (int) ((value & 255) * Math.pow(256.0D, bitPosition));
    }

    // Build empty result of type 6
    public static Map<String, Object> buildEmptyResult() {
        // Unlike the list builders below, this one makes dicData an empty map.
        Map<String, Object> response = new HashMap();
        response.put("dataType", "6");
        response.put("dataEnd", true);
        response.put("dicData", new HashMap());
        return response;
    }

    // Build empty result of the given type
    public static Map<String, Object> buildEmptyResultOfType(String strType) {
        // Has the same shape as buildEmptyResult but uses the caller's tag; HashMap stores a null
        // strType as is.
        Map<String, Object> response = new HashMap();
        response.put("dataType", strType);
        response.put("dataEnd", true);
        response.put("dicData", new HashMap());
        return response;
    }

    // Parse MTU (Maximum Transmission Unit) result
    public static Map<String, Object> parseMtuResult(byte[] rawData) {
        Map<String, Object> result1 = new HashMap();
        result1.put("dataType", "1");
        result1.put("dataEnd", true);

        Map<String, String> resultJson1 = new HashMap();
        result1.put("dicData", resultJson1);

        // Byte 1 is the only byte read, so the packet needs at least two bytes. The value is
        // stored as unsigned decimal text, so 0xF4 gives "244".
        int mtuLength = unsignedByteScaled(rawData[1], 0);
        String strHexBleDb = String.valueOf(mtuLength).toString();
        resultJson1.put("MTUlength", strHexBleDb);

        return result1;
    }

    // Convert byte to 2-digit hex string
    public static String byteToHex(byte valueByte) {
        // Pads a one-digit result with a zero, so 0x05 gives "05" and 0x23 gives "23"; the letters
        // are lowercase because Integer.toHexString outputs lowercase. Callers pass BCD time
        // bytes, so the hex digits read as the decimal digits of each field.
        String strHex = Integer.toHexString(new Byte(valueByte).intValue());
        if (strHex.length() == 1) {
            strHex = "0" + strHex;
        }
        return strHex;
    }

    // Build empty list result
    public static Map<String, Object> buildEmptyListResult() {
        // Makes dicData an empty list, matching the list payload of the history parsers, where the
        // other empty builders use a map.
        Map<String, Object> result = new HashMap();
        result.put("dataType", "72");
        result.put("dataEnd", true);
        result.put("dicData", new ArrayList());
        return result;
    }

    // Build empty list result (alternative type)
    public static Map<String, Object> buildEmptyListResultAlt() {
        // Builds the same empty list payload as buildEmptyListResult under a different dataType
        // tag.
        Map<String, Object> result = new HashMap();
        result.put("dataType", "122");
        result.put("dataEnd", true);
        result.put("dicData", new ArrayList());
        return result;
    }

    // Parse blood oxygen parse data
    public static Map<String, Object> parseBloodOxygen(byte[] rawData) {
        // Uses the same 10-byte layout as parseOnceHeartRate, with the value in byte 9 read as 0
        // to 255.
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "68");
        response.put("dataEnd", false);
        List<Map<String, String>> records = new ArrayList();
        response.put("dicData", records);

        int dataLength = rawData.length;
        int recordCount = dataLength / 10;
        // Under 10 bytes, this branch returns an empty list with dataEnd true, and the else keeps
        // the last-byte read off an empty array.
        if (recordCount == 0) {
            response.put("dataEnd", true);
        } else {
            for (int i = 0; i < recordCount; ++i) {
                if (rawData[(dataLength - 1)] == (byte) 0xFF) {
                    response.put("dataEnd", true);
                }

                Map<String, String> record = new HashMap();
                int recordOffset = i * 10;
                String timestamp = "20" +
                        byteToHex(rawData[(recordOffset+3)]) + "." +
                        byteToHex(rawData[(recordOffset+4)]) + "." +
                        byteToHex(rawData[(recordOffset+5)]) + " " +
                        byteToHex(rawData[(recordOffset+6)]) + ":" +
                        byteToHex(rawData[(recordOffset+7)]) + ":" +
                        byteToHex(rawData[(recordOffset+8)]);

                int bloodOxygen = unsignedByteScaled(rawData[(recordOffset + 9)], 0);

                record.put("date", timestamp);
                record.put("Blood_oxygen", String.valueOf(bloodOxygen));

                records.add(record);
            }
        }

        return response;
    }

    // Parse sport mode flags
    public static Map<String, Object> parseSportModeFlags(byte[] rawData) {
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "125");
        response.put("dataEnd", true);
        Map<String, String> flags = new HashMap();
        response.put("dicData", flags);

        // Reads only bytes 5 and 6, so the packet needs at least seven bytes. Any nonzero byte
        // collapses to 1, so 0x02 gives "1".
        int motionAlert = unsignedByteScaled(rawData[5], 0);
        motionAlert = (motionAlert == 0) ? 0 : 1;

        int heartRateAlert = unsignedByteScaled(rawData[6], 0);
        heartRateAlert = (heartRateAlert == 0) ? 0 : 1;

        flags.put("Is_the_sports_mode_flashing", String.valueOf(motionAlert));
        flags.put("Is_the_light_flashing_when_the_Heart_Rate_is_too_high_in_sports_mode", String.valueOf(heartRateAlert));

        return response;
    }

    // Build empty result of type 13
    public static Map<String, Object> buildAckResult13() {
        Map<String, Object> result = new HashMap();
        result.put("dataType", "13");
        result.put("dicData", new HashMap());
        result.put("dataEnd", true);
        return result;
    }

    /**
     * 构建结果映射
     * 创建一个包含命令类型、空数据字典和结束标志的结果映射
     *
     * @return 包含命令类型、空数据字典和结束标志的结果映射
     */
    public static Map<String, Object> buildAckResult12() {
        Map<String, Object> result = new HashMap();
        result.put("dataType", "12");
        result.put("dicData", new HashMap());
        result.put("dataEnd", true);
        return result;
    }

    // Parse temperature data
    public static Map<String, Object> parseTemperatureData(byte[] rawData) {
        // A one-shot temperature reply, where bytes 1 and 2 form a little-endian value in tenths.
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "123");
        response.put("dataEnd", true);
        Map<String, String> tempData = new HashMap();
        response.put("dicData", tempData);

        int tempWhole = unsignedByteScaled(rawData[1], 0);
        int tempFraction = unsignedByteScaled(rawData[2], 1);
        int temperatureValue = tempWhole + tempFraction;

        NumberFormat formatter = createNumberFormat(1);
        // Raising the minimum to one digit makes whole values keep a decimal, so 370 prints as
        // "37.0" instead of the "37" that parseTemperature would give.
        formatter.setMinimumFractionDigits(1);
        tempData.put("TempData", formatter.format(temperatureValue * 0.1F));

        return response;
    }

    // Convert byte to BCD string format
    public static String byteToBcdString(byte value) {
        // Appends the high nibble, then the low nibble, as decimal numbers, so 0x25 gives "25". A
        // nibble above 9 prints as two digits, so 0x1A gives "110". The mask before the shift
        // keeps a negative byte from sign-extending, so 0x98 gives "98".
        return (new StringBuffer())
                .append((byte) ((value & 240) >>> 4))
                .append((byte) (value & 15))
                .toString();
    }

    // Convert byte array to hex string with dashes
    public static String bytesToHexDashed(byte[] data) {
        // Turns each byte into two uppercase hex digits and a dash, leaving a trailing dash:
        // {0x01, 0xAB} gives "01-AB-". %02X on a Byte prints the unsigned value, so negative bytes
        // still give two digits. Null or empty input returns the literal "no data", which
        // parseSleepRecords guards against before splitting.
        if (data != null && data.length > 0) {
            StringBuilder stringBuilder = new StringBuilder(data.length);
            byte[] bytes = data;
            int i = data.length;

            for (int j = 0; j < i; ++j) {
                byte valueByte = bytes[j];
                stringBuilder.append(String.format("%02X-", valueByte));
            }

            return stringBuilder.toString();
        } else {
            return "no data";
        }
    }

    // Parse daily summary data
    public static Map<String, Object> parseDailySummary(byte[] rawData) {
        // One-shot daily totals sit at fixed offsets. Little-endian 32-bit steps, calories,
        // distance, seconds and exercise time come at bytes 1, 5, 9, 13 and 17. Heart rate follows
        // at 21, temperature tenths at 22 to 23 and blood oxygen at 24, so at least 25 bytes are
        // needed.
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "23");
        response.put("dataEnd", true);
        Map<String, String> summary = new HashMap();
        response.put("dicData", summary);

        int totalSteps = 0;

        // The exponent is the byte's distance from the start of the field (i - 1), which gives
        // little-endian order. The later loops use index - 5, index - 9 and so on in the same way.
        for (int i = 1; i < 5; ++i) {
            totalSteps += unsignedByteScaled(rawData[i], i - 1);
        }

        int index = 5;

        float totalCalories;
        for (totalCalories = 0.0F; index < 9; ++index) {
            totalCalories += (float) unsignedByteScaled(rawData[index], index - 5);
        }

        index = 9;

        float totalDistance;
        for (totalDistance = 0.0F; index < 13; ++index) {
            totalDistance += (float) unsignedByteScaled(rawData[index], index - 9);
        }

        index = 13;

        int totalSeconds;
        for (totalSeconds = 0; index < 17; ++index) {
            totalSeconds += unsignedByteScaled(rawData[index], index - 13);
        }

        index = 17;

        int exerciseTime;
        for (exerciseTime = 0; index < 21; ++index) {
            exerciseTime += unsignedByteScaled(rawData[index], index - 17);
        }

        String[] summaryValues = new String[6];
        int dailySummaryHeartRate = unsignedByteScaled(rawData[21], 0);
        int temperatureIntegerPart = unsignedByteScaled(rawData[22], 0);
        int temperatureFractionPart = unsignedByteScaled(rawData[23], 1);
        int currentTemperature = temperatureIntegerPart + temperatureFractionPart;

        NumberFormat formatter = createNumberFormat(1);
        // The float is first turned into a decimal string, so BigDecimal sees "123.45" rather than
        // the float's binary expansion. HALF_DOWN then rounds 12345 hundredths to 123.4, and
        // floatValue prints it as "123.4".
        BigDecimal roundedCalories = (new BigDecimal(String.valueOf(totalCalories / 100.0F)))
                .setScale(1, RoundingMode.HALF_DOWN);

        summaryValues[0] = String.valueOf(totalSteps);
        summaryValues[1] = roundedCalories.floatValue() + "";
        // Setting the minimum to 2 also raises the maximum from 1 to 2, so distance always shows
        // two decimals: 1234 gives "12.34" and 500 gives "5.00".
        formatter.setMinimumFractionDigits(2);
        summaryValues[2] = formatter.format(totalDistance / 100.0F);
        // Integer division truncates, so 150 seconds becomes "2", and anything under 60 becomes
        // "0".
        summaryValues[3] = String.valueOf(totalSeconds / 60);
        summaryValues[4] = String.valueOf(dailySummaryHeartRate);
        summaryValues[5] = String.valueOf(exerciseTime);

        summary.put("step", summaryValues[0]);
        summary.put("calories", summaryValues[1]);
        summary.put("distance", summaryValues[2]);
        summary.put("exerciseMinutes", summaryValues[3]);
        summary.put("heartRate", summaryValues[4]);
        summary.put("ExerciseTime", summaryValues[5]);

        // Lowering the minimum to 1 leaves the maximum at 2, so temperature prints with one or two
        // decimals: 365 tenths gives "36.5".
        formatter.setMinimumFractionDigits(1);
        summary.put("TempData", formatter.format(currentTemperature * 0.1F));

        summary.put("Blood_oxygen", String.valueOf(unsignedByteScaled(rawData[24], 0)));

        return response;
    }

    // Parse daily heart rate and step summary data
    public static Map<String, Object> parseHeartStepSummary(byte[] rawData) {
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "82");
        response.put("dataEnd", true);
        Map<String, String> heartStepData = new HashMap();
        response.put("dicData", heartStepData);

        // Reads average heart rate at byte 1, little-endian 32-bit steps at 2 to 5, a 4-byte float
        // at 6 to 9 and little-endian 32-bit active seconds at 10 to 13.
        int averageHeartRate = unsignedByteScaled(rawData[1], 0);
        int totalSteps = 0;

        for (int i = 0; i < 4; ++i) {
            totalSteps += unsignedByteScaled(rawData[i + 2], i);
        }

        byte[] detailBytes = new byte[4];

        // Reverses the float bytes into big-endian order because getFloat reads big-endian: bytes
        // 00 00 48 42 become 42 48 00 00, which is 50.0.
        for (int i = 0; i < 4; ++i) {
            detailBytes[3 - i] = rawData[i + 2 + 4];
        }

        long activeSeconds = 0L;

        for (int i = 0; i < 4; ++i) {
            activeSeconds += (long) unsignedByteScaled(rawData[i + 10], i);
        }

        float totalCalories = getFloat(detailBytes, 0);

        heartStepData.put("heartRate", String.valueOf(averageHeartRate));
        heartStepData.put("step", String.valueOf(totalSteps));
        // String.valueOf on a float gives Java's shortest exact form, such as "50.0", with no
        // rounding to a fixed number of decimals.
        heartStepData.put("calories", String.valueOf(totalCalories));
        heartStepData.put("ExerciseTime", String.valueOf(activeSeconds));

        return response;
    }

    // Parse heart rate schedule data
    public static Map<String, Object> parseHeartRateSchedule(byte[] rawData) {
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "16");
        response.put("dataEnd", true);
        Map<String, String> heartRateSchedule = new HashMap();
        response.put("dicData", heartRateSchedule);

        String[] scheduleValues = new String[7];

        // This schedule reply holds a mode at byte 1, start and end hour and minute at bytes 2 to
        // 5 as two-digit hex text, a day mask at byte 6 and a little-endian 16-bit interval at
        // bytes 7 to 8.
        int workMode = unsignedByteScaled(rawData[1], 0);
        String startHour = byteToHex(rawData[2]);
        String startMinute = byteToHex(rawData[3]);
        String endHour = byteToHex(rawData[4]);
        String endMinute = byteToHex(rawData[5]);
        // byteToBitString lists bits 0 to 6 only, so bit 7 of the mask byte is not reported.
        String weekDays = byteToBitString(rawData[6]);
        int intervalLow = unsignedByteScaled(rawData[7], 0);
        int intervalHigh = unsignedByteScaled(rawData[8], 1);
        // The interval is little-endian, so 0x3C 0x00 gives 60 and 0x2C 0x01 gives 44 + 256 = 300.
        int heartInterval = intervalLow + intervalHigh;
        String validateMode = String.valueOf(workMode);
        String heartCheckTime = String.valueOf(heartInterval);

        scheduleValues[0] = validateMode;
        scheduleValues[1] = startHour;
        scheduleValues[2] = startMinute;
        scheduleValues[3] = endHour;
        scheduleValues[4] = endMinute;
        scheduleValues[5] = weekDays;
        scheduleValues[6] = heartCheckTime;

        heartRateSchedule.put("workModel", scheduleValues[0]);
        heartRateSchedule.put("heartStartHour", scheduleValues[1]);
        heartRateSchedule.put("heartStartMinter", scheduleValues[2]);
        heartRateSchedule.put("heartEndHour", scheduleValues[3]);
        heartRateSchedule.put("heartEndMinter", scheduleValues[4]);
        heartRateSchedule.put("weekValue", scheduleValues[5]);
        heartRateSchedule.put("intervalTime", scheduleValues[6]);

        return response;
    }


    // Convert the low 7 bits of a byte to a dash-separated bit string, lowest bit first
    public static String byteToBitString(byte value) {
        byte[] bitArray = new byte[8];
        StringBuffer bitString = new StringBuffer();
        byte currentByte = value;

        // Takes the low bit and shifts right seven times, so 0x05 gives "1-0-1-0-0-0-0". The shift
        // is arithmetic on a signed byte, but only bits 0 to 6 are ever read, so sign extension
        // never reaches the output.
        for (int i = 0; i <= 6; ++i) {
            bitArray[i] = (byte) (currentByte & 1);
            currentByte = (byte) (currentByte >> 1);
            bitString.append(String.valueOf(bitArray[i]));
            bitString.append((i == 6) ? "" : "-");
        }

        return bitString.toString();
    }

    // Sum multiple unsigned bytes with different bit positions
    public static int sumUnsignedBytes(int count, int offset, byte[] rawData) {
        // Sums count bytes from offset in little-endian order, so a count of 2 over 0x2C 0x01
        // gives 300. Bytes offset through offset + count - 1 must exist.
        int result = 0;
        for (int i = 0; i < count; ++i) {
            result += unsignedByteScaled(rawData[(i + offset)], i);
        }

        return result;
    }

    // Parse sport detail data
    public static Map<String, Object> parseSportDetail(byte[] rawData) {
        // Sport detail records are 25 bytes long, with a BCD timestamp at 3 to 8 and little-endian
        // 16-bit steps, calories and distance at 9, 11 and 13. Ten one-byte step values follow at
        // bytes 15 to 24.
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "25");
        response.put("dataEnd", false);
        List<Map<String, String>> sportDetailList = new ArrayList();
        response.put("dicData", sportDetailList);

        int dataLength = rawData.length;
        int recordCount = dataLength / 25;
        new BandDataParser();

        if (recordCount == 0) {
            response.put("dataEnd", true);
        } else {

            // The format allows up to two decimals with no minimum, so 1250 hundredths prints as
            // "12.5" and 1200 prints as "12".
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
            formatter.setMaximumFractionDigits(2);
            formatter.setGroupingUsed(false);

            // Process each sport detail record
            for (int index = 0; index < recordCount; ++index) {

                Map<String, String> sportDetail = new HashMap();
                if (rawData[(dataLength - 1)] == (byte) 0xFF) {
                    response.put("dataEnd", true);
                }

                int baseOffset = index * 25;
                String timestamp = "20" +
                        byteToHex(rawData[(baseOffset + 3)]) + "." +
                        byteToHex(rawData[(baseOffset + 4)]) + "." +
                        byteToHex(rawData[(baseOffset + 5)]) + " " +
                        byteToHex(rawData[(baseOffset + 6)]) + ":" +
                        byteToHex(rawData[(baseOffset + 7)]) + ":" +
                        byteToHex(rawData[(baseOffset + 8)]);

                StringBuffer stepsBuffer = new StringBuffer();
                int totalSteps = 0;

                for (int j = 0; j < 2; ++j) {
                    totalSteps += unsignedByteScaled(rawData[(j + (baseOffset + 9))], j);
                }

                float totalCalories = 0.0F;

                for (int j = 0; j < 2; ++j) {
                    totalCalories += (float) unsignedByteScaled(rawData[(j + (baseOffset + 11))], j);
                }

                float totalDistance = 0.0F;

                for (int j = 0; j < 2; ++j) {
                    totalDistance += (float) unsignedByteScaled(rawData[(j + (baseOffset + 13))], j);
                }

                // Build steps array string
                for (int j = 0; j < 10; ++j) {
                    // Each of the ten bytes is read unscaled at position 0, so each value is 0 to
                    // 255, and the values are joined by single spaces.
                    stepsBuffer.append(String.valueOf(unsignedByteScaled(rawData[(j + (baseOffset + 15))], 0)));
                    stepsBuffer.append((j == 10 - 1) ? "" : " ");
                }

                sportDetail.put("date", timestamp);
                sportDetail.put("detailMinterStep", String.valueOf(totalSteps));
                sportDetail.put("calories", formatter.format(totalCalories / 100.0F));
                sportDetail.put("distance", formatter.format(totalDistance / 100.0F));
                sportDetail.put("arraySteps", stepsBuffer.toString());

                sportDetailList.add(sportDetail);
            }
        }

        return response;
    }

    // Parse MAC address result
    public static Map<String, Object> parseMacAddress(byte[] rawData) {
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "10");
        response.put("dataEnd", true);
        Map<String, String> macResult = new HashMap();
        response.put("dicData", macResult);

        StringBuilder macBuilder = new StringBuilder();

        // Formats bytes 1 to 6 as uppercase two-digit hex joined by colons. %02X on a Byte prints
        // the unsigned value, so negative bytes still give two digits.
        for (int i = 1; i < 7; ++i) {
            macBuilder.append(String.format("%02X", rawData[i]));
            macBuilder.append(":");
        }

        String macString = macBuilder.toString();
        // Each byte adds a trailing colon, so the last one is cut off here. Six bytes always add
        // six colons, so lastIndexOf never returns -1.
        macString = macString.substring(0, macString.lastIndexOf(":"));
        macResult.put("macAddress", macString);

        return response;
    }

    // Parse battery status result
    public static Map<String, Object> parseBatteryStatus(byte[] rawData) {
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "9");
        response.put("dataEnd", true);
        Map<String, String> batteryResult = new HashMap();
        response.put("dicData", batteryResult);

        // Bytes 1 and 2 are single unsigned values. Bytes 3 and 4 form a little-endian 16-bit
        // value, so 0x10 0x0E gives 16 + 3584 = 3600.
        int batteryLevel = unsignedByteScaled(rawData[1], 0);
        int chargingState = unsignedByteScaled(rawData[2], 0);
        int batteryVoltage = unsignedByteScaled(rawData[3], 0);
        int voltageFraction = unsignedByteScaled(rawData[4], 1);
        int totalVoltage = batteryVoltage + voltageFraction;

        batteryResult.put("batteryLevel", String.valueOf(batteryLevel));
        batteryResult.put("Chargingstate", String.valueOf(chargingState));
        batteryResult.put("VoltageValue", String.valueOf(totalVoltage));

        return response;
    }

    // Parse device name result
    public static Map<String, Object> parseDeviceName(byte[] rawData) {
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "117");
        response.put("dataEnd", true);
        Map<String, String> deviceNameData = new HashMap();
        response.put("dicData", deviceNameData);

        String deviceName = "";
        int k = 0;

        // Scans bytes 1 to 14, so the packet needs at least 15 bytes. Zero bytes are skipped and
        // values above 127 are dropped, so only 7-bit characters reach the name.
        for (int i = 1; i < 15; ++i) {
            if (rawData[i] != 0) {
                k = unsignedByteScaled(rawData[i], 0);
                if (k <= 127) {
                    deviceName = deviceName + (char) k;
                }
            }
        }

        deviceNameData.put("deviceName", deviceName);

        return response;
    }

    // Parse device time result
    public static Map<String, Object> parseDeviceTime(byte[] rawData) {
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "0");
        response.put("dataEnd", true);
        Map<String, String> timeResult = new HashMap();

        // The date and time bytes go through byteToHex with dashes and colons, unlike the dotted
        // dates of the history parsers.
        String deviceDate = "20" +
                byteToHex(rawData[1]) + "-" +
                byteToHex(rawData[2]) + "-" +
                byteToHex(rawData[3]) + " " +
                byteToHex(rawData[4]) + ":" +
                byteToHex(rawData[5]) + ":" +
                byteToHex(rawData[6]);

        int day = unsignedByteScaled(rawData[7], 0);
        int mtuLength = unsignedByteScaled(rawData[8], 0);

        // Joins bytes 9 to 11 as two-digit hex with dots.
        String secondsString = byteToHex(rawData[9]) + "." +
                byteToHex(rawData[10]) + "." +
                byteToHex(rawData[11]);

        timeResult.put("strDeviceTime", deviceDate);
        timeResult.put("weekValue", day + "");
        timeResult.put("MTUlength", mtuLength + "");
        timeResult.put("gpsExpirationTime", secondsString);

        response.put("dicData", timeResult);

        return response;
    }

    // Parse device version result
    public static Map<String, Object> parseDeviceVersion(byte[] rawData) {
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "11");
        response.put("dataEnd", true);
        Map<String, String> versionResult = new HashMap();
        response.put("dicData", versionResult);

        StringBuffer versionStr = new StringBuffer();

        for (int i = 1; i < 5; ++i) {
            // Prints each of bytes 1 to 4 as unpadded uppercase hex, so 0x01 0x02 0x0A 0x10 gives
            // "1.2.A.10"; no dot follows the fourth byte.
            versionStr.append(String.format("%X", rawData[i]));
            versionStr.append(i == 5 - 1 ? "" : ".");
        }

        versionResult.put("deviceVersion", versionStr.toString());

        return response;
    }

    // Parse sport records parse data
    public static Map<String, Object> parseSportRecords(byte[] rawData) {
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "29");
        response.put("dataEnd", false);
        List<Map<String, String>> sportRecordsList = new ArrayList();
        response.put("dicData", sportRecordsList);

        // Each 25-byte sport session record holds a BCD timestamp at 3 to 8, the sport type at 9
        // and heart rate at 10. Little-endian 16-bit duration and steps come at 11 and 13, and
        // pace minutes and seconds at 15 and 16. Calories and distance are 4-byte little-endian
        // floats at 17 and 21.
        int dataLength = rawData.length;
        int recordCount = dataLength / 25;
        if (recordCount == 0) {
            response.put("dataEnd", true);
        } else {
            // Calories get one decimal and distance gets two; the variable names describe the
            // precision, not the field.
            NumberFormat floatFormatter = createNumberFormat(1);
            NumberFormat speedFormatter = createNumberFormat(2);

            // Process each sport record
            for (int index = 0; index < recordCount; ++index) {

                Map<String, String> sportRecord = new HashMap();
                int nextRecordIndex = index + 1;
                int nextPosition = nextRecordIndex * 25;
                // Only the last record checks for the end marker, at the byte one past where the
                // next record would start. For one record in 27 bytes that is index 26. If the
                // packet holds exactly whole records, the bound check fails and dataEnd stays
                // false.
                if (nextPosition + 1 < dataLength && index == recordCount - 1
                        && rawData[(nextPosition + 1)] == (byte) 0xFF) {
                    response.put("dataEnd", true);
                }

                int baseOffset = index * 25;
                String timestamp = "20" +
                        byteToHex(rawData[(baseOffset + 3)]) + "." +
                        byteToHex(rawData[(baseOffset + 4)]) + "." +
                        byteToHex(rawData[(baseOffset + 5)]) + " " +
                        byteToHex(rawData[(baseOffset + 6)]) + ":" +
                        byteToHex(rawData[(baseOffset + 7)]) + ":" +
                        byteToHex(rawData[(baseOffset + 8)]);

                String sportType = String.valueOf(unsignedByteScaled(rawData[(baseOffset + 9)], 0));
                String heartRate = String.valueOf(unsignedByteScaled(rawData[(baseOffset + 10)], 0));
                int totalDuration = sumUnsignedBytes(2, baseOffset + 11, rawData);
                int totalSteps = sumUnsignedBytes(2, baseOffset + 13, rawData);
                int speedMinutes = unsignedByteScaled(rawData[(baseOffset + 15)], 0);
                int speedSeconds = unsignedByteScaled(rawData[(baseOffset + 16)], 0);
                byte[] caloriesBytes = new byte[4];

                for (int i = 0; i < 4; ++i) {
                    // Reversing the four bytes lets getFloat's big-endian read decode a
                    // little-endian float.
                    caloriesBytes[3 - i] = rawData[(i + (baseOffset + 17))];
                }

                byte[] distanceBytes = new byte[4];

                for (int i = 0; i < 4; ++i) {
                    distanceBytes[3 - i] = rawData[(i + (baseOffset + 21))];
                }

                float totalCalories = getFloat(caloriesBytes, 0);
                float totalDistance = getFloat(distanceBytes, 0);

                sportRecord.put("date", timestamp);
                sportRecord.put("sportModel", sportType);
                sportRecord.put("heartRate", heartRate);
                sportRecord.put("ExerciseTime", String.valueOf(totalDuration));
                sportRecord.put("step", String.valueOf(totalSteps));
                // Prints the pace as zero-padded minutes and seconds with ' and " marks, so 5 and
                // 30 give 05'30".
                sportRecord.put("sportModelSpeed",
                        String.format("%02d", speedMinutes)
                                + "'" + String.format("%02d", speedSeconds) + "\"");
                sportRecord.put("distance", speedFormatter.format(totalDistance));
                sportRecord.put("calories", floatFormatter.format(totalCalories));

                sportRecordsList.add(sportRecord);
            }
        }

        return response;
    }

    // Convert byte array to float (big-endian)
    public static float getFloat(byte[] floatBytes, int offset) {
        // Reinterprets the four bytes at offset as IEEE 754 bits through readIntBigEndian, so 42
        // 48 00 00 gives 50.0; no numeric conversion takes place.
        return Float.intBitsToFloat(readIntBigEndian(floatBytes, offset));
    }

    // Parse dynamic heart rate parse data
    public static Map<String, Object> parseDynamicHeartRate(byte[] rawData) {
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "27");
        response.put("dataEnd", false);
        List<Map<String, String>> heartRateList = new ArrayList();
        response.put("dicData", heartRateList);

        int dataLength = rawData.length;
        // Each dynamic heart-rate record is 24 bytes long, with a BCD timestamp at 3 to 8 and 15
        // one-byte rates at 9 to 23. So 48 bytes give two records, and under 24 bytes give an
        // empty list with dataEnd true.
        int recordCount = dataLength / 24;
        if (recordCount == 0) {
            response.put("dataEnd", true);
        } else {

            // Process each heart rate record
            for (int index = 0; index < recordCount; ++index) {
                if (rawData[(dataLength - 1)] == (byte) 0xFF) {
                    response.put("dataEnd", true);
                }

                Map<String, String> heartRateRecord = new HashMap();
                int baseOffset = index * 24;
                String timestamp = "20" +
                        byteToHex(rawData[(baseOffset + 3)]) + "." +
                        byteToHex(rawData[(baseOffset + 4)]) + "." +
                        byteToHex(rawData[(baseOffset + 5)]) + " " +
                        byteToHex(rawData[(baseOffset + 6)]) + ":" +
                        byteToHex(rawData[(baseOffset + 7)]) + ":" +
                        byteToHex(rawData[(baseOffset + 8)]);

                StringBuffer heartRateBuffer = new StringBuffer();

                // Joins the fifteen rates by single spaces, each read unsigned from 0 to 255.
                for (int j = 0; j < 15; ++j) {
                    heartRateBuffer.append(String.valueOf(unsignedByteScaled(rawData[(j + (baseOffset + 9))], 0)));
                    heartRateBuffer.append(j == 15 - 1 ? "" : " ");
                }


                heartRateRecord.put("date", timestamp);
                heartRateRecord.put("arrayDynamicHR", heartRateBuffer.toString());

                heartRateList.add(heartRateRecord);
            }
        }

        return response;
    }

    // Parse hrv records
    public static Map<String, Object> parseHrvRecords(byte[] rawData) {
        Map<String, Object> response = new HashMap<>();
        response.put("dataType", "42");
        response.put("dataEnd", false);
        List<Map<String, String>> hrvList = new ArrayList();
        response.put("dicData", hrvList);

        int dataLength = rawData.length;
        // Each HRV record is 15 bytes long, with a BCD timestamp at 3 to 8 and six single-byte
        // values at 9 to 14.
        int recordCount = dataLength / 15;
        if (recordCount == 0) {
            response.put("dataEnd", true);
            // The early return keeps an empty packet from the last-byte read at index -1.
            return response;
        } else {
            if (rawData[(dataLength - 1)] == (byte) 0xFF) {
                response.put("dataEnd", true);
            }

            // Parse HRV records
            for (int index = 0; index < recordCount; ++index) {
                Map<String, String> hrvRecord = new HashMap();
                int baseOffset = index * 15;
                String timestamp = "20" +
                        byteToHex(rawData[(baseOffset + 3)]) + "." +
                        byteToHex(rawData[(baseOffset + 4)]) + "." +
                        byteToHex(rawData[(baseOffset + 5)]) + " " +
                        byteToHex(rawData[(baseOffset + 6)]) + ":" +
                        byteToHex(rawData[(baseOffset + 7)]) + ":" +
                        byteToHex(rawData[(baseOffset + 8)]);

                // The byte order is hrv, vascular aging, heart rate, stress, then high and low
                // pressure. The puts below follow a different order, so match fields by offset
                // when changing them.
                String hrvValue = String.valueOf(unsignedByteScaled(rawData[(baseOffset + 9)], 0));
                String vascularAging = String.valueOf(unsignedByteScaled(rawData[(baseOffset + 10)], 0));
                String heartRate = String.valueOf(unsignedByteScaled(rawData[(baseOffset + 11)], 0));
                String stressValue = String.valueOf(unsignedByteScaled(rawData[(baseOffset + 12)], 0));
                String highPressure = String.valueOf(unsignedByteScaled(rawData[(baseOffset + 13)], 0));
                String lowPressure = String.valueOf(unsignedByteScaled(rawData[(baseOffset + 14)], 0));

                hrvRecord.put("date", timestamp);
                hrvRecord.put("hrv", hrvValue);
                hrvRecord.put("vascularAging", vascularAging);
                hrvRecord.put("stress", stressValue);
                hrvRecord.put("highBP", highPressure);
                hrvRecord.put("lowBP", lowPressure);
                hrvRecord.put("heartRate", heartRate);

                hrvList.add(hrvRecord);
            }

            return response;
        }
    }

    // Read integer in big-endian format from byte array
    public static int readIntBigEndian(byte[] bytes, int offset) {
        // Shifts each byte into place and masks it to its own eight bits, because a negative byte
        // sign-extends when promoted to int. Without the 16711680 mask, 0xFF << 16 would also set
        // the top bits. The last byte is masked with 255 for the same reason, so 42 48 00 00 gives
        // 0x42480000.
        int value = bytes[offset] << 24 & -16777216
                | bytes[offset + 1] << 16 & 16711680
                | bytes[offset + 2] << 8 & 65280;
        return bytes[offset + 3] & 255 | value;
    }
}

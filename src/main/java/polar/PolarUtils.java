/*
 * Holds helpers for Polar devices: a name check, extraction of the type from the advertised name,
 * and completion of short hex ids with a check digit. The constants are the manufacturer key
 * looked up in scan data and the standard battery and heart rate service numbers.
 */
package polar;

public final class PolarUtils {

    public static final int POLAR_MAN_ID = 0x6B;

    public static final int BATTERY_SERVICE = 0x180F;

    public static final int HEART_RATE_SERVICE = 0x180D;

    public static boolean isPolarName(String deviceName) {
        if (deviceName == null) {
            return false;
        }
        // Needs at least three space-separated tokens, e.g. "Polar XY 1234567".
        return deviceName.startsWith("Polar") && deviceName.split(" ").length > 2;
    }

    public static String extractDeviceName(String n) {
        n = n.replaceFirst("Polar ", "");
        // Drops the first "Polar " and the last token, so "Polar XY 1234567" gives "XY".
        return n.substring(0, n.lastIndexOf(" "));
    }

    public static String completeDeviceId(String deviceId) {
        try {
            switch (deviceId.length()) {
                case 7:
                    byte b1 = computeCheckDigit(Long.parseLong(deviceId, 16), 7);
                    return deviceId + String.format("%01X", b1);
                case 6:
                    byte b2 = computeCheckDigit(Long.parseLong(deviceId, 16), 6);
                    // A six-digit id gets a literal 1 and then a check digit, which
                    // computeCheckDigit seeds with firstBits 1.
                    return deviceId + "1" + String.format("%01X", b2);
                default:
                    return deviceId;
            }
        } catch (NumberFormatException ex) {
            return "";
        }
    }

    private static byte computeCheckDigit(long deviceId, int length) {
        byte firstBits;
        int skip;

        switch (length) {
            case 8:
                firstBits = (byte) ((deviceId >> 4) & 0xF);
                skip = 8;
                break;

            case 7:
                firstBits = (byte) (deviceId & 0xF);
                skip = 4;
                break;

            default:
                firstBits = 1;
                skip = 0;
                break;
        }

        // v2 to v7 are six successive nibbles starting skip bits up; e.g. for 0x1234567 and length
        // 7, firstBits is 7 and v2..v7 are 6,5,4,3,2,1, giving (7+5+3+1)*3+6+4+2 = 60, and 60 % 16
        // = 12, the digit C.
        byte v2 = (byte) ((deviceId >> skip) & 0xF);
        byte v3 = (byte) ((deviceId >> (skip + 4)) & 0xF);
        byte v4 = (byte) ((deviceId >> (skip + 8)) & 0xF);
        byte v5 = (byte) ((deviceId >> (skip + 12)) & 0xF);
        byte v6 = (byte) ((deviceId >> (skip + 16)) & 0xF);
        byte v7 = (byte) ((deviceId >> (skip + 20)) & 0xF);
        // Alternating weights 3 and 1 over the nibbles, modulo 16
        return (byte) (((firstBits + v3 + v5 + v7) * 3 + v2 + v4 + v6) % 16);
    }
}

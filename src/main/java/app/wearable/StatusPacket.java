/*
 * Decodes a status packet from a byte array of at least five bytes. Byte 2 is split into bit
 * fields, byte 3 is kept as a signed value, and bytes 4 and, for six-byte packets, 5 give unsigned
 * heart rates.
 */
package app.wearable;

public class StatusPacket {

  private int battery;
  private int fastHeartRate;
  private int slowHeartRate;
  private int mode;
  private int flag1;
  private int flag2;
  private int flag3;
  private int flag4;
  private int value3;

  private byte[] rawData;

  public void parse(final byte[] data) {
    rawData = data;
    byte deviceStatusByte = data[2];
    // Byte 2 layout: bit 0 battery, bit 1 flag1, bits 2 to 4 mode (0 to 7), then bits 5, 6 and 7
    // as flag2, flag3 and flag4. For example 0x0D gives battery 1, flag1 0 and mode 3.
    battery = (deviceStatusByte & 0x01);
    flag1 = ((deviceStatusByte & 0x02) >> 1);
    mode = ((deviceStatusByte & 0x1c) >> 2);
    flag2 = ((deviceStatusByte & 0x20) >> 5);
    flag3 = ((deviceStatusByte & 0x40) >> 6);
    flag4 = ((deviceStatusByte & 0x80) >> 7);

    // Kept signed, unlike the heart rate bytes, so 0xF0 is stored as -16.
    value3 = data[3];

    fastHeartRate = (data[4] & 0xFF);

    if (data.length == 6) {
      // six-byte packets carry a separate slow heart rate
      slowHeartRate = (data[5] & 0xFF);
    } else {
      // Packets of any other length reuse the fast heart rate as the slow one.
      slowHeartRate = (data[4] & 0xFF);
    }
  }

  @Override
  public String toString() {
    return "battery:" + battery + ", fast Hr:" + fastHeartRate + ", slow Hr:" + slowHeartRate;
  }
}

/*
 * Sorts one BLE scan result. iBeacon-style advertisements go to the listener as puck or beacon
 * MACs, and anything else is treated as a manufacturer-data packet. That packet is used only when
 * its MAC belongs to MachineSession's current machine and its header is one of three values. The
 * firmware version byte then leads to an old-firmware error, to a v3 report parsed by PacketParser
 * and passed to the event handler, or to an unknown-version error.
 */
package sonymobile.com.hardwareparser.ble

import android.bluetooth.le.ScanResult
import java.nio.ByteBuffer
import java.nio.ByteOrder
import sonymobile.com.hardwareparser.EntityKind
import sonymobile.com.hardwareparser.ErrorCode
import sonymobile.com.hardwareparser.MachineSession
import sonymobile.com.hardwareparser.keys.events.BleEventHandler
import sonymobile.com.hardwareparser.logging.Logger2
import sonymobile.com.hardwareparser.logging.ResultNotifier

object BleScanParser {
    /**
     * Last logged report id, shared across all devices; -1 until the first v3 report.
     */
    private var lastReportId = -1

    fun parse(
        result: ScanResult,
        bleParserListener: BleParserListener,
        eventHandler: BleEventHandler
    ) {
        Logger2.trace(EntityKind.BleParser, 1)

        // A matched iBeacon advertisement ends processing here, before the manufacturer-data path.
        val match = IBeaconParser.parse(result)
        if (match != null) {
            if (match.isPuck) {
                bleParserListener.onMacDetected(match.macAddress)
            } else {
                bleParserListener.onBeaconDetected(match.macAddress)
            }
            return
        }

        try {
            val scanRecord =
                result.scanRecord ?: return

            // Missing manufacturer data for this identifier becomes an empty array and is ignored.
            val mfg =
                scanRecord.getManufacturerSpecificData(0x0FCE)
                    ?: ByteArray(0)

            if (mfg.isEmpty()) return

            val device = result.device
            val mac = device.address

            if (mac.isNullOrEmpty()) {
                Logger2.info("No mac address in packet")
                return
            }

            // Packets are parsed only while a machine is mounted, and only for one of its MACs.
            val machine =
                MachineSession.getMachine() ?: return

            if (!machine.hasMac(mac)) {
                return
            }

            val byteBuffer = ByteBuffer.wrap(mfg)
            // Reads are little-endian: payload bytes 00 CB give the header 0xCB00.
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN)

            val header =
                byteBuffer.getShort(0)
                    .toInt() and 0xFFFF

            if (header != 0xCB00
                && header != 0xCC00
                && header != 0xCAFF
            ) {
                return
            }

            val dataHex =
                BinaryUtils.bytesToHex(byteBuffer.array())

            // Only the low byte of the little-endian short at offset 2 is kept, which is payload
            // byte 2.
            val firmwareVersion =
                byteBuffer.getShort(2)
                    .toInt() and 0xFF

            when (firmwareVersion) {
                1, 2 -> {
                    ResultNotifier.notifyError(
                        ErrorCode.OLD_MAIN_UNIT_FIRMWARE_VERSION
                    )

                    Logger2.info(
                        "Unknown firmware version  " +
                            firmwareVersion +
                            " dataHex " +
                            dataHex
                    )

                    return
                }

                3 -> {
                    val bleReport =
                        PacketParser.parseReport(
                            byteBuffer,
                            mac
                        ) ?: return

                    // lastReportId only limits logging to the first packet of each report id;
                    // repeated packets are still forwarded below.
                    if (bleReport.reportId != lastReportId) {
                        lastReportId = bleReport.reportId

                        Logger2.info(
                            "new ble rep " +
                                bleReport.reportId
                        )
                    }

                    eventHandler.onBleReport(bleReport)
                }

                else -> {
                    ResultNotifier.notifyError(
                        ErrorCode.UNKNOWN_MAIN_UNIT_FIRMWARE_VERSION
                    )

                    Logger2.info(
                        "Unknown firmware version  " +
                            firmwareVersion +
                            " dataHex " +
                            dataHex
                    )
                }
            }
        } catch (exception: Exception) {
            // Malformed scan records are ignored.
        }
    }
}

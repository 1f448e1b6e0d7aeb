package sonymobile.com.hardwareparser

import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class HardwareParser {
    @Keep
    fun init(
        context: Context,
        clientId: String,
        clientSecret: String,
        hardwareParserListener: HardwareParserListener,
    ) {
        HardwareParserInternal.init(hardwareParserListener, clientId, clientSecret, context)
    }

    @Keep
    fun newBleScanRecord(scanResult: ScanResult) {
        HardwareParserInternal.onBleScanResult(scanResult)
    }

    @Keep
    fun newNfcParcelable(parcelableArray: Array<Parcelable>) {
        HardwareParserInternal.onNfcParcelables(parcelableArray)
    }

    @Keep
    fun dismountMachine() {
        HardwareParserInternal.dismountMachine()
    }

    @Keep
    fun startWorkout() {
        HardwareParserInternal.startWorkout()
    }

    @Keep
    fun stopWorkout() {
        HardwareParserInternal.stopWorkout()
    }
}

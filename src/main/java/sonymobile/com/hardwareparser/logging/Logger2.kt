package sonymobile.com.hardwareparser.logging

import android.util.Log
import sonymobile.com.hardwareparser.EntityKind
import sonymobile.com.hardwareparser.ModuleIdMapper

/**
 * The parser's log: a trace line is the part's one-letter code followed by the step number.
 */
object Logger2 {
    private const val TAG = "HardwareParser"

    fun trace(kind: EntityKind, step: Int) {
        Log.v(TAG, ModuleIdMapper.toCode(kind) + step)
    }

    fun log(kind: EntityKind, step: Int) {
        trace(kind, step)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}

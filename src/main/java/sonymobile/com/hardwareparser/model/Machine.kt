/*
 * Holds a machine record filled by deserialization and answers whether one of its sensors has a
 * given MAC. It also maps the type string onto the Type enum, logging each query through Logger2.
 */
package sonymobile.com.hardwareparser.model

import sonymobile.com.hardwareparser.EntityKind
import sonymobile.com.hardwareparser.logging.Logger2

class Machine {

    var _id: String? = null

    // only filled in by deserialization
    private var sensors: ArrayList<Sensor>? = null

    var stack: Stack? = null

    var tag: String? = null

    var type: String? = null

    var exercises = ArrayList<Exercise>()

    fun hasMac(mac: String): Boolean {
        Logger2.log(EntityKind.Machine, 1)
        if (sensors != null && !sensors!!.isEmpty()) {
            return sensors!!.filter { mac.equals(it.mac) }.any()
        }
        return false
    }

    enum class Type {
        reps_only, tag_only, info_only;
    }

    val machineType: Type
        get() {
            Logger2.log(EntityKind.Machine, 2)
            // A null type defaults to reps_only, and valueOf throws IllegalArgumentException for a
            // string matching no constant.
            if (type != null) return Type.valueOf(type!!) else return Type.reps_only
        }
}

package sonymobile.com.hardwareparser.model

/**
 * A sensor of a machine, as the server lists it.
 */
class Sensor {
    var mac: String? = null
}

/*
 * Converts nullable Health Connect unit values to Float in meters, kilocalories and kilograms,
 * with null turned into 0f so callers can always pass the result on.
 */
package de.gartenex.healthconnect

import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Length
import androidx.health.connect.client.units.Mass

fun measurementToFloat(measurement: Length?): Float {
    if (measurement == null) return 0f
    return when (val value = measurement.inMeters) {
        0.0 -> 0f
        else -> value.toFloat()
    }
}

fun energyToFloat(energy: Energy?): Float {
    if (energy == null) return 0f
    return when (val value = energy.inKilocalories) {
        0.0 -> 0f
        else -> value.toFloat()
    }
}

fun massToFloat(mass: Mass?): Float {
    if (mass == null) return 0f
    return when (val value = mass.inKilograms) {
        0.0 -> 0f
        else -> value.toFloat()
    }
}

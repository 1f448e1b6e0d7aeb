package de.gartenex.healthconnect

import y3.b_2
import y3.d_2
import y3.q_2

/**
 * A missing value and a zero value both give 0f, so callers cannot tell them apart. Converting to
 * Float can lose precision.
 */
fun measurementToFloat(measurement: b_2?): Float {
    if (measurement == null) return 0f
    return when (val value = measurement.k()) {
        0.0 -> 0f
        else -> value.toFloat()
    }
}

fun energyToFloat(energy: d_2?): Float {
    if (energy == null) return 0f
    return when (val value = energy.b()) {
        0.0 -> 0f
        else -> value.toFloat()
    }
}

fun massToFloat(mass: q_2?): Float {
    if (mass == null) return 0f
    return when (val value = mass.b()) {
        0.0 -> 0f
        else -> value.toFloat()
    }
}

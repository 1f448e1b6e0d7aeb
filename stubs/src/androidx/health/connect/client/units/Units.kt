// Stand-in for Health Connect's units (see HealthConnectClient.kt).
package androidx.health.connect.client.units

/**
 * The library's units also convert to and from other units, such as miles, which these stubs omit.
 */
class Length private constructor(val inMeters: Double) {
    val inKilometers: Double get() = inMeters / 1000.0

    companion object {
        @JvmStatic
        fun meters(value: Double): Length = Length(value)
    }
}

class Energy private constructor(val inKilocalories: Double) {
    val inCalories: Double get() = inKilocalories * 1000.0

    companion object {
        @JvmStatic
        fun kilocalories(value: Double): Energy = Energy(value)
    }
}

class Velocity private constructor(val inMetersPerSecond: Double) {
    val inKilometersPerHour: Double get() = inMetersPerSecond * 3.6

    companion object {
        @JvmStatic
        fun metersPerSecond(value: Double): Velocity = Velocity(value)
    }
}

class Mass private constructor(val inKilograms: Double) {
    companion object {
        @JvmStatic
        fun kilograms(value: Double): Mass = Mass(value)
    }
}

/*
 * Keeps the latest known value of each device field as a string and merges each parsed payload
 * into it. update reads through ParsedPayload's ...Or helpers, which give back the current value
 * when the payload type differs or the key is absent. So a payload only overwrites the fields it
 * actually carries.
 */
package ble

class ActivityData {

    private var deviceName: String? = null
    private var batteryLevel: String? = null

    private var step: String? = null
    private var goal: String? = null

    private var calories: String? = null
    private var caloriesBackup: String? = null

    private var distance: String? = null
    private var distanceBackup: String? = null

    fun update(entry: ParsedPayload?) {
        // A null payload leaves every field unchanged, as when WearableDevice has no reader yet.
        entry ?: return

        deviceName = entry.getStringOr(deviceName, 0x3e, "deviceName")
        batteryLevel = entry.getStringOr(batteryLevel, 0x13, "batteryLevel")

        val dic = entry.getDicMap(0x51)
        step = entry.getMapStringOr(step, dic, "step")
        goal = entry.getMapStringOr(goal, dic, "goal")

        calories = entry.getMapStringOr(calories, dic, "calories")
        caloriesBackup = entry.getMapStringOr(caloriesBackup, dic, "calories")

        distance = entry.getMapStringOr(distance, dic, "distance")
        distanceBackup = entry.getMapStringOr(distanceBackup, dic, "distance")

        // read but not kept
        entry.getDicList(0x55)
    }
}

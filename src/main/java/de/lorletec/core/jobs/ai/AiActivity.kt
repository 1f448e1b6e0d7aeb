/*
 * Holds one day's calorie and macronutrient totals, or one history entry inside such a day, as a
 * mutable model that can travel through a Parcel. fromActivity builds a day from a DailyCalories
 * record: it copies the nutrition data, derives the remaining calories and turns the history
 * entries into child items, newest first, which point back to the day through parent. Parcelling
 * carries only the twelve integer fields, so the read order in createFromParcel and in the Parcel
 * constructor must match the write order in writeToParcel.
 */
package de.lorletec.core.jobs.ai

import android.os.Parcel
import android.os.Parcelable
import de.lorletec.api.modelnoproguard.activity.CaloriesData
import de.lorletec.api.modelnoproguard.activity.CaloriesHistory
import de.lorletec.api.modelnoproguard.activity.DailyCalories
import app.util.toMutableListCopy
import app.util.startOfDay
import java.util.Date
import kotlin.math.roundToInt

class AiActivity(
        var date: Date? = null,
        var name: String? = null,
        var comment: String? = null,
        var label: String? = null,
        var sourceId: String? = null,
        var targetId: String? = null,
        var calories: Int = 0,
        var carbs: Int = 0,
        var fat: Int = 0,
        var fiber: Int = 0,
        var protein: Int = 0,
        var archived: Boolean = false,
        var favorite: Boolean = false,
        var primary: Boolean = false,
        var fixed: Boolean = false,
        var flagged: Boolean = false,
        var synced: Boolean = false,
        var visible: Boolean = true,
        var items: MutableList<AiActivity>? = null,

        var parent: AiActivity? = null,

        var duration: Int = 0,
        var exerciseCalories: Int = 0,

        var remainingCalories: Int = 0,
        var targetCalories: Int = 0,

        var sugar: Int = 0,
        var sodium: Int = 0,
        var cholesterol: Int = 0

) : Parcelable {

    /**
     * Both null and an empty comment count as no comment.
     */
    fun hasComment(): Boolean {
        return (comment?.length ?: 0) > 0
    }

    fun clearComment() {
        this.comment = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "created=$date, calories=$calories, carb=$carbs, fats=$fat, proteins=$protein"
    }

    /**
     * Only the integer counters are written; date, texts, ids, flags, items and parent come back
     * with their constructor defaults after a round trip, so visible is true again and items is
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(remainingCalories)
            writeInt(targetCalories)
            writeInt(sugar)
            writeInt(sodium)
            writeInt(cholesterol)

            writeInt(carbs)
            writeInt(protein)
            writeInt(fat)
            writeInt(fiber)

            writeInt(duration)
            writeInt(exerciseCalories)

            writeInt(calories)
        }
    }

    /**
     * A null data object sets all six fields to 0, while sugar, sodium, cholesterol,
     * targetCalories and remainingCalories keep their values.
     */
    fun applyNutritionData(data: CaloriesData?) {
        this.carbs = (data?.carbohydrate).roundToIntOrZero()
        this.protein = (data?.protein).roundToIntOrZero()
        this.fat = (data?.fat).roundToIntOrZero()
        this.fiber = (data?.fiber).roundToIntOrZero()
        this.exerciseCalories = (data?.exercise_calories).roundToIntOrZero()
        this.calories = (data?.calories).roundToIntOrZero()
    }

    companion object CREATOR : Parcelable.Creator<AiActivity> {

        /**
         * Sorts in descending date order; because compareValues ranks null below any date and the
         * arguments are swapped, items without a date end up last.
         */
        class DateComparator : Comparator<AiActivity> {
            override fun compare(o1: AiActivity, o2: AiActivity): Int {
                return compareValues(o2.date, o1.date)
            }
        }

        /**
         * Reads in exactly the order writeToParcel writes, starting with remainingCalories;
         * changing either side alone shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): AiActivity {
            return AiActivity(
                    remainingCalories = parcel.readInt(),
                    targetCalories = parcel.readInt(),
                    sugar = parcel.readInt(),
                    sodium = parcel.readInt(),
                    cholesterol = parcel.readInt(),
                    carbs = parcel.readInt(),
                    protein = parcel.readInt(),
                    fat = parcel.readInt(),
                    fiber = parcel.readInt(),
                    duration = parcel.readInt(),
                    exerciseCalories = parcel.readInt(),
                    calories = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AiActivity?> {
            return arrayOfNulls(size)
        }

        /**
         * Fiber is not taken from the entry, so it stays 0 on child items.
         */
        private fun fromEntry(entry: CaloriesHistory.HistoryEntry, parent: AiActivity?): AiActivity {
            return AiActivity(
                    primary = true,
                    comment = if (entry.hasMealTemplate()) {
                        entry.getMealTemplate()
                    } else {
                        null
                    },
                    parent = parent,
                    date = entry.date,
                    sourceId = entry.target._id,
                    targetId = entry.target.target,
                    // target info
                    archived = entry.isCalories,
                    name = entry.getTargetName(),
                    visible = entry.isNotWorkout,
                    // nutrition data
                    exerciseCalories = entry.exercise_calories.roundToIntOrZero(),
                    calories = entry.calories.roundToIntOrZero(),
                    carbs = entry.carbohydrate.roundToIntOrZero(),
                    fat = entry.fat.roundToIntOrZero(),
                    protein = entry.protein.roundToIntOrZero()
            )
        }

        fun fromActivity(act: DailyCalories): AiActivity {
            return AiActivity(
                    date = act.created.startOfDay()
            ).apply {
                applyNutritionData(act.calories_data)
                // With a target of 2000, calories of 1500 and exerciseCalories of 300, this gives
                // 2000 - 1500 + 300 = 800; a missing target counts as 0, and the targetCalories
                // field itself is not set here.
                remainingCalories = (act.calories_data?.target_calories).roundToIntOrZero() - calories + exerciseCalories
                if (!act.calories_data?.history.isNullOrEmpty()) {
                    // Entries for which isNotManualEdit is false are dropped before mapping, and
                    // each remaining child gets this day as its parent.
                    items = act.calories_data!!.history
                            .filter {
                                // filter out edited entries
                                it.isNotManualEdit
                            }
                            .map { e -> fromEntry(e, this) }
                            .toMutableListCopy()
                    // A list with fewer than two items is already in order, so sorting is skipped.
                    items?.apply {
                        if (size > 1) sortWith(DateComparator())
                    }
                }
            }
        }

        // rounds a nutrition value, treating null, zero and unroundable values as 0
        private fun Float?.roundToIntOrZero(): Int {
            if (this == null || this == 0f) return 0
            // roundToInt throws for NaN, which is caught and turned into 0; ordinary values round
            // to the nearest integer, so 12.5f gives 13.
            return try {
                roundToInt()
            } catch (e: Exception) {
                0
            }
        }
    }

    /**
     * Mirrors createFromParcel with the same field order, so that both ways of reading a Parcel
     * give the same object.
     */
    constructor(parcel: Parcel) : this(
            remainingCalories = parcel.readInt(),
            targetCalories = parcel.readInt(),
            sugar = parcel.readInt(),
            sodium = parcel.readInt(),
            cholesterol = parcel.readInt(),
            carbs = parcel.readInt(),
            protein = parcel.readInt(),
            fat = parcel.readInt(),
            fiber = parcel.readInt(),
            duration = parcel.readInt(),
            exerciseCalories = parcel.readInt(),
            calories = parcel.readInt()
    )
}

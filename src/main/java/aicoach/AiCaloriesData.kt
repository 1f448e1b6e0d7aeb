package aicoach

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class AiCaloriesData(private val type: Int = 0) : ViewModel() {

    private var calories: Int = 0
    private var bmr: Int = 0
    private var exerciseCalories: Int = 0
    private var carbohydrate: Int = 0
    private var protein: Int = 0
    private var fat: Int = 0
    private var fiber: Int = 0

    private var name: String? = null
    private var targetCalories: Int = 0
    private var mealTemplate: String? = null

    /**
     * Only types 1 to 4 have a flag, so the default 0 and types 5 and 6 leave all four false.
     */
    val type1: Boolean get() = type == 1
    val type2: Boolean get() = type == 2
    val type3: Boolean get() = type == 3
    val type4: Boolean get() = type == 4

    private var liveData = MutableLiveData<AiCaloriesData>()

    // Re-registers the observer after clearing the current value
    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<in AiCaloriesData?>) {
        liveData.removeObserver(observer)
        liveData.setValue(null)
        liveData.observe(lifecycleOwner, observer)
    }

    fun setCalories(value: Int) {
        calories = value
    }

    fun setExerciseCalories(value: Int) {
        exerciseCalories = value
    }

    fun setCarbohydrate(value: Int) {
        carbohydrate = value
    }

    fun setFat(value: Int) {
        fat = value
    }

    fun setFiber(value: Int) {
        fiber = value
    }

    fun setProtein(value: Int) {
        protein = value
    }

    fun setTargetCalories(value: Int) {
        targetCalories = value
    }

    fun setBmr(value: Int) {
        bmr = value
    }

    fun setName(value: String?) {
        name = value
    }

    fun setMealTemplate(value: String?) {
        mealTemplate = value
    }

    fun getCalories() = calories
    fun getBmr() = bmr
    fun getExerciseCalories() = exerciseCalories
    fun getCarbohydrate() = carbohydrate
    fun getFat() = fat
    fun getFiber() = fiber
    fun getProtein() = protein
    fun getTargetCalories() = targetCalories
    fun getName() = name
    fun getMealTemplate() = mealTemplate
    fun getType() = type

    fun update(newData: AiCaloriesData) {
        liveData.postValue(newData)
    }

    /**
     * Name, meal template and type are not checked, so data holding only a name still counts as
     * empty.
     */
    fun isEmpty() = targetCalories == 0 && bmr == 0 && exerciseCalories == 0 && calories == 0 && carbohydrate == 0
            && protein == 0 && fat == 0 && fiber == 0

    override fun toString(): String {
        // Only the type is printed; the nutrient values are left out.
        return "AiCaloriesFragmentsData type=$type"
    }

    companion object {
        /**
         * Each constant is one shared instance, so values set on it are seen by every user of that
         * constant.
         */
        val TYPE_ONE = AiCaloriesData(1)
        val TYPE_TWO = AiCaloriesData(2)
        val TYPE_THREE = AiCaloriesData(3)
        val TYPE_FOUR = AiCaloriesData(4)
        val TYPE_FIVE = AiCaloriesData(5)
        val TYPE_SIX = AiCaloriesData(6)

        /**
         * The value published when the coach data is reset (status change, professional switch);
         * its type 4 makes the home screen and the coach block reload.
         */
        fun defaultValue(): AiCaloriesData = TYPE_FOUR

        /** Published after a meal is added, changed or deleted: the home blocks reload as on a reset. */
        fun caloriesChanged(): AiCaloriesData = TYPE_FOUR

        /** A new entry of its own (type 0) for values the member enters, not one of the shared constants. */
        fun create(): AiCaloriesData = AiCaloriesData()
    }
}

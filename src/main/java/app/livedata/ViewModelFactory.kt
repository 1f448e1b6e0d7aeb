package app.livedata

import androidx.lifecycle.t0_2

/**
 * Implementations decide how each class is built, and the result is typed as requested.
 */
interface ViewModelFactory {

    /**
     * Produces a View Model of the given class.
     */
    fun <T : t0_2> create(modelClass: Class<T>): T

}

package app.livedata

import androidx.lifecycle.ViewModel

/**
 * Implementations decide how each class is built, and the result is typed as requested.
 */
interface ViewModelFactory {

    /**
     * Produces a View Model of the given class.
     */
    fun <T : ViewModel> create(modelClass: Class<T>): T

}

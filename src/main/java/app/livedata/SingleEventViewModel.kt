package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * Used to intent a liveData to be consumed only once by an observer.
 * The capture can be applied depending on the observer conditions.
 *
 * @see ChangeObserver
 */
@Deprecated("Use of external view model linked to an activity.")
open class SingleEventViewModel<T> : ViewModel() {

    /**
     * One holder is shared by every observer registered through this model.
     */
    private val events = ObservableEvent<T>()

    /**
     * Registers the given [observer] to the given [lifecycleOwner]. This captures only one event from this Observer.
     */
    fun observe(lifecycleOwner: LifecycleOwner, observer: ChangeObserver<T>) {
        // Each call adds another observer, and all of them see the same pending event.
        events.observeOnce(lifecycleOwner, observer)
    }

    /**
     * Provide the given [event] as a new event from this Observable. The event will be deployed until it is intended to an Observer.
     */
    fun publish(event: T) {
        // If T is nullable, a published null reaches no observer, because dispatchOnce skips null.
        events.postValue(event)
    }

}

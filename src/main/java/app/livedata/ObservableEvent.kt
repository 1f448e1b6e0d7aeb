package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * A LiveData event, which can be consumed only once.
 * [observeOnce] will consume an event once if bound to an observer.
 *
 * If the observer has some conditions to bind to this event, it can be done by returning a boolean value to the given function.
 * If the value returned by the observer is false, the event will be kept in the cache. Thus, it can be captured by
 * another observer.
 */
class ObservableEvent<T> : MutableLiveData<T>() {

    /**
     * Each observer is wrapped in dispatchOnce, so null values never reach it and a true result
     * calls o(null).
     */
    fun observeOnce(owner: LifecycleOwner, observer: ChangeObserver<in T>) {
        // The cast to T inside dispatchOnce is unchecked.
        super.observe(owner) { dispatchOnce(observer, it) }
    }

    /**
     * Use this function to help intercepting an event only once. Once intercepted, the event will be consumed and will
     * not be intercepted again by any other observer.
     *
     * @see SingleEventViewModel
     */
    private fun dispatchOnce(observer: ChangeObserver<in T>, value: Any?) {
        // This will consume the event. The event is considered to be sent to the intended observer
        // only if the observer returns true. Otherwise, next observer will possibly catch the event.
        if (value != null && observer.onChanged(value as T)) setValue(null)
    }

}

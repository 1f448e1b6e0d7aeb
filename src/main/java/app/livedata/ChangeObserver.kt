package app.livedata

/**
 * This interface allows compatibility with [ObservableEvent] in order to consume an event only once.
 * If the observer returns true, the event will be revoked.
 * If returns false, the event will be kept as is, kept calling it next time another observer tries to capture the same
 * event.
 *
 * @see SingleEventViewModel
 */
interface ChangeObserver<T> {

    /** Called when an event is captured. Use this function to define a callback or to catch an event. Returns the
     *  validity of the event for this observer.
     */
    fun onChanged(eventData: T): Boolean

}

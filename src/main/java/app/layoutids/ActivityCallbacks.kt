package app.layoutids

/**
 * Optionally implemented by the activity a [BasePresenter] is bound to.
 */
interface ActivityCallbacks {

    /**
     * Presenters reach these through BasePresenter.callbacks, which is null unless the activity
     * implements this.
     */
    fun onReady()

    fun onEvent(event: Any)

}

package app.layoutids

import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import app.util.showShortToast
import app.util.showToastOnUiThread as showShortToastOnActivity

/**
 * Base [Presenter] bound to an activity.
 */
abstract class BasePresenter(val activity: ComponentActivity) :
    Presenter {

    /**
     * This is null when the activity does not implement ActivityCallbacks, so every use needs a
     * safe call.
     */
    protected val callbacks = activity as? ActivityCallbacks

    override fun onResume() {
        // override this one to implement some resume logic
    }

    fun showMessageRes(@StringRes res: Int) = showShortToast(activity, res)

    fun showMessage(message: String) = showShortToastOnActivity(activity, message)

    /**
     * The event may be null here, unlike in ActivityCallbacks.onEvent, so check it before
     * forwarding.
     */
    override fun onEvent(event: Any?) {
        // override this one to react on some event
    }

}

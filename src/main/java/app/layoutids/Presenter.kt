package app.layoutids

import android.view.LayoutInflater
import c5.a_2

interface Presenter {

    fun inflate2(inflater: LayoutInflater) : a_2

    fun onResume()

    fun onEvent(event: Any?)

    /**
     * BasePresenter does not implement this, so every concrete presenter must.
     */
    fun onDestroy()
}

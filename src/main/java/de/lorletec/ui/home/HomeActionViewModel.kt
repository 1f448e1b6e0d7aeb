/*
 * Carries HomeCommand values between screens over two LiveData channels. Activities observe one
 * channel and all other lifecycle owners observe the other. post writes to the activity channel
 * and postFlag to the other. send picks the activity channel only when it has an active observer.
 */
package de.lorletec.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/**
 * ViewModel to send commands to fragments and or listen for commands in activities.
 */
class HomeActionViewModel : ViewModel() {

    private val activityCommands = MutableLiveData<HomeCommand>()
    private val fragmentCommands = MutableLiveData<HomeCommand>()

    fun observe(
        lifecycleOwner: LifecycleOwner, observer: Observer<HomeCommand>
    ) {
        // Removing the observer first stops a repeat observe call from adding a second
        // registration, or from throwing when the owner changes.
        if (lifecycleOwner is ComponentActivity) {
            activityCommands.removeObserver(observer)
            activityCommands.observe(lifecycleOwner, observer)
        } else {
            fragmentCommands.removeObserver(observer)
            fragmentCommands.observe(lifecycleOwner, observer)
        }
    }

    fun post(command: HomeAction, payload: Any? = null) {
        // postValue delivers on the main thread, and if several posts land before dispatch, only
        // the last one arrives.
        activityCommands.postValue(HomeCommand(command, payload))
    }

    fun postFlag(command: HomeAction, payload: Boolean? = null) {
        fragmentCommands.postValue(HomeCommand(command, payload))
    }

    fun send(command: HomeAction) {
        // With no started activity observer, the command goes to the fragment channel instead, so
        // it is not dropped.
        if (activityCommands.hasActiveObservers()) {
            post(command)
        } else {
            postFlag(command)
        }
    }
}

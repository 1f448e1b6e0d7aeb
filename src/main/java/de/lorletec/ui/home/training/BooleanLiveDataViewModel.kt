/*
 * Turns a Boolean LiveData into a lifecycle-bound signal: signal() stores true, and each observer
 * added through observe() is called with true.
 */
package de.lorletec.ui.home.training

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class BooleanLiveDataViewModel : ViewModel() {
    private val liveData = MutableLiveData<Boolean>()


    fun observe(lifecycleOwner: LifecycleOwner, observer: (Boolean) -> Unit) {
        liveData.observe(
            lifecycleOwner,
            Observer<Boolean> { invokeWithTrue(observer, it) }
        )
    }

    /**
     * Drops the emitted value and always passes true on.
     */
    private fun invokeWithTrue(doInvoke: (Boolean) -> Unit, ignoreMe: Boolean) {
        doInvoke(true)
    }


    fun signal() {
        liveData.value = true
    }
}

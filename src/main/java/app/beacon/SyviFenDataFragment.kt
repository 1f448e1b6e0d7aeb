package app.beacon

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import app.layoutids.BasePresenter
import ble.ActivityData
import de.syviFen.databinding.SyviFenDataBinding

/**
 * tracker data view
 */
class SyviFenDataFragment(activity: ComponentActivity) : BasePresenter(activity) {
    /**
     * Set in inflate2; it must run before anything reads the binding.
     */
    private lateinit var binding: SyviFenDataBinding

    override fun inflate2(layoutInflater: LayoutInflater): ViewBinding {
        binding = SyviFenDataBinding.inflate(layoutInflater)
        return binding
    }

    override fun onEvent(eventData: Any?) {
        // Unchecked cast: any payload that is null or not an ActivityData throws here.
        val data = eventData as ActivityData
    }

    override fun onDestroy() {
    }
}

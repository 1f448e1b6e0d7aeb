package de.lorletec.ui.home.community

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import de.lorletec.ui.search.FilterModel

/**
 * Each update fills one field and leaves the other null. Observers tell which kind changed by
 * which field is set, and they receive a null value after observe() clears it.
 */
class CommunityViewModel : ViewModel() {

    private val data = MutableLiveData<CommunityFragmentsData>()

    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<CommunityFragmentsData>) {
        // make sure the observer isn't registered twice
        data.removeObserver(observer)
        // clear the last value so the new observer doesn't get a stale one
        data.value = null
        data.observe(lifecycleOwner, observer)
    }

    fun applyFilter(filter: FilterModel) {
        data.postValue(CommunityFragmentsData(filter = filter))
    }

    fun selectTimeline(timelineIndex: Int) {
        data.postValue(CommunityFragmentsData(timelineIndex = timelineIndex))
    }

    data class CommunityFragmentsData(
            val timelineIndex: Int? = null,
            val filter: FilterModel? = null
    )
}

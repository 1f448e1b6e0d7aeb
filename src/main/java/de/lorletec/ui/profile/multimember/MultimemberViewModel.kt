/*
 * Holds the member last passed to setMember as LiveData, which MultimemberActivity observes and
 * upserts into its list.
 */
package de.lorletec.ui.profile.multimember

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model4.UserProfile2

class MultimemberViewModel : ViewModel() {

    val members = MutableLiveData<UserProfile2?>()

    fun setMember(
        member: UserProfile2?,
    ) {
        members.value = member
    }
}

package de.lorletec.ui.home

import app.callback.Pausable
import app.config2.ActionCallback

/**
 * What the home page does for the main screen beyond [HomeLifecycle]; HomeFragment implements it.
 * The short names of HomeLifecycle, Pausable and ActionCallback point at these members.
 */
interface HomeCallbacks : HomeLifecycle, Pausable, ActionCallback {
    fun refreshAiComingSoon()
    fun refreshProfessionals()
    fun updateBodycheck()
    fun reloadAds()
    fun openCheckinSummary()
    fun onResumeReload()
    fun startLoading()
    fun onMembershipChanged()
    fun openMembership()
    fun updateFnSubscriptionContent()

    override fun onStop3() = onMembershipChanged()
    override fun onDestroy2() = openMembership()
    override fun onStart2() = onResumeReload()
    override fun pause() = reloadAds()
    override fun onComplete() = updateFnSubscriptionContent()
}

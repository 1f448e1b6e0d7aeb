/*
 * Settings page of the profile editor that edits gender, studio, country, birth date and username
 * on the page's profile and refreshes the matching rows. Changes reach the account email and
 * password screens and the professional flag only as commands on the activity-scoped
 * ProfileEditViewModel. On save, addSaveJobs turns the differences against originalProfile into at
 * most one ProfileUpdateJob. finishWithResult offers an app restart when the username changed.
 * Event-bus results and onStart re-copy session data, such as the studio and the email, into the
 * page.
 */
package de.lorletec.ui.profile.edit

import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.cache2.CacheManager
import app.config.Country2
import javax.inject.Provider
import app.eventindex.BooleanConstants
import app.feed.ServiceUrls
import app.feed.ValidationUtils
import app.health.ProfileField
import app.health.ProfileItem
import app.model3.Gender
import app.nav.AuthDataStore
import app.picker2.SublimeDatePickerFragment
import app.popup.PopupMenuHelper
import app.query.ProfileRequest
import app.util2.AppUtils
import app.util2.Equality
import app.util2.TimeFormat
import com.google.gson.Gson
import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.ui.dialog.ConfirmationDialogFragment
import de.lorletec.ui.profile.SelectPoiActivity
import app.profile.edit.ProfileEditFields
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import search.DayTab
import java.util.Calendar
import javax.inject.Inject

class SettingsFragment : ProfileEditBaseFragment() {

    @Inject
    lateinit var gson: Provider<Gson>

    @Inject
    lateinit var mCache: CacheManager

    @Inject
    lateinit var authDataStore: AuthDataStore

    @Inject
    lateinit var serviceUrls: ServiceUrls

    private val viewModel: ProfileEditViewModel by activityViewModels()

    /**
     * Stays 0 until onViewReady sets it, and is used as the date picker's color.
     */
    private var tintColor: Int = 0
    /**
     * Passed to SelectPoiActivity. It is set only by the country chooser.
     */
    private var selectedProject: String? = null
    /**
     * Set in onStop so that only a return to the page, and not the first start, triggers the email
     * check.
     */
    private var stoppedBefore: Boolean = false

    override fun getScreenName(): String {
        return "Profile Settings"
    }

    /**
     * Profile and basic changes are merged into one list, so they give a single job or none.
     */
    override fun addSaveJobs(patchJobs: MutableList<AuthenticatedJob<*>>) {
        val changes = ProfileUpdateJob.collectProfileChanges(originalProfile, profile, settings)
        val basicChanges = ProfileUpdateJob.collectBasicChanges(originalProfile, profile, false)
        if (!basicChanges.isNullOrEmpty()) {
            changes.addAll(basicChanges)
        }
        val job: ProfileUpdateJob? = if (!changes.isNullOrEmpty()) {
            ProfileUpdateJob.createIfChanged(changes, originalProfile.profileId, requestId)
        } else {
            null
        }

        // The job is marked only when UPDATE_TRANSLATIONS is on, a job exists and the username
        // differs from the original.
        if (BooleanConstants.UPDATE_TRANSLATIONS && job != null) {
            if (!Equality.equalStrings(originalProfile.username, profile.username)) {
                job.updateTranslations = true
            }
        }
        job?.let { patchJobs.add(it) }
    }

    override fun initAdapter() {
        // mCache is initialised before it is handed to ProfileEditFields.
        mCache.init(requireContext(), R.string.places_api_key)
        dataSource = ProfileEditFields(context, settings, gson, mCache, profile, userSession, authDataStore)
        // The page's profile is the stored copy; a studio picked elsewhere (home) is the session's.
        (dataSource as ProfileEditFields).copyProfileFields(settings.user as UserProfile)
    }

    override fun loadProfiles() {
        super.loadProfiles()
        profile.cachedProfile.load()
    }


    /**
     * If the username was changed, asks the user to restart the app.
     */
    override fun finishWithResult() {
        // Without a lastSource the dialog is skipped. Otherwise it appears only when lastSource
        // differs from the current username.
        val ls = lastSource
        if (ls != null && !Equality.equalStrings(ls, profile.username)) {
            ConfirmationDialogFragment.showAlertDialog(context,
                "",
                getString(R.string.please_restart),
                getString(R.string.restart),
                getString(R.string.cancel),
                null,
                { _, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> AppUtils.restartApp(context)
                        // Only the two buttons act. A dismissal without a button press leaves the
                        // page open.
                        DialogInterface.BUTTON_NEGATIVE -> notifyActivityDone()
                    }
                })
        } else {
            notifyActivityDone()
        }
    }


    override fun notifyActivityDone() {
        super.notifyActivityDone()

        // The command is sent only when the professional flag was not already saved and the
        // profile is now professional.
        if (!savedProfessionalFlag) {
            if (profile.isProfessional) {
                viewModel.sendCommand(ProfileField.is_professional)
            }
        }
    }


    override fun onResumeRefresh() {
        profile?.cachedProfile?.load()
    }


    override fun onItemClick(item: ProfileItem<Any>, position: Int, v: View, holder: RecyclerView.ViewHolder) {
        val type = item.type
        when (type) {
            ProfileField.gender -> {
                AppUtils.hideKeyboard(activity)
                val context = context
                // Each menu item uses a Gender description resource as its id, and
                // Gender.fromDescriptionResId maps the choice back.
                val items = Gender.values().map { DayTab(context, it.descriptionResId) }
                PopupMenuHelper.show(context, (holder as EditProfileAdapter.DropdownViewHolder).valueView, items) { menuItem ->
                    profile.gender = Gender.fromDescriptionResId(menuItem.itemId)
                    dataSource.notifyItemChanged(position)
                    false
                }
            }
            ProfileField.studio -> {
                AppUtils.hideKeyboard(activity)
                // The callback ignores its arguments and always re-copies the studio from the
                // session user.
                SelectPoiActivity.startForResult(activity, settings, selectedProject) { _, _ ->
                    refreshStudio()
                }
            }
            ProfileField.country -> {
                AppUtils.hideKeyboard(activity)
                mCache.getEnabledCountries {
                    showCountryChooser(it, position, holder as EditProfileAdapter.DropdownViewHolder)
                }
            }
            ProfileField.account_email,
            ProfileField.account_password -> viewModel.sendCommand(type)
            // The picker opens only when neither enableMagicline nor readOnlyBirthdate is set.
            // Otherwise a tap does nothing.
            ProfileField.birth_date -> if (!settings.getConfig().enableMagicline() && !settings.getConfig().readOnlyBirthdate()) {
                AppUtils.hideKeyboard(activity)
                // between 100 and 10 years ago
                val minDate = Calendar.getInstance().apply { add(Calendar.YEAR, -100) }
                val maxDate = Calendar.getInstance().apply { add(Calendar.YEAR, -10) }

                SublimeDatePickerFragment.newBuilder(childFragmentManager)
                    .setColor(tintColor)
                    .setSelectedDate(profile.birthDate)
                    .setMaxDate(maxDate)
                    .setMinDate(minDate)
                    .show { selectedDate ->
                        TimeFormat.clearHours(selectedDate)
                        // The comparison uses the date after TimeFormat.clearHours, and
                        // profile.birthDate, the row and the heart rate change only when the date
                        // differs.
                        if (selectedDate.time != profile.birthDate) {
                            profile.birthDate = selectedDate.time
                            dataSource.notifyItemChanged(position)
                            // Derived as 220 minus age, so an age of 35 gives 185.
                            profile.cachedProfile.trainingHeartRate = 220 - profile.age
                        }
                    }
            }
            else -> {}
        }
    }

    override fun validateInput(): Boolean {
        // Base validation runs first and short-circuits, so the username check only runs when it
        // passes.
        if (!super.validateInput()) return false

        // make sure the username matches the criteria
        val s = dataSource.getValue(ProfileItem<Any>(ProfileField.username)) as String
        return ValidationUtils.validateUsername(context, s)
    }

    override fun onDestroy() {
        dataSource?.onRefresh()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Copies the session email into the page's profile and refreshes only that row when the
        // two differ.
        if (stoppedBefore) {
            stoppedBefore = false
            // refresh the email field if the account email changed meanwhile
            if (dataSource.profile?.email != settings.user.email) {
                dataSource.profile?.email = settings.user.email
                dataSource.notifyFieldChanged(ProfileField.account_email)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        stoppedBefore = true
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateProfileSettingsEvent(event: ProfileRequest) {
        // Events for which checkActivity returns true are ignored.
        if (event.checkActivity(activity, requestId)) {
            return
        }
        refreshStudio()
    }

    override fun onViewReady() {
        val style = settings.getThemeStyle()
        // A themed style supplies the primary color, and otherwise the app's primary color
        // resource is used.
        tintColor = if (style.isThemed()) {
            style.getPrimaryColor()
        } else {
            ContextCompat.getColor(requireContext(), R.color.primary)
        }
    }

    fun syncCountries() {
        if (settings.getConfig().isCountryAllowed) {
            mCache.refreshCountries()
        }
    }

    private fun showCountryChooser(map: Map<String, Country2>?, position: Int, holder: EditProfileAdapter.DropdownViewHolder) {
        if (map.isNullOrEmpty()) {
            return
        }

        // Each item id is its Country2's hashCode, and the list is sorted by title.
        val dayTabs: List<DayTab> = map.values.map { DayTab(it.name, it.hashCode()) }
            .sortedBy { it.title }

        PopupMenuHelper.show(context, holder.valueView, dayTabs) { menuItem ->
            selectedProject = if (BooleanConstants.CUSTOM_APP) "" else "prj::80555e54-d9db-4e81-a62c-e5cd85687675"
            // If two countries share a hashCode, the first in the map's iteration order is taken.
            val country: Country2? = map.values.firstOrNull { it.hashCode() == menuItem.itemId }
            if (country != null) {
                profile.country = country.code
                selectedProject = country.projectId
                dataSource.notifyItemChanged(position)
                true
            } else {
                false
            }
        }
    }

    private fun refreshStudio() {
        (dataSource as ProfileEditFields)
            .copyProfileFields(
                settings.user as UserProfile,
            )
        // Only the studio row is redrawn, found through its field index.
        val position = dataSource.indexOfField(ProfileField.studio)
        dataSource.notifyItemChanged(position)
    }
}

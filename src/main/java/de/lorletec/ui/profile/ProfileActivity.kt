/*
 * Shows a user profile, either the signed-in user's own or another user's, and reacts to what the
 * user does on it. onCreate reads the profile from the intent and builds a ProfileView over the
 * pager. onStart then enqueues a ProfileSyncJob through loadProfileData. A ProfileHoursRequest
 * delivered to onProfileLoaded binds the data and starts a ProfileLoadJob, whose callback
 * applyLoadResult updates counts, fit points and appointments. Most callbacks read or change the
 * shared profileFragment, so setupPager must have run first. The flags profileLoaded, startLoaded
 * and restoring carry state from one call to the next.
 */
package de.lorletec.ui.profile

import app.profile.adapter.HomeStreamAdapter
import app.profile.adapter.StreamAdapter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import org.parceler.Parcels
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import app.bluetooth2.BluetoothStateManager
import com.google.android.material.appbar.AppBarLayout
import app.util2.ToolbarInsets
import app.util2.AppUtils
import app.util2.Equality
import app.util2.ViewTints
import de.aiFitness.R
import de.lorletec.core.api.interfaces.ActivityApi
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.db.model.CachedProfile
import de.lorletec.core.db.model.ServiceItem
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.activity.ReportJob
import de.lorletec.core.jobs.profile.ProfileActivityJob
import de.lorletec.core.jobs.profile.ProfileLoadJob
import de.lorletec.core.jobs.profile.ProfileRequestDeleteJob
import de.lorletec.core.jobs.profile.ProfileSyncJob
import de.lorletec.core.model.gyms.Service
import de.lorletec.core.model.user.Profile
import de.lorletec.databinding.ActivityProfileBinding
import de.lorletec.databinding.ActivityProfileListHeaderBinding
import de.lorletec.ui.ServiceDetailsActivity
import de.lorletec.ui.base.ProgressHost
import de.lorletec.ui.dialog.SimpleConfirmationDialogFragment
import de.lorletec.ui.gyms.GymDetailsActivity
import de.lorletec.ui.home.model.StreamItem
import de.lorletec.ui.image.PhotosActivity
import de.lorletec.ui.messages.ChatActivity
import de.lorletec.ui.profile.edit.main.EditProfileActivity
import de.lorletec.ui.videos.VideoActivity
import de.lorletec.ui.woym.WhatsOnYourMindFragment
import ui.profile.feed.ProfileMode
import javax.inject.Inject
import app.jobcache.JobStore
import app.feed.ServiceUrls
import app.model3.StreamType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import app.util2.PermissionUtils
import app.stream.StreamPresenter
import app.query.ProfileHoursRequest
import app.query.SettingsFlagsRequest
import app.query.StringListRequest
import app.country.ThemeManager
import livestreams.ui.ToolbarHelper
import app.util.ParcelableExtras
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.showShortToast

/**
 * Acts as the stream listener, post listener, progress host and stream host for the views it
 * creates, and passes itself to ProfileView as several of those roles.
 */
class ProfileActivity : BaseProfileActivity(), HomeStreamAdapter.StreamListener, WhatsOnYourMindFragment.PostListener, ProgressHost, StreamPresenter.StreamHost {

    /**
     * Applies only to the own profile. Without an active subscription the Bluetooth check-in flag is cleared
     * and BluetoothStateManager is warmed up.
     */
    private fun onSessionInvalid() {
        // Called from applyLoadResult only when a load result reports projectUpdated.
        if (isOwnProfile) {
            if (!settings.get().isSubscribed) {
                prefs.setBluetoothEnabled(false)
                BluetoothStateManager.warmUp()
            }
        }
    }

    /**
     * Unlike onSessionInvalid, the subscription check here runs for any profile, but only the own
     * profile is rebound from the settings user. It is reached from the poi selection callback,
     * from request code 214 with RESULT_OK and from the sticky server update event.
     */
    private fun refreshProfileView() {
        if (isOwnProfile) profileFragment?.updateProfile(settings.get().user as UserProfile, settings.get().getConfig().enableAppointment())
        if (!settings.get().isSubscribed) {
            prefs.setBluetoothEnabled(false)
            BluetoothStateManager.warmUp()
        }
    }

    /**
     * Read again from currentProfile() on every access, so the open and dial callbacks always use
     * the profile currently held.
     */
    private val profileData: CachedProfile
        get() = currentProfile().cachedProfile

    /**
     * Hides the progress that onProfileLoaded showed before it started the ProfileLoadJob.
     */
    private fun applyLoadResult(result: ProfileLoadJob.ProfileLoadResult) {
        hideProgress()
        var updated = false
        if (isOwnProfile) {
            if (result.projectUpdated) {
                onSessionInvalid()
            }
        } else {
            // For another user's profile, count changes are copied into userProfile and flagged.
            // For example, a result photoCount of 5 against a stored 3 sets photosCount to 5 and
            // userChanged to true.
            if (!Equality.objectsEqual(result.photoCount, userProfile.photosCount)) {
                result.userChanged = true
                userProfile.photosCount = result.photoCount
            }
            if (!Equality.objectsEqual(result.videoCount, userProfile.videosCount)) {
                result.userChanged = true
                userProfile.videosCount = result.videoCount
            }

            // A missing link anywhere in the settings chain counts as fit points disabled, and the
            // view is told only when the value actually flips.
            val enabled = result.settingsPoi?.deepestSubProject?.settings?.enableFitpoint ?: false
            if (!Equality.sameBoolean(enabled, userProfile.fitPointsEnabled)) {
                userProfile.fitPointsEnabled = enabled
                profileFragment?.updateFitPoints()
            }
        }
        // A full updateProfile runs when the project was updated, or when the appointment changed
        // (&& binds tighter than ||). The flag updated then stops a second, counters-only refresh
        // of the same result.
        profileFragment?.apply {
            if (result.projectUpdated || !isOwnProfile && result.appointmentChanged) {
                if (isOwnProfile) {
                    updateProfile(currentProfile(), settings.get().getConfig().enableAppointment())
                } else {
                    updateProfile(currentProfile(), result.appointmentChanged)
                }
                updated = true
            }
            // Example: another profile whose video count changed while projectUpdated and
            // appointmentChanged are both false reaches only this updateCounters call.
            if (result.userChanged && !updated) {
                updateCounters()
            }
        }
    }

    /**
     * pagerSetUp is set first. StreamItem.init runs before ProfileView is built, and the events
     * filter is handed over as the only tab header.
     */
    private fun setupPager() {
        pagerSetUp = true
        StreamItem.init(resources)

        val tabHeaders = ArrayList<View>()
        tabHeaders.add(binding.eventsFilter)
        profileFragment = ProfileView(this,
            configuration, currentProfile(), isOwnProfile, currentUserId,
            binding.scrollContent, binding.pager, actionListener, this, this, tabHeaders)
        // The start page is kept as pending so that restorePendingTab can switch to it once the
        // view knows that mode.
        profileFragment!!.setPendingMode(startPage)

        // Each back stack change calls restoreHeaderView, which acts only when the stack has
        // emptied.
        supportFragmentManager.addOnBackStackChangedListener { restoreHeaderView(this) }
    }

    /**
     * Expects profileFragment to be set, as setupPager does before it registers this listener.
     * Nothing happens while fragments remain on the back stack or while the view is in
     * MODE_MY_FEED. Swipe refresh is turned back on only if the header had been GONE.
     */
    fun restoreHeaderView(activity: ProfileActivity) {
        if (activity.supportFragmentManager.backStackEntryCount == 0 &&
            activity.profileFragment!!.mode != ProfileMode.MODE_MY_FEED) {
            if (activity.headerBinding.root.visibility == View.GONE) {
                activity.binding.swipeRefresh.setEnabled(true)
            }
            activity.profileFragment!!.setHeaderVisibility(View.VISIBLE)
            activity.headerBinding.root.setVisible()
        }
    }

    private fun setupRefreshAndAppBar() {
        val actionSize = AppUtils.getAttrDimension(this, R.attr.actionBarSize)
        // The refresh spinner runs from one action bar height to two below the top. For example,
        // an actionSize of 56 gives offsets 56 and 112.
        binding.swipeRefresh.setProgressViewOffset(true, actionSize, 2 * actionSize)

        // pull to refresh only while the app bar is fully expanded
        binding.appBar.addOnOffsetChangedListener(object : ToolbarInsets.AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: Int) {
                binding.swipeRefresh.setEnabled(state == 0)
            }
        })
        // Pulling to refresh goes through refreshProfile, the same path other callers use to force
        // a reload.
        binding.swipeRefresh.setOnRefreshListener { refreshProfile() }
    }

    /**
     * If ProfileView consumes the call as a back step, only the loading indicator is hidden.
     * Otherwise a forced reload is enqueued and the visible tabs are refreshed.
     */
    override fun refreshProfile() {
        val v = profileFragment

        if (v == null) {
            // do nothing, view is not initialized yet
            return
        }
        if (v.handleBack()) {
            hideLoading()
        } else {
            refreshRequested = true
            loadProfileData(true)
            // be sure the active tabs are refreshed
            profileFragment?.refreshTabs()
        }
    }

    /**
     * The returned data and result code are not read. Any return from poi selection just rebinds
     * the profile from settings.
     */
    private fun onSelectPoiResult(activity: ProfileActivity, data: Intent, result: Int) {
        activity.refreshProfileView()
    }

    /**
     * bind profile to UI
     */
    private fun bindProfile() {
        // Binds from the settings user, so it reflects the own profile. It is used after editing
        // and for request code 220.
        profileFragment?.updateProfile(settings.get().user as UserProfile, settings.get().getConfig().enableAppointment())
    }

    private fun onProfileResult(activity: ProfileActivity, res: ProfileLoadJob.ProfileLoadResult) {
        activity.applyLoadResult(res)
    }

    /**
     * permission to make a call
     */
    private val callPermissions = arrayOf<String>(Manifest.permission.CALL_PHONE)
    /**
     * Matched against requestCode in onRequestPermissionsResult to recognise the call permission
     * answer.
     */
    private val permissionRequestCode = 1
    /**
     * Set in onRestoreInstanceState. The next onActivityResult clears it and recreates the
     * activity instead of handling the result.
     */
    private var restoring = false
    /**
     * Set by the first full ProfileHoursRequest. After that, loadProfileData asks only for poi as
     * related data unless isPro is set.
     */
    private var profileLoaded = false

    /**
     * Bound in inflateBinding from the header_main_root view inside the collapsing toolbar, not
     * inflated separately.
     */
    private lateinit var headerBinding: ActivityProfileListHeaderBinding
    private lateinit var sessionHelper: ToolbarHelper

    /**
     * Read from EXTRA_HIDE_EDIT in loadProfileFromIntent, and used only to hide the edit menu item
     * on the own profile.
     */
    private var hideEdit = false
    /**
     * Makes onStart load the profile only once for each activity instance, even across later stops
     * and starts.
     */
    private var startLoaded = false
    private var pagerSetUp = false
    private var refreshRequested = false

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityProfileBinding {
        // binding and progressBar are assigned here, before the base class gets the binding back,
        // so getLoadingView and getProgressBar can return the bar from then on.
        binding = ActivityProfileBinding.inflate(layoutInflater)
        progressBar = binding.progressBar
        headerBinding = ActivityProfileListHeaderBinding.bind(binding.collapsingToolbar.findViewById<View>(R.id.header_main_root)!!)
        return binding
    }

    override fun getContentGroup(): ViewGroup = binding.root
    val commentView: View get() = binding.commentView
    override fun getContainerView(): ViewGroup? = getContentContainer()
    override fun getLoadingView(): View? = progressBar
    override fun getProgressBar(): ProgressBar? = progressBar

    /**
     * Loading visibility and progress share the same bar through showProgress.
     */
    override fun setLoadingVisible(visible: Boolean) = showProgress(visible)

    /** The profile feed page reports here when a load starts (true) and ends (false). */
    fun onSectionChanged(loading: Boolean) = setLoadingVisible(loading)

    override fun getScreenName(): String = "Profile Details"
    override fun getMenuResId(): Int = R.menu.menu_profile

    override fun onPostSetup() {
        // Theming is applied only when the theme manager is enabled, while the swipe refresh tint
        // is always applied.
        if (configuration.isEnabled) configuration.applyToActivity(this, binding.root)
        settings.get().themeStyle.applyBaseTint(binding?.swipeRefresh)
    }

    /**
     * callback. when user is selecting his default poi
     */
    override fun selectPoi(forHomeTab: Boolean) {
        // The own profile opens poi selection and rebinds on return. Another user's profile opens
        // that user's gym details instead.
        if (isOwnProfile) {
            SelectPoiActivity.startForResult(this, settings.get(), null) { data, result ->
                onSelectPoiResult(this, data, result)
            }
            return
        }
        openGymDetails(false)
    }

    /**
     * callback. we are changing the mode (PHOTO, VIDEOS, ...)
     */
    override fun onModeChanged(mode: ProfileMode) {
        // The events filter header is shown only for MODE_EVENTS and is gone in every other mode.
        binding.eventsFilter.setVisibleOrGone(mode === ProfileMode.MODE_EVENTS)
    }

    /**
     * callback. click on one of the stream items
     */
    override fun onImageClick(v: View, imageView: ImageView, item: StreamItem) {
        // Service items open service details using their mSource as a Service. All other items go
        // to bindStreamItem with the shared action listener.
        if (item.profilePageType === ProfileMode.MODE_SERVICES) {
            val st = item.mSource as Service
            ServiceDetailsActivity.start(this, ServiceItem(st))
        } else {
            bindStreamItem(item, imageView, actionListener)
        }
    }

    override fun openTrainers() {
        ProfilesActivity.startWithStrategy(this, profileId, ProfilesActivity.ListStrategy.TRAIN2GETHER)
    }

    override fun restorePendingTab() {
        val startPage = startPage
        val f = profileFragment
        // Pending state is cleared only after a successful jump. If indexOfMode returns a negative
        // value, the start page stays pending for a later call.
        if (startPage != null && f != null) {
            val pagerPosition = f.indexOfMode(startPage)
            if (pagerPosition >= 0) {
                // Jumping to the pending tab also collapses the app bar so that the tab content is
                // in view.
                binding.pager.setCurrentItem(pagerPosition)
                binding.appBar.setExpanded(false)
                this.startPage = null
                f.setPendingMode(null)
            }
        }
    }

    override fun loadProfileFromIntent(): Boolean {
        // Read before the base class parses the rest of the intent, so hideEdit is set whatever
        // that returns.
        hideEdit = intent.getBooleanExtra("EXTRA_HIDE_EDIT", false)
        return super.loadProfileFromIntent()
    }

    override fun onProfileLoaded(event: ProfileHoursRequest) {
        // This event comes in two forms. With flagEnabled set, only the approval badge and hours
        // are updated; without it, the whole profile is bound.
        if (event.flagEnabled != null) {
            profileFragment?.apply {
                val e = event.flagEnabled!!
                setApprovedVisible(e)
                setHours(event.hours)
            }
        } else {
            // we remember the we already have data
            profileLoaded = true
            // bind data
            if (!isOwnProfile) {
                // For another user's profile, userProfile is rebuilt from the event data and the
                // title follows its name. The own profile keeps the user from settings.
                userProfile = UserProfile(event.value2)
                setTitle(userProfile.name)
            }
            val checkHealth: Boolean
            val shareData: Boolean
            // The health check flag comes from config and data sharing is on, but only for the own
            // profile. Both are false for anyone else.
            if (isOwnProfile) {
                checkHealth = settings.get().getConfig().enableHC()
                shareData = true
            } else {
                checkHealth = false
                shareData = false
            }
            // Progress shown here is hidden in applyLoadResult when the job calls back through
            // onProfileResult.
            showProgress()
            ProfileLoadJob(this)
                    .withLoadCounts(true)
                    .withPoiRef(event.value2?.poi)
                    .withProfile(isOwnProfile, userProfile, currentProfile().subProject, currentProfile().project, checkHealth, shareData)
                    .withUserId(profileId)
                    .runWithCallback { b -> onProfileResult(this, b) }

            // The view is bound at once with the event data. Another user's profile starts with
            // appointments off until a load result reports appointmentChanged.
            profileFragment?.apply {
                setProfileData(event.value2)

                if (isOwnProfile) {
                    updateProfile(currentProfile(), settings.get().getConfig().enableAppointment())
                } else updateProfile(currentProfile(), false)
            }
        }
    }

    /**
     * callback. click on gym address -> open gym details
     */
    override fun openGymDetails(renewal: Boolean) {
        // Does nothing when the cached profile has no poi id or an empty one.
        val id = profileData.poiId
        if (id != null && id.length > 0) {
            GymDetailsActivity.startWithPoi(this, profileData.poi as de.lorletec.core.model.gyms.Poi?)
        }
    }

    /**
     * The mail and web link actions below pass the matching profileData field to ServiceUrls
     * unchanged.
     */
    override fun openMailApp() {
        ServiceUrls.sendEmail(this, profileData.email)
    }

    override fun openFacebookPage() {
        ServiceUrls.openWebsite(this, profileData.facebookUrl)
    }

    override fun openWebsiteUrl() {
        ServiceUrls.openWebsite(this, profileData.websiteUrl)
    }

    override fun openInstagramPage() {
        ServiceUrls.openWebsite(this, profileData.instagramUrl)
    }

    override fun dialPhone() {
        // There are three paths. With the permission granted, the call starts. When a rationale
        // should be shown, a dialog comes first. Otherwise the system request is made directly.
        if (PermissionUtils.hasPermissions(this, *callPermissions)) {
            callProfilePhone()
        } else if (PermissionUtils.shouldShowRationale(this, *callPermissions)) {
            // show an explanation to the user
            AlertDialog.Builder(this, R.style.DefaultAlertDialogTheme)
                    .setMessage(R.string.permission_call_general)
                    .setPositiveButton(R.string.button_permission_allow) { the, which -> onCallPermissionAllowed(this@ProfileActivity, the, which) }
                    .setNegativeButton(R.string.button_permission_deny) { the, which -> onCallPermissionDenied(this@ProfileActivity, the, which) }
                    .show()
        } else {
            ActivityCompat.requestPermissions(this, callPermissions, permissionRequestCode)
        }
    }

    /**
     * Choosing allow in the rationale dialog only repeats the system permission request. The call
     * itself waits for onRequestPermissionsResult.
     */
    private fun onCallPermissionAllowed(activity: ProfileActivity, di: DialogInterface, w: Int) {
        ActivityCompat.requestPermissions(activity, activity.callPermissions, activity.permissionRequestCode)
    }

    /**
     * Choosing deny just shows a toast, and the permission is not requested.
     */
    private fun onCallPermissionDenied(activity: ProfileActivity, di: DialogInterface, w: Int) {
        showShortToast(activity, R.string.permission_denied)
    }

    fun callProfilePhone() {
        // Uses ACTION_CALL, which needs CALL_PHONE. Both callers reach it only after checking or
        // receiving that permission.
        startActivity(Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:${profileData.phone}")))
    }

    /**
     * callback. open all followers of this profile
     */
    override fun openFollowers() {
        ProfilesActivity.startWithStrategy(this, profileId, ProfilesActivity.ListStrategy.FOLLOWERS)
    }

    /**
     * callback. open all profiles following this profile
     */
    override fun openFollowing() {
        ProfilesActivity.startWithStrategy(this, profileId, ProfilesActivity.ListStrategy.FOLLOWING)
    }

    override fun openVideos() {
        VideoActivity.startForProfile(this, profileId)
    }

    override fun openPhotos() {
        PhotosActivity.startWithProfile(
                this,
                profileId,
                currentProfile().displayName,
                currentProfile().avatarUrl)
    }

    fun setRefreshingNone(v: Boolean) {
    }

    /* ---
    jobs */

    override fun onProfileClick(v: View, item: StreamItem) {
    }

    override fun onOptionsClick(adapter: StreamAdapter, v: View, profileItem: StreamItem) {
    }

    override fun onCommentClick(v: View, item: StreamItem) {
    }

    override fun onLikeClick(v: View, item: StreamItem) {
    }

    override fun onShareClick(v: View, item: StreamItem?) {
    }

    override fun loadFollowers() {
        // Only another user's profile can be followed, so the own profile returns at once.
        if (isOwnProfile) {
            return
        }

        // Toggles following. If the current user is already a follower, a delete request for
        // FOLLOWERS is queued. Otherwise a FOLLOWERS activity post tagged with profileId is
        // queued.
        if (hasFollower(userProfile, currentUserId)) {
            enqueueJob(ProfileRequestDeleteJob(ProfileApi.ProfileRequest(profileId, StreamType.FOLLOWERS), requestId))
        } else {
            enqueueJob(
                    ProfileActivityJob.createParams(requestId)
                            .setPostBody(ActivityApi.ActivityPostBody())
                            .setActivityBody(StreamType.FOLLOWERS)
                            .setTag(profileId)
                            .build())
        }
    }

    override fun loadProfileData(forceRefresh: Boolean) {
        if (isOwnProfile) {
            // For the own profile without force, a false return from putTimestamp on the
            // LAST_GET_PROFILE_DATA_TIME key gives a light sync. It refreshes no related data,
            // uses no channel and sets approved-only from isPro, then returns early.
            if (!forceRefresh && !prefs.putTimestamp("LAST_GET_PROFILE_DATA_TIME", 3600000L)) {
                val builder = ProfileSyncJob.create(requestId)
                        .withRefreshRelated(false)
                        .withApprovedOnly(currentProfile().isPro)
                        .withChannel(null)
                        .withProfileId(profileId)
                enqueueJob(builder.createJob())
                profileFragment?.showPicker(true, currentProfile().isPro)
                return
            } else {
                // set post time here
                prefs.putString2("LAST_GET_PROFILE_DATA_TIME")
            }
        }
        // The full sync path, reached by every other profile, every forced refresh and own-profile
        // loads that are not throttled.
        val builder = ProfileSyncJob.create(requestId)
        // After the first load without isPro, only poi is fetched as related data. Otherwise
        // services and poi are fetched and the pusher channel is used.
        if (profileLoaded && !currentProfile().isPro) {
            builder.setMessageAndNotify("poi", true)
        } else {
            builder.withChannel("pusher_channels")
                    .setMessageAndNotify("services,poi", true)
        }
        // Extra membership fields are appended to the field list only for the own profile. Member
        // group fields are added first, and only when the config enables them.
        if (isOwnProfile) {
            // only for own profile
            if (settings.get().getConfig().enableMemeberGroup()) {
                // the select list (password) is appended with a leading comma, so it must already hold a field
                // list.
                builder.password += ",member_groups,member_groups.facilities"
            }
            builder.password += ",membership,membership.membership_plan,membership.periods,professional_memberships.membership_plan,professional_memberships.periods"
        }
        // Related data is refreshed only for the own profile.
        enqueueJob(builder
                .withRefreshRelated(isOwnProfile)
                .withProfileId(profileId)
                .createJob())
        // Both paths show the picker with the same isPro flag after they enqueue their job.
        profileFragment?.showPicker(true, currentProfile().isPro)
    }

    override fun postCancelEvent() {
        // The base class runs first, then the profile view is released.
        super.postCancelEvent()
        profileFragment?.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base onCreate may already have finished the activity, in which case no setup is
        // done.
        if (isFinishing) {
            return
        }

        sessionHelper = ToolbarHelper(this, configuration)
        sessionHelper.setTitle("")
        if (!loadProfileFromIntent()) {
            if (!isFinishing) finish() // this should not happen, we have no profile or profileId to show
            return
        }

        // initActionListener runs before setupPager, which passes actionListener into ProfileView.
        // The refresh and app bar wiring comes last because its callbacks use that view.
        initActionListener()
        setupPager()
        setupRefreshAndAppBar()
    }

    override fun onStart() {
        super.onStart()

        // A blocked profile is never loaded, and startLoaded keeps a later onStart from loading
        // again.
        if (!isBlocked && !startLoaded) {
            startLoaded = true
            loadProfileData(false)
        }
    }

    /* ---
    Activity result handling */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result consumed by handleActivityResult goes no further, not even to the base class.
        if (handleActivityResult(requestCode, data)) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        if (restoring) {
            restoring = false
            ActivityCompat.recreate(this)
            return
        }
        // Request code 270 only refreshes counters and is not forwarded to the profile view.
        if (requestCode == 270) {
            profileFragment!!.updateCounters()
            return
        }

        // Every other result is forwarded to the view first, then handled here by code. For
        // example, 242 with RESULT_OK and data unwraps EXTRA_WOYM and passes it to onPost.
        profileFragment?.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            214 -> if (resultCode == Activity.RESULT_OK) {
                refreshProfileView()
            }
            220 -> bindProfile()
            242 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    onPost(Parcels.unwrap(ParcelableExtras.getParcelableExtra<Parcelable>(data, "EXTRA_WOYM")))
                }
            }
            243 -> {
                // Code 243 takes the stream item stored under requestId, which also removes it,
                // and shows it in posts mode when one is present.
                val post = sharedStorage
                        .takeValue(requestId) as StreamItem?
                val f = profileFragment
                if (post != null && f != null) {
                    f.showStreamItem(post, ProfileMode.MODE_POSTS)
                }
            }
        }
    }

    /* ---
    menu and toolbar */

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Another user's profile hides edit and shows report. The own profile always hides chat,
        // and hides edit too when hideEdit is set.
        if (!isOwnProfile) {
            menu.findItem(R.id.edit)?.setVisible(false)
            menu.findItem(R.id.report)?.setVisible(true)
        } else {
            if (hideEdit) {
                menu.findItem(R.id.edit)?.setVisible(false)
            }
            menu.findItem(R.id.chat)?.setVisible(false)
        }
        ViewTints.tintMenuIcons(menu, R.color.primary_text_inverse, this)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home returns true only when handleBack consumes it. Otherwise it falls through to
            // the base handling, like every other item.
            android.R.id.home -> if (handleBack()) return true
            R.id.chat -> ChatActivity.startWithProfile(this, currentProfile().toProfile())
            R.id.edit -> {
                // The callback rebinds the profile through onEditResult once editing returns.
                EditProfileActivity.launch(this, 0) { onEditResult() }
            }
            R.id.report ->
                ReportJob.showReportDialog(this, profileId, 2, jobManager(), requestId)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onEditResult() {
        // if we change the data in EditProfileActivity, we have to rebind profile page
        bindProfile()
    }

    /**
     * from EVENTBUS
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockUserEvent(event: StringListRequest) {
        // The view is notified of changed data only when handleResult returns false for this
        // requestId.
        if (!handleResult(event, requestId)) {
            profileFragment?.notifyDataChanged()
        }
    }

    /**
     * from EVENTBUS
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onProfileUpdatedOnServerEvent(event: SettingsFlagsRequest) {
        // The sticky copy is removed first, so later subscribers do not receive it.
        eventBus.removeStickyEvent(event)
        // This is a sticky event. Clearing livestreamsChanged on the event object keeps the refresh from
        // repeating if the same event is delivered again.
        if (!event.hasError() && event.livestreamsChanged) {
            refreshProfileView()
            event.livestreamsChanged = false
        }
    }

    /**
     * An empty grantResults array is handled by the same check as a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // If request is cancelled, the result arrays are empty.
            if (PermissionUtils.allGranted(*grantResults)) {
                // do call
                callProfilePhone()
            } else {
                // After a denial, the toast appears only while the system still allows a
                // rationale.
                if (PermissionUtils.shouldShowRationale(this, *callPermissions)) {
                    // user has denied permission
                    showShortToast(this, R.string.permission_denied)
                }
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Makes the next onActivityResult recreate the activity rather than handle the result.
        restoring = true
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the view and drops any value still stored under this activity's requestId.
        profileFragment?.release()
        sharedStorage.removeValue(requestId)
    }


    /**
     * Theme manager used in onPostSetup and passed to ToolbarHelper and ProfileView.
     */
    @Inject
    lateinit var configuration: ThemeManager
    /**
     * Store keyed by requestId. Code 243 takes a stream item from it, and onDestroy removes that
     * key.
     */
    @Inject
    lateinit var sharedStorage: JobStore
    @Inject
    lateinit var webUtils: ServiceUrls

    companion object Launcher {

        /**
         * Starts the profile by id for result with request code 202, carrying the flag that hides
         * the edit menu item.
         */
        fun startById(ctx: Activity, profileId: String?, hideEdit: Boolean) {
            Intent(ctx, ProfileActivity::class.java).apply {
                putExtra("EXTRA_PROFILE_ID", profileId)
                putExtra("EXTRA_HIDE_EDIT", hideEdit)
                ctx.startActivityForResult(this, 202)
            }
        }

        fun start(ctx: Context?, profile: Profile?, currentUserProfileId: String) {
            // Does nothing for a null profile, a null context or when canShowProfile returns
            // false. When the target profile blocks the current user, a does-not-exist message is
            // shown instead of the profile.
            profile?.let {
                if (ctx != null && BaseProfileActivity.canShowProfile(ctx)) {
                    if (it.isBlocks(currentUserProfileId)) { // check if I'm blocked by target profile
                        SimpleConfirmationDialogFragment
                                .showMessage(ctx, ctx.getString(R.string.profile_doesnt_exist), null)
                    } else
                        Intent(ctx, ProfileActivity::class.java).apply {
                            putExtra("EXTRA_PROFILE", it)
                            ctx.startActivity(this)
                        }
                }
            }
        }
    }
}

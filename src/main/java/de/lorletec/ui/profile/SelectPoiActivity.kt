/*
 * Lets the user search gyms (POIs) by title and pick one, either returning it to the caller or
 * first saving it into the user's profile. Typing in the search field is debounced through a
 * main-looper Handler that calls search. That call pages results through RecyclerAdapterHelper and
 * enqueues a SearchPoiTitlesJob, whose reply arrives as a ProfilePoiListRequest event. A tap
 * either returns the POI directly, loads its detail with PoiDetailJob, or runs ProfileUpdateJob2
 * and finishes once the matching event returns. The companion starters build the intent extras
 * that onCreate reads, and these decide the mode, the project filter and the fetched fields.
 */
package de.lorletec.ui.profile

import app.profile.adapter.ProfilePoiAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.eventindex.BooleanConstants
import de.lorletec.BaseApp
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.jobs.poi.PoiDetailJob
import de.lorletec.core.jobs.poi.SearchPoiTitlesJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob2
import de.lorletec.core.model.gyms.Poi
import de.lorletec.databinding.ActivityProfileSelectPoiBinding
import de.lorletec.ui.base.BindingActivity
import app.ui.widget.DialogBuilder
import app.util.ParcelableExtras
import app.intents.IntentLauncher
import app.intents.ResultListener
import org.parceler.Parcels
import app.profile2.PickMode
import app.paging.RecyclerAdapterHelper
import app.nav.PreferenceStore
import app.query.ProfileRequest
import app.request.PoiRequest
import app.request.ProfilePoiListRequest
import app.callback.UserSettings2
import app.util2.Equality
import app.util2.TextHelper
import widgets.DrawableEditText
import java.util.UUID
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectPoiActivity : BindingActivity<ActivityProfileSelectPoiBinding>() {

    /**
     * Random for each instance, so search replies for this screen can be told apart from other
     * replies; it is also passed to postJobEvent before each search, on cancel and on clear.
     */
    private val searchRequestId = UUID.randomUUID().toString()

    private var adapter: ProfilePoiAdapter? = null

    /**
     * Holds the recycler and adapter together with the current page index and hasMore flag that
     * search and onLoadMore rely on.
     */
    private var poiList: RecyclerAdapterHelper<ProfilePoi, RecyclerAdapterHelper.BaseViewHolder>? = null
    /**
     * Shared by PoiDetailJob and ProfileUpdateJob2, so onGetPoiByIdEvent and
     * onUpdateProfileSettingsEvent both check their events against this one id.
     */
    private val poiRequestId = UUID.randomUUID().toString()
    /**
     * When true, a tap saves the POI to the profile through selectPoi instead of returning it
     * directly, and a shorter field list is fetched.
     */
    private var updateAdvancedData = false
    /**
     * Created lazily on the first text change; it only ever carries message 100, the pending
     * search.
     */
    private var handler: Handler? = null
    private var pickMode: PickMode? = null

    /**
     * Built on the first fetch and then reused; later searches change only the query, push key and
     * page.
     */
    private var poiJob: SearchPoiTitlesJob.SearchPoiTitlesJobParams? = null
    private var fields: String? = null
    private var selectedPoi: ProfilePoi? = null
    private var selectedPoiId: String? = null
    private var projectId: String? = null
    /**
     * Becomes true after the first result list arrives, so load-more is installed exactly once.
     */
    private var initialLoadDone = false
    /**
     * Defaults to true when the extra is missing; it is passed back unchanged in wrapped-POI
     * results.
     */
    private var isImat = false

    /**
     * Uses the theme's primary color when the settings theme is themed, otherwise the app's
     * primary color resource.
     */
    fun getToolbarColor(): Int {
        return if (settings.get().themeStyle.isThemed) settings.get().themeStyle.primaryColor else ContextCompat.getColor(
            this,
            de.aiFitness.R.color.primary
        )
    }

    override val screenTitle: String?
        get() = "Select Gym"

    /**
     * Only themed styles restyle the toolbar; otherwise the layout's own styling stays.
     */
    override fun applyTheme() {
        if (settings.get().themeStyle.isThemed) settings.get().themeStyle.applyToActivity(this, binding.toolbar)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityProfileSelectPoiBinding {
        // Keeps the binding and hands its progress bar to the base class, which showProgress and
        // hideProgress then drive.
        return ActivityProfileSelectPoiBinding.inflate(layoutInflater).also {
            binding = it
            progressBar = binding.progressBar
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setSupportActionBar(binding.toolbar)
        useInlineProgress = true
        val intent = intent
        updateAdvancedData = intent.getBooleanExtra("EXTRA_UPDATEADVANCEDDATA", false)
        val addNoGym = intent.getBooleanExtra("EXTRA_ADD_NO_GYM", false)
        // Without EXTRA_MODE the mode is pick_and_save; with it, the serialized value is used as
        // given.
        pickMode = if (intent.hasExtra("EXTRA_MODE")) {
            intent.getSerializableExtra("EXTRA_MODE") as PickMode?
        } else {
            PickMode.pick_and_save
        }
        projectId = intent.getStringExtra("EXTRA_PROJECT_ID")
        // A missing or empty project id becomes the app project only when useCurrentProject is
        // set; otherwise it stays empty, and fetchPois then applies the empty filter.
        if (projectId == null || projectId!!.isEmpty()) {
            projectId = if (BooleanConstants.useCurrentProject) ProjectManager.getAppProject(prefs) else ""
        }
        // This list is passed to setProvider in fetchPois; update mode asks for address and
        // language but no media or location.
        if (updateAdvancedData) {
            fields = "title,city,street,zip,default_lang"
        } else {
            fields =
                "title,city,street,media.thumb.cloudinary_id,media.thumb.imageUrl,loc,default_lang"
        }
        // Captured so the companion helpers and listeners receive this instance explicitly.
        val activity: SelectPoiActivity = this
        DrawableEditText(
            binding.poi,
            de.aiFitness.R.drawable.ic_search_svg,
            de.aiFitness.R.drawable.ic_close_circle,
            de.aiFitness.R.color.grey_400
        ).apply {
            setIconClickListener { clearSearch(activity) }
            setTextListener { newText: String -> onSearchTextChanged(activity, newText) }
        }
        // The second flag is true only on beta builds, and only when the "no gym" entry was
        // requested or update mode is on.
        adapter = ProfilePoiAdapter(
            resources,
            (addNoGym || updateAdvancedData) && BaseApp.isBetaBuild()
        )
        poiList = RecyclerAdapterHelper(binding.mainList, adapter!!).apply {
            setOnItemChildClickListener { item, position, _, _ ->
                onPoiClicked(
                    activity,
                    item,
                    position
                )
            }
        }
        // Unwraps the POI that startWithPoi may have passed; stays null when no EXTRA_POI was
        // given.
        selectedPoi = Parcels.unwrap(ParcelableExtras.getParcelableExtra<Parcelable>(intent, "EXTRA_POI"))
        // A passed POI with a title or id prefills the field and becomes the selection, and this
        // branch starts no search. Otherwise the profile's poiId becomes the selection, its title
        // is shown only if that id is non-empty, and page 1 is searched at once.
        when {
            selectedPoi?.title?.isNotEmpty() == true ||
                    selectedPoi?.id?.isNotEmpty() == true -> {
                binding.poi.setText(selectedPoi?.title)
                selectedPoiId = selectedPoi?.id
            }

            else -> {
                selectedPoiId = settings.get().poiId
                if (selectedPoiId != null && selectedPoiId!!.isNotEmpty()) {
                    binding.poi.setText(settings.get().workoutData.title)
                }
                search(1)
            }
        }
        isImat = intent.getBooleanExtra("EXTRA_IS_IMAT", true)
        val hint = intent.getIntExtra("EXTRA_HINT", -1)
        // Only positive resource ids are applied, so the default -1 keeps the layout's hint.
        if (hint > 0) {
            binding.poi.setHint(hint)
        }
        binding.poi.requestFocus()
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(de.aiFitness.R.menu.menu_cancel, menu)
        return super.onCreateOptionsMenu(menu)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPoiClicked(activity: SelectPoiActivity, item: ProfilePoi?, pos: Int) {
        activity.hideKeyboardForActivity()
        // In update mode the item must be non-null and goes to the profile save; otherwise
        // finishWithPoi ignores a null item.
        if (activity.updateAdvancedData) {
            selectPoi(item!!)
        } else {
            activity.finishWithPoi(item)
        }
    }

    private fun finishWithPoi(poi: ProfilePoi?) {
        if (poi == null) return
        val data = Intent()
        // The result depends on the mode. pick returns id, title and language as plain extras.
        // pick_detail_poi waits for the detail job. Every other mode, including null, returns the
        // whole wrapped POI plus isImat.
        if (PickMode.pick == this.pickMode) {
            data.putExtra("EXTRA_POI", poi.id)
            data.putExtra("EXTRA_POI_TITLE", poi.title)
            data.putExtra("EXTRA_POI_LANGUAGE", poi.defaultLang)
        } else if (PickMode.pick_detail_poi == this.pickMode) {
            loadPoiDetail(poi)
            return
        } else {
            // serialize for intent
            data.putExtra("EXTRA_POI", Parcels.wrap(poi))
            data.putExtra("EXTRA_IS_IMAT", this.isImat)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    private fun loadPoiDetail(poi: ProfilePoi) {
        // The job is tagged with the POI id; its answer comes back to onGetPoiByIdEvent under
        // poiRequestId.
        jobManager().addJobInBackground(
            PoiDetailJob.createParams(poiRequestId).setTag(poi.id).createJob()
        )
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPoiByIdEvent(event: PoiRequest) {
        // Finishes only when isNotMatching is false for poiRequestId and the event carries a POI;
        // in any other case it just restores animation and hides progress.
        if (!isNotMatching(event, poiRequestId) && event.value2 != null) {
            // Converted to ProfilePoi so the result has the same shape as finishWithPoi's default
            // branch.
            val poi = ProfilePoi(event.value2)
            val data = Intent()
            // serialize for intent
            data.putExtra("EXTRA_POI", Parcels.wrap(poi))
            data.putExtra("EXTRA_IS_IMAT", this.isImat)
            setResult(RESULT_OK, data)
            finish()
            return
        }
        adapter?.setAnimationEnabled(true)
        hideProgress()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun selectPoi(poi: ProfilePoi) {
        // actually the poi is the same, just exit
        if (Equality.equalStrings(selectedPoiId, poi.id)) {
            // Finishing without setResult gives the caller RESULT_CANCELED, so picking the already
            // selected id saves nothing.
            finish()
            return
        }
        // Animation is switched off and progress shown while the save runs;
        // onUpdateProfileSettingsEvent turns both back on for a non-matching event.
        adapter?.setAnimationEnabled(false)
        showProgress()
        // The POI travels as the extra value, so the reply's data can be returned through
        // finishWithPoi; logged-out users are tagged "Unauthorized".
        jobManager().addJobInBackground(
            ProfileUpdateJob2.create(poiRequestId)
                .markSkipSettings()
                .setOverwriteSettings(true)
                .withProfileId(poi.id)
                .withProfessionalFilter(pickMode)
                .setSilent(isLoggedIn())
                .setTag(
                    if (isLoggedIn()) settings.get().userId
                    else "Unauthorized"
                ).setExtraValue(poi).createJob()
        )
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateProfileSettingsEvent(event: ProfileRequest) {
        // Events failing the poiRequestId check only restore the UI; matching ones cast their data
        // to ProfilePoi, and finishWithPoi ignores a null result.
        if (isNotMatching(event, poiRequestId)) {
            adapter?.setAnimationEnabled(true)
            hideProgress()
            return
        }
        selectedPoi = event.data as ProfilePoi?
        finishWithPoi(selectedPoi)
    }

    /**
     * @property activity the activity on which [search] should be called
     */
    private class PoiSearchHandler(
        private val activity: SelectPoiActivity,
        looper: Looper
    ) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            // A delayed search is dropped once the activity is finishing; otherwise the list
            // restarts from page 1.
            if (activity.isFinishing) return
            activity.search(1)
        }
    }

    private fun search(page: Int) {
        // updatePage decides whether a fetch is due. Queries shorter than two characters are sent
        // as null, so "a" lists unfiltered results while "ab" searches. The page comes from
        // pageIndex, falling back to 1.
        if (poiList?.updatePage(page) == true) {
            val query = binding.poi.text.toString()
            fetchPois(if (query.length < 2) null else query, poiList?.pageIndex ?: 1)
        }
    }

    private fun fetchPois(query: String?, page: Int) {
        if (poiJob == null) {
            poiJob = SearchPoiTitlesJob.newParams(searchRequestId)
            if (isLoggedIn()) {
                poiJob?.enableApprovedTitles()
            }
            // Filter precedence: beta builds get null, then a non-empty projectId, else an empty
            // string; it is decided once because poiJob is cached.
            if (BaseApp.isBetaBuild()) {
                poiJob?.setFilter(null)
            } else if (!projectId.isNullOrEmpty()) {
                poiJob?.setFilter(projectId)
            } else {
                poiJob?.setFilter("")
            }
            if (BooleanConstants.useCurrentProject) {
                poiJob?.skipValidationFlag()
            }
            // A limit of 30 matches the page size given to setDataWithPage.
            poiJob?.setLimit(30)?.setProvider(fields)
        }
        if (!query.isNullOrEmpty()) {
            // Query and push key change together: "title" with a query, both null without one.
            poiJob?.setQuery(query)?.setPushKey("title")
        } else {
            poiJob?.setQuery(null)?.setPushKey(null)
        }
        showProgress(true)
        postJobEvent(searchRequestId)
        // setPage updates the cached params before each new job is created.
        jobManager().addJobInBackground(poiJob?.setPage(page)?.createJob())
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLoadMore(activity: SelectPoiActivity, page: Int) {
        search(page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPoiTitlesListEvent(event: ProfilePoiListRequest) {
        // Progress is hidden before the check, so it also ends for events that checkActivity
        // rejects by returning true.
        showProgress(false)
        if (event.checkActivity(this, searchRequestId)) {
            return
        }
        poiList?.setDataWithPage(event.value2, event.statusCode, 30)
        // A statusCode of 1 also scrolls the list back to the top.
        if (event.statusCode == 1) binding.mainList.scrollToPosition(0)

        // Active limited-list themes turn paging off by clearing hasMore after each load.
        if (settings.get().themeStyle.isActive && settings.get().themeStyle.isLimitedList) {
            poiList?.hasMore = false
        }
        if (!initialLoadDone) {
            initialLoadDone = true
            // Each requested next page is routed back through search via onLoadMore.
            poiList?.setupDefaultLoadMore { nextPage ->
                onLoadMore(
                    this,
                    nextPage
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == de.aiFitness.R.id.action_cancel) {
            postJobEvent(searchRequestId)
            hideKeyboardForActivity()
            // Cancelling in pick_and_save_at_login logs the user out instead of returning; other
            // modes just finish, and super is still called.
            if (PickMode.pick_and_save_at_login == pickMode) {
                logout(false, true)
            } else {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        private fun clearSearch(activity: SelectPoiActivity) {
            activity.postJobEvent(activity.searchRequestId)
            activity.selectedPoi = null
            activity.binding.poi.setText("")
        }

        private fun onSearchTextChanged(activity: SelectPoiActivity, newText: String) {
            // Debounce: each change removes pending message 100 and reposts it 300 ms later, so
            // typing "gym" quickly fires one search 300 ms after the "m".
            if (activity.handler == null) {
                activity.handler = PoiSearchHandler(activity, Looper.getMainLooper())
            } else {
                activity.handler?.removeMessages(100)
            }
            val delay = 300
            activity.handler?.sendEmptyMessageDelayed(100, delay.toLong())
        }

        fun startForResult(
            activity: ComponentActivity?,
            settings: UserSettings2,
            projectId: String?,
            l: ResultListener?
        ) {
            // With a null activity nothing is launched.
            activity ?: return
            // Need this to compare the poi for changes
            val oldId = settings.poiId
            val intent = IntentLauncher.createIntent(activity, SelectPoiActivity::class.java)
            intent.putExtra("EXTRA_UPDATEADVANCEDDATA", true)
            intent.putExtra("EXTRA_HINT", de.aiFitness.R.string.search_your_gym)
            intent.putExtra("EXTRA_PROJECT_ID", projectId)
            // Request code 214. The callback acts only if settings.poiId differs from oldId when
            // read again from the same settings object. It shows the gym-changed dialog only for a
            // non-empty new id, but calls the listener for any change.
            IntentLauncher.startIntentForResult(activity, intent, 214
            ) { data, resultCode ->
                if (!Equality.equalStrings(oldId, settings.poiId)) {
                    if ((settings.poiId ?: "").isNotEmpty()) {
                        DialogBuilder(activity)
                            .setMessage(TextHelper.formatResourceString(activity.resources, de.aiFitness.R.string.poi_changed, settings.gym.name))
                            .setPositiveButton(de.aiFitness.R.string.ok) { emptyAction() }
                            .show()
                    }
                    l?.onResult(data!!, resultCode)
                }
            }
        }

        private fun emptyAction() {}

        /**
         * Starter method for picking a poi result.
         *
         * @param host           host context
         * @param poi            current poi
         * @param preferences    may be null, then no project id is passed
         * @param pickMode the mode which defines the return bundle
         */
        @JvmStatic
        fun startWithPoi(
            host: LifecycleOwner?,
            poi: ProfilePoi?,
            preferences: PreferenceStore?,
            requestCode: Int,
            updateAdvancedData: Boolean,
            pickMode: PickMode
        ) {
            // For fragments, the intent uses the fragment's activity and the fragment starts it so
            // the result reaches the fragment; any other host type returns without launching.
            val isFragment = host is Fragment
            val intent = when {
                isFragment -> Intent((host as Fragment).activity, SelectPoiActivity::class.java)
                host is Activity -> Intent(host, SelectPoiActivity::class.java)
                else -> null
            } ?: return
            // The POI is sent only when non-null; onCreate then prefills from it instead of the
            // profile settings.
            poi?.let { p: ProfilePoi ->
                intent.putExtra("EXTRA_POI", Parcels.wrap(p))
            }
            intent.putExtra("EXTRA_UPDATEADVANCEDDATA", updateAdvancedData)
            intent.putExtra("EXTRA_MODE", pickMode)
            // Without preferences no project id is sent, and onCreate applies its fallback.
            preferences?.let {
                intent.putExtra(
                    "EXTRA_PROJECT_ID",
                    ProjectManager.getAppProject(it)
                )
            }
            if (isFragment) {
                (host as Fragment).startActivityForResult(intent, requestCode)
            } else {
                (host as Activity).startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Starter method for picking a poi result.
         * Use this, if you just want to return the poi and do not want to save a user profile.
         *
         * @param host       host context
         * @param addNoGym   true if entrance "no gym" should be allowed
         */
        @JvmStatic
        fun launchPicker(host: LifecycleOwner?, addNoGym: Boolean) {
            val isFragment = host is Fragment
            val intent = when {
                isFragment -> Intent((host as Fragment).activity, SelectPoiActivity::class.java)
                host is Activity -> Intent(host, SelectPoiActivity::class.java)
                else -> null
            } ?: return
            // searchAllProjects sends an empty id, which onCreate replaces only under
            // useCurrentProject; otherwise a fixed project id is sent.
            if (BooleanConstants.searchAllProjects) intent.putExtra("EXTRA_PROJECT_ID", "")
            else intent.putExtra("EXTRA_PROJECT_ID", "prj::80555e54-d9db-4e81-a62c-e5cd85687675")
            // The mode is fixed to pick with no profile update, so the result returns as plain id,
            // title and language extras under request code 214.
            intent.putExtra("EXTRA_UPDATEADVANCEDDATA", false)
            intent.putExtra("EXTRA_ADD_NO_GYM", addNoGym)
            intent.putExtra("EXTRA_MODE", PickMode.pick)

            if (isFragment) {
                (host as Fragment).startActivityForResult(intent, 214)
            } else {
                (host as Activity).startActivityForResult(intent, 214)
            }
        }
    }
}

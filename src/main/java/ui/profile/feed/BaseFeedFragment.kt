package ui.profile.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.callback.UserSettings2
import app.di.Injector
import app.feed.DateFormatter
import app.message.ResultGuard
import app.player3.RecyclerExoPlayer
import app.profile.adapter.HomeStreamAdapter
import app.profile.adapter.StreamActions
import com.birbit.android.jobqueue.JobManager
import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.model.user.Profile
import de.lorletec.core.model.useractivity.UserActivity
import de.lorletec.ui.base.BaseBindingFragment
import de.lorletec.ui.home.model.StreamItem
import de.lorletec.ui.profile.BaseProfileActivity.ProfileActionListener
import de.lorletec.ui.woym.model.WOYM

/**
 * One page of the profile pager: the pager adapter creates it, fills its fields, and attachPage
 * builds its view (a RecyclerView feed unless a subclass brings its own layout) into the pager.
 */
open class BaseFeedFragment : BaseBindingFragment<ViewBinding>() {

    /** Told when a page finds its mode has nothing to show, so the host drops that tab. */
    interface ModeListener {
        fun onModeChanged(mode: ProfileMode)
    }

    @JvmField var mode: ProfileMode? = null
    /** The tab title. */
    @JvmField var profileId: String? = null
    @JvmField var profileUserId: String? = null
    @JvmField var userType: String? = null
    lateinit var userProfile: UserProfile
    @JvmField var profile: Profile? = null
    @JvmField var useCompactFeed = false
    @JvmField var headerInfo: StreamActions? = null
    @JvmField var sectionListener: ProfileActionListener? = null
    @JvmField var headerAdapter: HomeStreamAdapter.StreamListener? = null
    @JvmField var modeListener: ModeListener? = null
    @JvmField var tabViews: ArrayList<View>? = null
    @JvmField var initialData: ResultGuard<*>? = null
    @JvmField var items: List<@JvmSuppressWildcards UserActivity>? = null
    @JvmField var rootView: View? = null

    lateinit var settings: UserSettings2
    lateinit var formatter: DateFormatter
    lateinit var jobDispatcher: JobManager

    @JvmField protected var context: Context? = null
    @JvmField protected var activity: FragmentActivity? = null
    protected lateinit var appContext: Context
    @JvmField protected var recyclerView: RecyclerView? = null
    @JvmField protected var progressBar: ProgressBar? = null
    @JvmField protected var paginatedFeed: HomeStreamAdapter? = null
    /** The last page loaded; paused while paging is disabled. */
    @JvmField protected var pageInfo = 0
    @JvmField protected var paused = false
    private var eventSubscriber: Any? = null

    /** Static pages build their content once and don't reload on refresh. */
    protected open val isStaticContent: Boolean
        get() = false

    protected open val isPagingDisabled: Boolean
        get() = false

    /** 0: the page is a bare RecyclerView. */
    protected open val pageLayoutResId: Int
        get() = 0

    protected fun getHostActivity(): FragmentActivity? = activity

    protected fun getStringRes(id: Int): String = appContext.getString(id)

    /**
     * Builds the view once, puts it into the pager's container and loads the first content: the
     * initial data when there is some, else page 0.
     */
    open fun attachPage(context: Context, root: ViewGroup, host: RecyclerExoPlayer?) {
        if (!::settings.isInitialized) Injector.inject(this, context)
        this.context = context
        this.activity = context as? FragmentActivity
        this.appContext = context.applicationContext
        paused = isPagingDisabled
        if (rootView == null) {
            createView(context, root)
            rootView?.tag = mode
            setupAdapter()
        }
        rootView?.let { if (it.parent == null) root.addView(it) }
        if (eventSubscriber == null) {
            eventSubscriber = createEventSubscriber()?.also { eventBus.register(it) }
        }
        val data = initialData
        if (data != null) setInitialData(data) else loadUrl(0)
    }

    protected open fun createView(context: Context, root: ViewGroup) {
        val view = if (pageLayoutResId != 0) LayoutInflater.from(context).inflate(pageLayoutResId, root, false)
        else RecyclerView(context)
        rootView = view
        bindViews(view)
    }

    protected open fun bindViews(rootView: View) {
        recyclerView = rootView as? RecyclerView ?: rootView.findViewById(R.id.list)
        recyclerView?.layoutManager = LinearLayoutManager(rootView.context)
        bindProgressBar()
    }

    protected open fun bindProgressBar() {
        progressBar = rootView?.findViewById(R.id.progress)
    }

    /** The plain feed: the profile's stream items in a HomeStreamAdapter, the own profile's under its compose row. */
    protected open fun setupAdapter() {
        val list = recyclerView ?: return
        paginatedFeed = HomeStreamAdapter(list.context, userProfile, profile, useCompactFeed, headerAdapter, headerInfo)
            .also { list.adapter = it }
    }

    /** Loads one page of content; the base page has nothing to load. */
    protected open fun loadUrl(mode: Int) {
    }

    open fun setInitialData(event: ResultGuard<*>) {
        initialData = event
    }

    protected open fun createEventSubscriber(): Any? = null

    open fun showPage() {
        rootView?.visibility = View.VISIBLE
    }

    open fun hidePage() {
        rootView?.visibility = View.GONE
    }

    /** Stops listening; the view stays for the next attach. */
    open fun releaseView() {
        eventSubscriber?.let { eventBus.unregister(it) }
        eventSubscriber = null
    }

    /** Loads the first page again, unless the content is static. */
    open fun onRefresh() {
        if (!isStaticContent) {
            pageInfo = 0
            loadUrl(0)
        }
    }

    open fun isReadyToRefresh(): Boolean = !isStaticContent && rootView != null

    /** True when the page handled back itself. */
    open fun reloadOnBack(): Boolean = false

    fun insertItem(item: StreamItem) {
        paginatedFeed?.addItem(item, false)
    }

    open fun onActivityClicked(activity: UserActivity?, woym: WOYM?) {
    }
}

/*
 * Shows the user's level, score and rank above a list of up to 50 ranked profiles, with two tabs
 * that switch between the all-gyms ranking and the gym ranking. onCreate builds the list, fills
 * the header and calls updateTabs, which styles the tabs and starts a load. Each load clears the
 * list and starts a LoadScoringJob tagged with requestTag plus an incremented loadCount.
 * onLoadScoringEvent runs on the main thread, appends the profiles and refreshes the header or
 * just the rank. firstTabSelected drives the header rank, the tab styling and the job's allGyms
 * flag.
 */
package de.lorletec.ui.home.scoring

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import de.aiFitness.R
import de.lorletec.core.jobs.profile.LoadScoringJob
import de.lorletec.core.model.user.Profile
import de.lorletec.databinding.ActivityScoringDetailBinding
import de.lorletec.ui.base.BaseBindingActivity
import de.lorletec.ui.webview.WebViewActivity

import events.EventSubscriber

import helpers.ViewHelper

import org.greenrobot.eventbus.ThreadMode

import recycler.RecyclerList

import utils.DrawableUtils
import utils.TabUtils

import web.WebUtils

class ScoringDetailActivity : BaseBindingActivity<ActivityScoringDetailBinding>() {
    override fun screenName(): String {
        return "Ranking Detail"
    }

    /**
     * The toolbar and progress are restyled only when the configuration has custom colors.
     */
    override fun applyCustomTheme() {
        if (appConfiguration().hasCustomColors()) {
            appConfiguration().styleToolbar(this, binding().toolbar, false)
            appConfiguration().styleProgress(binding().progress)
        }
    }

    override fun toolbarView(): Toolbar {
        return binding().toolbar
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityScoringDetailBinding {
        return ActivityScoringDetailBinding.inflate(layoutInflater)
    }

    lateinit var webUtils: WebUtils

    private lateinit var adapter: ScoringAdapter
    private lateinit var mList: RecyclerList<Profile, ScoringAdapter.ViewHolder>

    /**
     * Both colors are replaced in onCreate before updateTabs first reads them.
     */
    private var defaultTextColor: Int = Color.BLACK
    private var highlightColor: Int = Color.BLACK
    private var firstTabSelected: Boolean = true

    /**
     * This is true only until the first loadData call, so only the first request asks for a
     * profile update and a forced refresh.
     */
    private var firstLoad: Boolean = true

    /**
     * Counts the loads. Each load's request id ends in its count, so a response to an earlier tab's
     * load is ignored.
     */
    private var loadCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        defaultTextColor =
            ContextCompat.getColor(this, R.color.material_primary_text)
        highlightColor = if (appConfiguration().hasCustomColors()) {
            appConfiguration().primaryColor()
        } else {
            ContextCompat.getColor(this, R.color.primary)
        }
        // Order matters. The colors and mList must exist before updateTabs, because it recolors
        // the tabs and calls loadData, which resets mList.
        setupList()
        updateHeader()
        updateTabs()
    }

    private fun setupList() {
        adapter = ScoringAdapter(this, appConfiguration())
        mList = RecyclerList(
                binding().users,
                adapter,
                true,
                true
        )
    }

    private fun loadData() {
        ViewHelper.show(binding().progress)
        mList.reset()

        // Because of the pre-increment, the first load is tagged requestTag followed by 1 and the
        // next by 2. allGyms follows the selected tab.
        val builder = LoadScoringJob.Companion
                .builder("$requestTag${++loadCount}")
                .allGyms(firstTabSelected)
                .updateProfile(firstLoad)
                .forceRefresh(firstLoad)
                .limit(50)

        startJob(builder.build())
        firstLoad = false
    }

    private fun updateHeader() {
        binding().level.text = getString(R.string.level) + ": ${userPrefs().currentUser().level()}"
        binding().ratingLevel.rating = userPrefs().currentUser().level()
        binding().score.text = getString(
                R.string.score_formatted,
                userPrefs().currentUser().score()
        )
        binding().rank.text = if (firstTabSelected)
            userPrefs().currentUser().rank().toString()
        else
            userPrefs().currentUser().gymRank().toString()
    }

    /**
     * Returns early when the tab is already selected, so a repeated tap does not start another
     * load.
     */
    private fun selectFirstTab() {
        if (firstTabSelected) return
        firstTabSelected = true
        updateTabs()
    }

    private fun selectSecondTab() {
        if (! firstTabSelected) return
        firstTabSelected = false
        updateTabs()
    }

    private fun updateTabs() {
        // re-apply the current label text before restyling the tabs
        binding().fnText.text = binding().fnText.text.toString()
        binding().gymText.text = binding().gymText.text.toString()

        binding().fnText.setTextColor( if (firstTabSelected) highlightColor else defaultTextColor)
        binding().gymText.setTextColor( if (! firstTabSelected) highlightColor else defaultTextColor)

        // Each tab gets its selected state and a callback that switches to it.
        TabUtils.setTabState(binding().fnText, firstTabSelected, firstTabSelected) {
            selectFirstTab()
        }

        TabUtils.setTabState(binding().gymText, ! firstTabSelected, ! firstTabSelected) {
            selectSecondTab()
        }

        loadData()
    }


    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onLoadScoringEvent(done: LoadScoringJob.Event) {
        // The tag uses the current loadCount without incrementing it, so it matches the tag the
        // latest loadData built.
        if (done.hasFailed(this, "$requestTag$loadCount")) return
        binding().progress.visibility = View.GONE

        mList.addItems(done.value2 as List<Profile>)

        // A null profileUpdated counts as not updated. In that case only the rank is refreshed,
        // because it depends on the selected tab.
        if (done.profileUpdated == true) {
            updateHeader()
        } else {
            binding().rank.text = if (firstTabSelected)
                userPrefs().currentUser().rank().toString()
            else
                userPrefs().currentUser().gymRank().toString()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds one always-visible info item. Clicking it opens the score info page in
        // WebViewActivity and returns true to consume the click. webUtils is lateinit and must be
        // assigned before that click.
        val infoItem = menu?.add(0, 0, 0, R.string.score_info)
        infoItem?.let {
            it.icon = DrawableUtils.tinted( R.drawable.ic_info2, R.color.primary_text_inverse, this)
            it.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            it.setOnMenuItemClickListener { _ ->
                WebViewActivity.Companion.start(this, getString(R.string.score_info), webUtils.scoreInfoUrl())
                true
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    companion object
}

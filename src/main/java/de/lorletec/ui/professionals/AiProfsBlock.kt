/*
 * Drives the home card for the AI coach professionals. bind() shows the card through
 * AiProfessionalBlockViews, wires its two click targets and fills in its text. updateText()
 * chooses between a personalised greeting and a promo title, and it shows the switch button only
 * when more than one saved profile exists. A click on the badge opens chat in MainActivity. A
 * click on the action button starts observing the activity-scoped AiCaloriesData and opens the
 * switcher sheet, and any later change whose type4 is set runs updateText() again.
 */
package de.lorletec.ui.professionals

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import aicoach.AiCaloriesData
import app.callback.UserSettings2
import app.profile.ProfileStore
import app.util.setVisibleOrGone
import de.aiFitness.R
import de.lorletec.databinding.FragmentHomeBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.ai.AiCoachHelper

/**
 * Home "AI Coach Professionals" block: card showing the current coach
 * with a switcher button.
 */
class AiProfsBlock(
    private val fragment: Fragment,
    private val settings: UserSettings2,
    private val prefsDb: ProfileStore,
    parentBinding: FragmentHomeBinding,
) : Observer<AiCaloriesData?> {

    companion object {
        private const val DEBUG = false
    }

    /**
     * activityViewModels scopes this to the host activity and resolves it lazily on first use,
     * which is in openSheet.
     */
    private val viewModel: AiCaloriesData by fragment.activityViewModels()
    private val presenter = AiProfessionalBlockViews(settings, parentBinding)

    /**
     * Formats a string resource id in place, e.g. R.string.hi_i_am_ailean.format(name) passes name
     * to getString as its format argument.
     */
    private fun Int.format(vararg arg: Any?) = fragment.getString(this, *arg)
    private fun withMainActivity(block: (MainActivity) -> Unit) {
        // Runs the block only when the fragment is attached to a MainActivity; otherwise the click
        // does nothing.
        fragment.activity?.let { if (it is MainActivity) block(it) }
    }

    // ---------- Actions ----------
    private fun openSheet() {
        // Observation starts only here, so onChanged cannot fire before the action button has been
        // clicked once.
        viewModel.observe(fragment, this)
        SwitchProfessionalsFragment.show(fragment.childFragmentManager)
    }

    // ---------- Click wiring ----------
    private fun onPrimaryClick(v: View) = withMainActivity { triggerMainAction(it) }
    private fun triggerMainAction(it: MainActivity) {
        it.openChat()
    }
    // The action button on the card opens the professionals sheet.
    private fun onSecondaryClick(v: View) = openSheet()

    // ---------- Lifecycle ----------
    fun refresh() { presenter.hide() }

    // ---------- Observer ----------
    override fun onChanged(value: AiCaloriesData?) {
        // Null values are ignored, and only values with type4 set refresh the text.
        if (value == null) return
        if (DEBUG) Log.d("DBG.AiProfsBlock", "onChanged: value = $value")
        if (value.type4) updateText()
    }

    // ---------- Binding + text ----------
    fun bind() {
        presenter.show()

        presenter.badgeView?.setOnClickListener(::onPrimaryClick)
        presenter.actionView?.setOnClickListener(::onSecondaryClick)

        // Text is filled after the listeners are set, so the action button's visibility is decided
        // last.
        updateText()
    }

    fun updateText() {
        // The personalised greeting needs both a login and a non-empty prefsDb.getLocale(); otherwise
        // the promo title is shown.
        val useName = settings.isLoggedIn && !prefsDb.getLocale().isNullOrEmpty()
        if (useName) {
            val name = prefsDb.getLocale()
            presenter.nameView?.text = R.string.hi_i_am_ailean.format(name)
            presenter.subtitleView?.setText(AiCoachHelper.getCoachTitleRes(prefsDb.getDeviceId()))
        } else {
            presenter.nameView?.text = R.string.foodplan_ai_promo_title.format()
            // The subtitle is cleared so that a coach title from an earlier logged-in state does
            // not stay on screen.
            presenter.subtitleView?.text = ""
        }
        // The avatar gets the same useName decision as the text, so picture and greeting always
        // match.
        AiCoachHelper.bindAvatar(useName, prefsDb, settings, fragment, presenter.avatarView)

        // With one saved profile this is false and the switch button is gone, so the sheet can
        // only be reached when there are two or more profiles.
        val multi = prefsDb.getSavedProfileIds().size > 1
        presenter.actionView?.setVisibleOrGone(multi)
    }
}

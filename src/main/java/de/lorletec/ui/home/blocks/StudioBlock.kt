/*
 * Fills the top frame of the home screen with a greeting and a line about the user's chosen
 * studio, and wires taps to the profile, studio details, studio selection and a check-ins dialog.
 * bindGreeting sets the username and then calls updateStudioInfo. That method rebuilds the studio
 * text and check-in figure from settings each time it runs, so it can be called again after the
 * studio or its figures change, as the dialog's close handler does. Theme styling is applied once,
 * at construction.
 */
package de.lorletec.ui.home.blocks

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import de.aiFitness.R
import de.lorletec.BaseApp
import de.lorletec.core.model.gyms.Poi
import de.lorletec.databinding.FragmentHomeBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.gyms.GymDetailsActivity
import de.lorletec.ui.profile.ProfileActivity
import de.lorletec.ui.profile.SelectPoiActivity

import androidx.activity.result.ActivityResultCaller

import app.callback.ThemeStyle
import app.callback.UserSettings2
import app.eventindex.BooleanConstants
import app.feed.AddressFormatter
import app.poi.PoiPopularTimesDialog
import app.text2.SpanTouchMovement
import app.text2.TouchableSpan
import app.util.dpToPxIntContext
import app.util.setGone
import app.util.setInvisible
import app.util.setMargins
import app.util.setPaddings
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import app.util2.ViewTints
import app.util2.TextHelper

import java.util.Locale

class StudioBlock(
    private val activity: MainActivity,
    private val target: ActivityResultCaller,
    bindingParent: FragmentHomeBinding,
    private val settings: UserSettings2,
    private val configuration: ThemeStyle
) {
    /**
     * Serves as the stroke color of the icon and frame and as the color of the leading label.
     */
    private var textColor: Int = settings.styler.textColor()
    private var highlightColor: Int = Color.WHITE
    /**
     * One dp in pixels; multiples of it give the stroke width and the margins used when the studio
     * can't be changed.
     */
    private val spacing: Int = activity.dpToPxIntContext(1)

    private val topFrame = TopFrameBlock(settings, bindingParent.topFrame)

    init {
        bindConfiguration()
    }

    fun updateStudioInfo() {
        ViewTints.setStrokeTint(Color.WHITE, spacing, textColor, topFrame.poiIcon)

        // A null or empty id counts as no studio chosen and takes the else branch.
        if (settings.getPoiId()?.isNotEmpty() == true) {
            ViewTints.setStrokeTint(Color.WHITE, spacing, textColor, topFrame.poiFrame)

            val color = ContextCompat.getColor(activity, R.color.gray_65)

            // The label is colored as a whole, then the studio name is appended after a space as a
            // touchable span that opens the studio's details.
            val s = SpannableStringBuilder(TextHelper.spanWhole(getFormattedString(R.string.studio), ForegroundColorSpan(textColor)))
            s.append(TextHelper.spanWhole(" ${settings.getPoiInfo().getName()}", TouchableSpan(highlightColor, color,
                    true, false) { onPoiClick(it) }))

            // The span-aware movement method is set so that taps on the name reach the span's
            // listener.
            topFrame.poiText.movementMethod = SpanTouchMovement.getInstance()
            topFrame.poiText.text = s
            setVisible(topFrame.poiText)

            val enableShowPoiCheckins = settings.getAppConfig().enableShowPoiCheckins()
            setVisibleOrGone(topFrame.poiCheckinsValues, enableShowPoiCheckins)
            setVisibleOrGone(topFrame.poiFrame, enableShowPoiCheckins)
            // poiExtra becomes invisible rather than gone, so it keeps its space in the layout.
            setVisibleOrInvisible(topFrame.poiExtra, enableShowPoiCheckins)

            if (enableShowPoiCheckins) {
                topFrame.poiCheckinsValues.setOnClickListener { onCheckinsClick(it) }

                // The figure comes either from the utilization value in settings, printed as a
                // whole percent, or from check-ins over capacity.
                if (settings.getAppConfig().enableMagiclineStudioUtilization()) {
                    // Locale.ROOT keeps digits and the decimal point the same whatever the device
                    // locale.
                    topFrame.poiCheckinsValues.text = String.format(Locale.ROOT, "%d%%", settings.getStudioUtilization())
                } else if (settings.getPoiInfo().getCapacity() > 0) {
                    // Float division, e.g. 37 check-ins over a capacity of 120 gives 30.833...,
                    // printed as 30.8%.
                    val value =
                        settings.getPoiInfo().getCheckinCount()
                            .toFloat() / settings.getPoiInfo().getCapacity() * 100
                    topFrame.poiCheckinsValues.text = String.format(Locale.ROOT, "%.1f%%", value)
                }
            }
        } else {
            // With no studio chosen, beta builds still show the label with a placeholder that
            // leads to studio selection; other builds hide the line.
            if (BaseApp.isBetaBuild()) {
                val color = ContextCompat.getColor(activity, R.color.gray_65)
                val s = SpannableStringBuilder(TextHelper.spanWhole(getFormattedString(R.string.studio), ForegroundColorSpan(textColor)))
                s.append(TextHelper.spanWhole(" ${AddressFormatter.getPlaceholderText(activity.resources)}", TouchableSpan(Color.WHITE, color,
                        true, false) { onStudioClick(it) }))

                topFrame.poiText.movementMethod = SpanTouchMovement.getInstance()
                topFrame.poiText.text = s
                setVisible(topFrame.poiText)
            } else {
                setGone(topFrame.poiText)
            }

            setGone(topFrame.poiCheckinsValues)
            setGone(topFrame.poiFrame)
            topFrame.poiExtra?.let { setInvisible(it) }
        }

        // When the studio can't be changed, the change control is removed and the text gets
        // margins of 8, 14 and 8 dp; otherwise the icon's top, end and bottom padding is cleared
        // and the control opens studio selection.
        if (BooleanConstants.poiChangeDisabled && settings.hasFixedPoi()) {
            setGone(topFrame.poiChangeView)
            topFrame.poiText.setMargins(top = spacing * 8, end = spacing * 14, bottom = spacing * 8)
        } else {
            topFrame.poiIcon?.setPaddings(top = 0, end = 0, bottom = 0)
            bindMainClick()
        }
    }

    private fun bindConfiguration() {
        // Called only from init, before any studio text is drawn; unstyled themes leave both views
        // as laid out.
        if (configuration.isStyled()) {
            configuration.applyStyle(false, true, topFrame.poiCheckinsValues)
            configuration.applyStyle(true, false, topFrame.poiExtra)
        }
    }

    fun bindGreeting() {
        topFrame.username.text = getFormattedString(R.string.hi_user, settings.getUser().getUsername())
        topFrame.username.setOnClickListener { onGreetingClick(it) }
        updateStudioInfo()
    }

    private fun bindMainClick() {
        topFrame.poiChangeView.setOnClickListener { onMainClick(it) }
    }

    private fun openCheckinsDialog() {
        PoiPopularTimesDialog.show(activity.supportFragmentManager)
        // The dialog reads the studio's current check-ins: the figure is drawn again once it closes.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // The false argument limits the callback to fragments of this manager, not nested
            // children; it unregisters itself on the first destroyed dialog, so each opening
            // refreshes exactly once.
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is PoiPopularTimesDialog) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    updateStudioInfo()
                }
            }
        }, false)
    }

    private fun openPoiSelection() {
        // Whatever the selection screen returns is routed to onPoiSelected.
        SelectPoiActivity.startForResult(activity, settings, null) { intent, resultCode -> onPoiSelected(intent, resultCode) }
    }

    private fun getFormattedString(@StringRes id: Int, arg: String? = null): CharSequence {
        return activity.getString(id, arg)
    }

    private fun onPoiClick(view: View) {
        GymDetailsActivity.startForResult(activity, settings.getPoiInfo().getPoi() as Poi?, null)
    }

    private fun onCheckinsClick(view: View) {
        openCheckinsDialog()
    }

    private fun onStudioClick(view: View) {
        openPoiSelection()
    }

    private fun onMainClick(view: View) {
        openPoiSelection()
    }

    private fun onPoiSelected(intent: Intent, activityResult: Int) {
        // Forwards to the activity with request code 0 and no data, whatever intent and result
        // code came back.
        activity.onChildActivityResult(
            0,
            null
        )
    }

    private fun onGreetingClick(view: View) {
        // Opens the current user's own profile by id.
        ProfileActivity.startById(activity, settings.getUserId(), false)
    }
}

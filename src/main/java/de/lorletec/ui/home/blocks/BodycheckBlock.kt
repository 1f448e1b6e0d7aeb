/*
 * Drives the bodycheck card on the home screen. BodycheckBlock decides in bind() whether the card
 * is hidden, shows a score or shows a start prompt. BodycheckViewHolder inflates one of four frame
 * layouts from ViewStubs on first use and hands out its views. The layout depends on two switches:
 * professionalUser(), which is read on every access, and an aiFitness package check, which is
 * fixed when the holder is created. bind() must call showDefaultState() or showAlternateState()
 * before it touches holder views, because every holder getter returns null until a frame has been
 * inflated.
 */
package de.lorletec.ui.home.blocks

import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import app.callback.ThemeStyle
import app.callback.UserSettings2
import app.eventindex.AllowedPackages
import app.util.setGone
import app.util.setVisible
import app.util2.TextHelper
import app.util2.ViewTints
import de.aiFitness.R
import de.lorletec.databinding.FragmentHomeBinding
import de.lorletec.databinding.FragmentHomeBodycheckFrameBinding
import de.lorletec.databinding.FragmentHomeBodycheckFrameNewBinding
import de.lorletec.databinding.FragmentHomeBodycheckFrameNoProfessionalBinding
import de.lorletec.databinding.FragmentHomeBodycheckFrameNoProfessionalNewBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.home.HomeFragment
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller

/**
 * Handles the bodycheck block on the home screen.
 * Displays bodycheck scores or prompts the user to start one.
 */
class BodycheckBlock(
    private val activity: MainActivity,
    private val target: ActivityResultCaller,
    private val parentBinding: FragmentHomeBinding,
    private val settings: UserSettings2,
    private val configuration: ThemeStyle
) {
    /**
     * Copies of the settings values read by the most recent bind(); both stay false until bind()
     * first runs.
     */
    private var enabled: Boolean = false
    private var scoreAvailable: Boolean = false
    /**
     * Created with the block but holds no views until bind() first calls showDefaultState() or
     * showAlternateState().
     */
    private val holder: BodycheckViewHolder = BodycheckViewHolder(parentBinding, settings)

    /**
     * Renders the "body" part of the string with a light typeface.
     */
    private fun formatBodyLabel(resId: Int): CharSequence {
        val text = activity.getString(resId)
        val searchToken = "body"
        // indexOf is case-sensitive and finds only the first match. For a text like "Start your
        // bodycheck" the span covers indices 11 to 15, and a text without a lowercase "body" is
        // returned unstyled.
        val start = text.indexOf(searchToken)

        if (start == -1) return text

        return TextHelper.spanRange(
            text,
            start,
            start + searchToken.length,
            TypefaceSpan("sans-serif-light")
        )
    }

    /**
     * Notifies the parent activity to refresh home fragments.
     */
    private fun notifyParentActivity() {
        (target as? HomeFragment)
            ?.activity
            ?.let { it as? MainActivity }
            ?.notifyHomeFragments()
    }

    /**
     * Opens the bodycheck detail view.
     */
    private fun onBodycheckClick(view: View) {
        // Launched through the ActivityResultCaller target; the lambda receives the ActivityResult
        // when the detail screen returns.
        BodycheckDetailActivity.start(target) { result ->
            onDetailResult(result)
        }
    }

    private fun onDetailResult(result: ActivityResult) {
        // The result content is ignored, so any return from the detail screen triggers the
        // refresh. That refresh only happens when target is a HomeFragment attached to a
        // MainActivity; otherwise the safe-call chain ends at null and nothing happens.
        notifyParentActivity()
    }

    /**
     * Initiates the bodycheck flow.
     */
    private fun onStartBodycheck(view: View) {
        activity.startBodycheck()
    }

    /**
     * Applies themed tint to the score icon if enabled.
     */
    private fun updateScoreTint() {
        // When tinting is disabled the icon keeps the background its layout gave it.
        if (configuration.isTintEnabled) {
            val tintColor = configuration.iconTintColor
            ViewTints.setBackgroundColorTint(tintColor, holder.icon)
        }
    }

    // ========== Public API ==========

    /**
     * Binds the bodycheck data to the view.
     * Shows either the completed state with score or prompts to start bodycheck.
     */
    fun bind() {
        // Read on every bind, so switching the feature off hides the card on the next call.
        enabled = settings.enableBodycheck()

        if (!enabled) {
            // Both stub slots are hidden because either user type's frame may have been used
            // before; the ?. calls tolerate a binding where a stub field is null.
            parentBinding.bodycheckFrame?.setGone()
            parentBinding.bodycheckFrameNoProfessionals?.setGone()
            return
        }

        val hasBodyCheckData = settings.hasBodycheckData()
        scoreAvailable = settings.isScoreAvailable

        if (hasBodyCheckData) {
            // Must run before the text assignments below. It inflates the frame if needed, and
            // without it the ?. writes would silently skip null views.
            holder.showDefaultState()
            updateScoreTint()
            // The title view, bound to the layout's age view, gets the user's score as a toInt()
            // string. The value view, bound to the health view, gets the profile's body score, or
            // "-" when no score is available yet.
            holder.title?.text = settings.getUser().getScore().toInt().toString()

            if (scoreAvailable) {
                holder.value?.text = settings.getBodycheckProfile().getBodyScore()
                    .toInt().toString()
            } else {
                holder.value?.text = "-"
            }

            // The listener is set again on every bind, replacing whatever listener the frame had
            // before.
            holder.primaryAction?.setOnClickListener { v -> onBodycheckClick(v) }
        } else {
            // No bodycheck data yet: the score group is hidden, the prompt group is shown, and a
            // tap on the frame starts a new bodycheck.
            holder.showAlternateState()
            // secondaryAction resolves to the same frame view as primaryAction, so this replaces
            // the detail-opening listener if the card showed data earlier.
            holder.secondaryAction?.setOnClickListener { v -> onStartBodycheck(v) }
            holder.subtitle?.text = formatBodyLabel(R.string.do_bodycheck_now)
        }
    }
}

/**
 * Owns the bodycheck frame, inflated on first use, and exposes its views for whichever of the four
 * layouts matches the current user type and aiFitness.
 */
class BodycheckViewHolder(
    private val parentBinding: FragmentHomeBinding,
    private val settings: UserSettings2
) {
    /**
     * Root views returned by the two ViewStubs; each stays null until its stub is inflated.
     */
    private var frameView: View? = null
    private var frameNoProfessionalView: View? = null
    /**
     * Evaluated once per holder, so the choice between new and old layouts never changes while the
     * holder lives.
     */
    private val aiFitness = AllowedPackages.isAllowedPackage("aifitness")

    /**
     * Only one binding per user type is ever set, chosen by aiFitness, and the other stays null;
     * the getters and group helpers therefore branch on both switches.
     */
    private var bodycheckFrame: FragmentHomeBodycheckFrameBinding? = null
    private var bodycheckFrameNoProfessional: FragmentHomeBodycheckFrameNoProfessionalBinding? = null
    private var bodycheckFrameNew: FragmentHomeBodycheckFrameNewBinding? = null
    private var bodycheckFrameNoProfessionalNew: FragmentHomeBodycheckFrameNoProfessionalNewBinding? = null

    /**
     * Each getter re-reads professionalUser() and returns the view from the binding for the
     * current type and aiFitness. It returns null while that variant is not inflated.
     */
    val primaryAction: View?
        get() {
            return if (settings.professionalUser()) {
                if (aiFitness) bodycheckFrameNew?.bodycheckFrame
                else bodycheckFrame?.bodycheckFrame
            } else {
                if (aiFitness) bodycheckFrameNoProfessionalNew?.bodycheckFrame
                else bodycheckFrameNoProfessional?.bodycheckFrame
            }
        }
    val secondaryAction: View?
        get() {
            return if (settings.professionalUser()) {
                if (aiFitness) bodycheckFrameNew?.bodycheckFrame
                else bodycheckFrame?.bodycheckFrame
            } else {
                if (aiFitness) bodycheckFrameNoProfessionalNew?.bodycheckFrame
                else bodycheckFrameNoProfessional?.bodycheckFrame
            }
        }

    val value: TextView?
        get() {
            return if (settings.professionalUser()) {
                if (aiFitness) bodycheckFrameNew?.health
                else bodycheckFrame?.health
            } else {
                if (aiFitness) bodycheckFrameNoProfessionalNew?.health
                else bodycheckFrameNoProfessional?.health
            }
        }
    val title: TextView?
        get() {
            return if (settings.professionalUser()) {
                if (aiFitness) bodycheckFrameNew?.age
                else bodycheckFrame?.age
            } else {
                if (aiFitness) bodycheckFrameNoProfessionalNew?.age
                else bodycheckFrameNoProfessional?.age
            }
        }

    val subtitle: TextView?
        get() {
            return if (settings.professionalUser()) {
                if (aiFitness) bodycheckFrameNew?.promoTitle
                else bodycheckFrame?.promoTitle
            } else {
                if (aiFitness) bodycheckFrameNoProfessionalNew?.promoTitle
                else bodycheckFrameNoProfessional?.promoTitle
            }
        }

    val icon: View?
        get() {
            return if (settings.professionalUser()) {
                if (aiFitness) bodycheckFrameNew?.analysis
                else bodycheckFrame?.analysis
            } else {
                if (aiFitness) bodycheckFrameNoProfessionalNew?.analysis
                else bodycheckFrameNoProfessional?.analysis
            }
        }

    /**
     * Scored state: the no-data group is gone and the data group is visible.
     */
    fun showDefaultState() {
        ensureFrameInflated()
        hideInfoGroup()
        showMainGroup()
    }

    fun showAlternateState() {
        ensureFrameInflated()
        hideMainGroup()
        showInfoGroup()
    }

    /**
     * Immer wenn ensureFrameInflated() aufgerufen wird, muss man damit rechnen, dass sie aufgrund der Logik beim
     * inflate nicht sichtbar sein kann und deshalb wieder sichtbar gemacht werden muss.
     */
    private fun ensureFrameInflated() {
        // The frame of the other user type is hidden first, so a change of professionalUser()
        // between calls does not leave both frames on screen.
        val professionalUser = settings.professionalUser()
        if (professionalUser) setGone(frameNoProfessionalView) else setGone(frameView)

        // A ViewStub removes itself from its parent on inflate() and cannot be inflated twice.
        // Checking both bindings of the type keeps inflateFrame to a single call per stub.
        val notInflated =
            if (professionalUser) bodycheckFrame == null && bodycheckFrameNew == null
            else bodycheckFrameNoProfessional == null && bodycheckFrameNoProfessionalNew == null

        if (notInflated) {
            inflateFrame(professionalUser)
            return
        }

        // On later calls the existing frame is made visible again, since a call made while the
        // user had the other type may have set it gone.
        if (professionalUser) setVisible(frameView) else setVisible(frameNoProfessionalView)
    }

    private fun inflateFrame(professional: Boolean) {
        val stub: ViewStub = if (professional) parentBinding.bodycheckFrame
        else parentBinding.bodycheckFrameNoProfessionals

        // aiFitness swaps in its own frame layouts before inflating
        if (aiFitness) {
            // setLayoutResource only takes effect before inflate(), so the layout swap must come
            // before the inflate call below.
            if (professional)
                stub.setLayoutResource(R.layout.fragment_home_bodycheck_frame_new)
            else
                stub.setLayoutResource(R.layout.fragment_home_bodycheck_frame_no_professional_new)
        }

        // The inflated root is kept for later visibility toggles in ensureFrameInflated, and the
        // !! calls below rely on this assignment.
        if (professional) frameView = stub.inflate()
        else frameNoProfessionalView = stub.inflate()

        if (professional) {
            if (aiFitness) {
                bodycheckFrameNew = FragmentHomeBodycheckFrameNewBinding.bind(frameView!!)
                // Only the aiFitness layouts get their data and promo image views recolored with
                // the styler's icon color.
                ViewTints.setViewTextColor(
                    settings.styler.iconColor(),
                    bodycheckFrameNew?.dataImageFf,
                    bodycheckFrameNew?.promoImageFf
                )
            } else {
                bodycheckFrame = FragmentHomeBodycheckFrameBinding.bind(frameView!!)
            }
        } else {
            if (aiFitness) {
                bodycheckFrameNoProfessionalNew =
                    FragmentHomeBodycheckFrameNoProfessionalNewBinding.bind(frameNoProfessionalView!!)
                ViewTints.setViewTextColor(
                    settings.styler.iconColor(),
                    bodycheckFrameNoProfessionalNew?.dataImageFf,
                    bodycheckFrameNoProfessionalNew?.promoImageFf
                )
            } else {
                bodycheckFrameNoProfessional =
                    FragmentHomeBodycheckFrameNoProfessionalBinding.bind(frameNoProfessionalView!!)
            }
        }
    }

    /**
     * The four group helpers share one pattern: pick the binding by user type and aiFitness, then
     * toggle either the data group or the no-data group. If that binding is null, null is passed
     * through.
     */
    private fun showMainGroup() {
        val professionalUser = settings.professionalUser()

        if (professionalUser) {
            if (aiFitness) setVisible(bodycheckFrameNew?.bodycheckDataGroup)
            else setVisible(bodycheckFrame?.bodycheckDataGroup)
        } else {
            if (aiFitness) setVisible(bodycheckFrameNoProfessionalNew?.bodycheckDataGroup)
            else setVisible(bodycheckFrameNoProfessional?.bodycheckDataGroup)
        }
    }

    private fun hideMainGroup() {
        val professionalUser = settings.professionalUser()

        if (professionalUser) {
            if (aiFitness) setGone(bodycheckFrameNew?.bodycheckDataGroup)
            else setGone(bodycheckFrame?.bodycheckDataGroup)
        } else {
            if (aiFitness) setGone(bodycheckFrameNoProfessionalNew?.bodycheckDataGroup)
            else setGone(bodycheckFrameNoProfessional?.bodycheckDataGroup)
        }
    }

    private fun showInfoGroup() {
        val professionalUser = settings.professionalUser()

        if (professionalUser) {
            if (aiFitness) setVisible(bodycheckFrameNew?.bodycheckNoDataGroup)
            else setVisible(bodycheckFrame?.bodycheckNoDataGroup)
        } else {
            if (aiFitness) setVisible(bodycheckFrameNoProfessionalNew?.bodycheckNoDataGroup)
            else setVisible(bodycheckFrameNoProfessional?.bodycheckNoDataGroup)
        }
    }

    private fun hideInfoGroup() {
        val professionalUser = settings.professionalUser()

        if (professionalUser) {
            if (aiFitness) setGone(bodycheckFrameNew?.bodycheckNoDataGroup)
            else setGone(bodycheckFrame?.bodycheckNoDataGroup)
        } else {
            if (aiFitness) setGone(bodycheckFrameNoProfessionalNew?.bodycheckNoDataGroup)
            else setGone(bodycheckFrameNoProfessional?.bodycheckNoDataGroup)
        }
    }
}

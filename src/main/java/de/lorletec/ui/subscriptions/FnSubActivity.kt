/*
 * Shows a purchase screen whose titles, step icons, backgrounds and purchase button are tinted
 * with one accent color, and runs a subscription purchase through PurchaseHelper. onCreate sets
 * the screen up in a fixed order: status-bar padding, title sizing, colors, then the terms link,
 * which needs accentColor already set. It creates the purchase manager last. PurchaseHelper
 * reports back through the PurchaseListener callbacks: a purchase enqueues a verification job,
 * cancel and error update the button on the UI thread, and a restore closes the screen with
 * RESULT_OK. The companion helpers take the activity as a parameter and reach its binding and
 * purchaseManager directly.
 */
package de.lorletec.ui.subscriptions

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import app.autosize.AutoSizeText
import billing.BillingErrorCode
import de.aiFitness.R
import de.lorletec.api.job.SubscriptionVerifyJob
import de.lorletec.core.api.ProjectManager
import de.lorletec.databinding.ActivityCalculateBinding
import de.lorletec.ui.base.BaseBindingActivity
import de.lorletec.ui.base.SingleFragmentActivityNew
import de.lorletec.ui.webview.AssetWebViewFragment
import app.di.Injector
import app.util2.AppUtils
import app.util2.BundleUtils
import app.util2.TextHelper
import app.purchase.PurchaseHelper
import app.purchase.PurchaseListener
import app.util.runOnUiThreadIfAlive
import app.util.setGone
import app.util.setVisible
import vectordrawable.VectorDrawableCompat

class FnSubActivity : BaseBindingActivity<ActivityCalculateBinding>(), PurchaseListener {

    /**
     * Set once in applyThemeColors, and setStepIcon and setupTermsLink read it afterwards. Before
     * that it is still 0.
     */
    private var accentColor: Int = 0
    /**
     * Created at the end of onCreate and disconnected in onDestroy; a purchase click connects it.
     */
    private lateinit var purchaseManager: PurchaseHelper

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivityCalculateBinding.inflate(layoutInflater)

    fun getEventId(): String = requestId

    /**
     * Hands the order, product and token, plus the project, the app id and this screen's
     * requestId, to a background verification job instead of checking them here. The screen stays
     * open.
     */
    override fun onPurchased(orderId: String, productId: String, purchaseToken: String) {
        enqueueJob(SubscriptionVerifyJob(orderId, productId, purchaseToken, ProjectManager.APP_PROJECT, APPLICATION_ID, requestId))
    }

    override fun onCancel() {
        // Billing callbacks may arrive off the main thread or after the screen is gone, so the
        // view work is posted only while the activity is alive.
        runOnUiThreadIfAlive { setupPurchaseButton(this) }
    }

    override fun onError(error: BillingErrorCode, code: Int) {
        runOnUiThreadIfAlive { updatePurchaseButton(this, error, code) }
    }

    override fun onRestored(orderId: String?) {
        if (DEBUG) Log.d(TAG, "onPurchaseSuccess: ")
        // A restore that arrives while the activity is already finishing is ignored, so setResult
        // and finish don't run twice.
        if (isFinishing) return
        runOnUiThread { finishWithResult(orderId, this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        // These flags let the content draw under the status bar, and applyStatusBarInsets then
        // pads the top by the bar height.
        AppUtils.applySystemUiFlagsToWindow(window, View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        super.onCreate(savedInstanceState)
        applyStatusBarInsets()
        linkTitles()
        syncTitleSizes()
        applyThemeColors()
        // Must follow applyThemeColors, because the clickable span is colored with accentColor.
        setupTermsLink()
        purchaseManager = PurchaseHelper(this, prefs, "", null, this)
    }

    private fun applyStatusBarInsets() {
        val statusBar = findViewById<Space>(R.id.status_bar_padding)!!
        ViewCompat.setOnApplyWindowInsetsListener(statusBar) { _, insets ->
            insets.getInsets(WindowInsetsCompat.Type.statusBars())
                    .let { if (it != Insets.NONE) statusBar.layoutParams.height = it.top }
            // The insets are returned unconsumed, so other views can still react to them.
            insets
        }
    }

    private fun linkTitles() {
        val leftText = findViewById<TextView>(R.id.title2)!!
        val rightText = findViewById<TextView>(R.id.title4)!!
        AutoSizeText.applyWidthHeightAutoSize(leftText, rightText)
    }

    private fun setupTermsLink() {
        val termsText = findViewById<TextView>(R.id.image_step4_title4)!!
        // The span is given the accent color, and a click on it opens the terms page through
        // openTerms.
        TextHelper.setClickableSpan(termsText, "Mit der Teilnahme am Gewinnspiel akzeptierst du die Nutzungsbestimmungen", "Nutzungsbestimmungen", accentColor) {
            openTerms(this, it)
        }
    }

    private fun applyThemeColors() {
        // Determine accent color from project manager, with fallbacks
        accentColor = when {
            // A custom theme color wins. Otherwise the app id decides between a fixed color and
            // the R.color.primary resource.
            getThemeStyle().hasCustomColor() -> getThemeStyle().getPrimaryColor()
            APPLICATION_ID.equals("de.aiFitness", ignoreCase = false) -> Color.parseColor("#E30613")
            else -> ContextCompat.getColor(this, R.color.primary)
        }

        // The tint list is built once and shared by the button, both backgrounds and the
        // checkmark.
        val accentColorStateList = ColorStateList.valueOf(accentColor)
        binding.purchase.backgroundTintList = accentColorStateList

        // Tint titles, step icons and backgrounds with the accent color
        val title2 = findViewById<TextView>(R.id.title2)!!
        val title4 = findViewById<TextView>(R.id.title4)!!
        val titleGirl1 = findViewById<TextView>(R.id.image_girl_title1)!!
        val title8 = findViewById<TextView>(R.id.title8)!!

        title2.setTextColor(accentColor)
        title4.setTextColor(accentColor)
        titleGirl1.setTextColor(accentColor)
        title8.setTextColor(accentColor)

        setStepIcon(R.id.image_step_1, R.drawable.ic_calculate_icon_n1)
        setStepIcon(R.id.image_step_2, R.drawable.ic_calculate_icon_n2)
        setStepIcon(R.id.image_step_3, R.drawable.ic_calculate_icon_n3)
        setStepIcon(R.id.image_step_4, R.drawable.ic_calculate_icon_n4)

        val background1 = findViewById<View>(R.id.bg1)!!
        val background2 = findViewById<View>(R.id.bg2)!!
        ViewCompat.setBackgroundTintList(background1, accentColorStateList)
        ViewCompat.setBackgroundTintList(background2, accentColorStateList)

        val imageGirlCheckmark = findViewById<ImageView>(R.id.image_girl_checkmark)!!
        ImageViewCompat.setImageTintList(imageGirlCheckmark, accentColorStateList)
    }

    private fun setStepIcon(stepViewId: Int, drawableId: Int) {
        findViewById<ImageView>(stepViewId)!!.apply {
            val d = VectorDrawableCompat(this@FnSubActivity, drawableId)
            // Only the path named number is recolored, so the rest of each step icon keeps its own
            // colors. Every step drawable must contain that path, since the result is used without
            // a check.
            d.findPathByName("number").setFillColor(accentColor)
            setImageDrawable(d)
        }
    }

    private fun syncTitleSizes() {
        // Keep the other step titles at the text size of the first step title
        val image_step1_title2 = findViewById<TextView>(R.id.image_step1_title2)!!
        val image_step2_title2 = findViewById<TextView>(R.id.image_step2_title2)!!
        val image_step3_title2 = findViewById<TextView>(R.id.image_step3_title2)!!
        val image_step4_title2 = findViewById<TextView>(R.id.image_step4_title2)!!

        // Runs on every layout of the first step title, so whenever its size changes, for example
        // through auto-sizing, the other three titles follow.
        image_step1_title2.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val newSize = image_step1_title2.textSize
            // textSize is in pixels, so the unit must be PX. Passing it as sp would scale it a
            // second time, so 42 px at density 2.625 would become about 110 px.
            image_step2_title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
            image_step3_title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
            image_step4_title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (DEBUG) Log.d(TAG, "onDestroy: ")
        // Releases the billing connection that a purchase click opens with connect.
        purchaseManager.disconnect()
    }

    /**
     * Called from onRestored with the string the billing helper reported. A null or empty value
     * finishes with plain RESULT_OK, and anything else is returned to the caller as EXTRA_URL.
     */
    private fun finishWithResult(backendResult: String?, activity: FnSubActivity) {
        // Pass the returned URL back to the caller if there is one
        if (backendResult.isNullOrEmpty()) {
            activity.setResult(Activity.RESULT_OK)
        } else {
            val result = Intent()
            result.putExtra("EXTRA_URL", backendResult)
            activity.setResult(Activity.RESULT_OK, result)
        }
        if (DEBUG) Log.d(TAG, "onPurchaseSuccess.finish: ")
        activity.finish()
    }

    companion object {

        private const val TAG = "DBG.FnSubActivity"
        private const val DEBUG = false
        private const val APPLICATION_ID = "de.aiFitness"

        /**
         * Hides the progress view and shows the button with a click listener that starts a
         * purchase.
         */
        private fun setupPurchaseButton(activity: FnSubActivity) {
            setGone(activity.binding.progress)
            activity.binding.purchase.setOnClickListener { onPurchaseClick(activity, it) }
            setVisible(activity.binding.purchase)
        }

        private fun onPurchaseClick(activity: FnSubActivity, v: View) {
            val purchase = activity.binding.purchase
            val us = activity.settings.get().configuration()
            us.applyTo(purchase)
            // Disabled so further taps can't connect again while a purchase runs. Within this
            // class, only updatePurchaseButton sets isEnabled again.
            purchase.isEnabled = false
            activity.purchaseManager.connect()
        }

        private fun updatePurchaseButton(activity: FnSubActivity, error: BillingErrorCode, index: Int) {
            val showAlert = activity.purchaseManager.showError(error, index)
            // When the helper has shown its own error, the screen closes with RESULT_CANCELED and
            // the button is not touched.
            if (showAlert) {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
                return
            }
            setGone(activity.binding.progress)
            val purchase = activity.binding.purchase
            val retry = activity.purchaseManager.shouldRetry(error, index)
            val icon = purchase.icon
            // A running button animation is stopped before its icon is removed.
            if (icon is Animatable) {
                (icon as Animatable).stop()
            }
            purchase.icon = null
            // The button becomes clickable again only when the helper judges the error retryable.
            purchase.isEnabled = retry
        }

        private fun openTerms(activity: FnSubActivity, view: View) {
            // Opens the bundled calculate.html asset in a single-fragment web view screen titled
            // with the terms heading.
            val args = BundleUtils.stringBundle("asset", "calculate.html")
            args.putString("EXTRA_TITLE", "Nutzungsbestimmungen")
            SingleFragmentActivityNew.launch(activity, args, AssetWebViewFragment::class.java)
        }
    }
}

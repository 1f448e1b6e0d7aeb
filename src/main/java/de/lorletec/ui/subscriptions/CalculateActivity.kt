/*
 * Shows a subscription offer screen and runs its purchase and verification flow. onCreate lays out
 * the screen (status bar spacer, linked title sizes, accent colors, linked terms text), then
 * creates a PurchaseHelper with this activity as its listener and launches the purchase. The
 * helper reports back through the PurchaseListener callbacks. onPurchased enqueues a verification
 * job, and its outcome is handled in the EventBus subscriber onCalculateVerifyEvent, which either
 * acknowledges the purchase or routes to onError. onRestored finishes with RESULT_OK, onCancel
 * re-shows the purchase button whose click reconnects the helper, and onDestroy disconnects it.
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
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import app.autosize.AutoSizeText
import billing.BillingErrorCode
import de.aiFitness.R
import de.lorletec.api.job.VerifyCalculateSubscriptionJob
import de.lorletec.api.job.VerifyCalculateSubscriptionJob.VerifyCalculateSubscriptionRequest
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
import org.greenrobot.eventbus.Subscribe

class CalculateActivity : BaseBindingActivity<ActivityCalculateBinding>(), PurchaseListener {

	/**
	 * Assigned in onCreate after super.onCreate; every listener callback, the purchase click and
	 * onDestroy read it, so none of them may run before that assignment.
	 */
	private lateinit var purchaseManager: PurchaseHelper
	/**
	 * Stays 0 until applyThemeColors runs; setStepIcon and setupTermsText read it, so they must be
	 * called after applyThemeColors.
	 */
	private var accentColor: Int = 0

	override fun getScreenName(): String = "Cal-Culate"

	override fun inflateBinding(layoutInflater: LayoutInflater): ActivityCalculateBinding {
		return ActivityCalculateBinding.inflate(layoutInflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		Injector.inject(this)
		// The flags are applied before super.onCreate so the content is laid out under the status
		// bar; setupStatusBarPadding then pushes content down by the real status bar height.
		@Suppress("DEPRECATION")
		AppUtils.applySystemUiFlagsToWindow(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
		super.onCreate(savedInstanceState)
		setupStatusBarPadding()
		linkTitles()
		setupTitleSizing()
		// Must come before setupTermsText, whose clickable span is colored with accentColor.
		applyThemeColors()
		setupTermsText()
		// This activity is passed both as the helper's context and as its PurchaseListener, so the
		// helper's results come back to the overrides below.
		purchaseManager = PurchaseHelper(this, prefs, "calculateaifitness", "freetrial", this)
		purchaseManager.launchPurchase()
	}

	private fun setupStatusBarPadding() {
		val statusBarPadding = findViewById<Space>(R.id.status_bar_padding)!!
		ViewCompat.setOnApplyWindowInsetsListener(statusBarPadding) { _, insets ->
			// get the size of the status bar
			val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
			// if will be displayed then set
			// the space at the top to be the same height
			if (statusBar != Insets.NONE) {
				// With Insets.NONE (no visible status bar) the spacer keeps its layout height; the
				// insets are returned unconsumed so other views still receive them.
				statusBarPadding.layoutParams.height = statusBar.top
			}
			insets
		}
	}

	private fun linkTitles() {
		// auto-size both titles together
		val title1 = findViewById<TextView>(R.id.title2)!!
		val title2 = findViewById<TextView>(R.id.title4)!!
		AutoSizeText.applyWidthHeightAutoSize(title1, title2)
	}

	private fun setupTitleSizing() {
		// link title sizing
		val titleStep1 = findViewById<TextView>(R.id.image_step1_title2)!!
		val titleStep2 = findViewById<TextView>(R.id.image_step2_title2)!!
		val titleStep3 = findViewById<TextView>(R.id.image_step3_title2)!!
		val titleStep4 = findViewById<TextView>(R.id.image_step4_title2)!!
		// Runs after every layout of the first step title and copies its text size to the other
		// three. COMPLEX_UNIT_PX is needed because textSize is in pixels; the default unit would
		// scale it a second time.
		titleStep1.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
			titleStep2.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleStep1.textSize)
			titleStep3.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleStep1.textSize)
			titleStep4.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleStep1.textSize)
		}
	}

	private fun applyThemeColors() {
		// A custom theme primary color takes precedence; otherwise the next branch picks the
		// accent.
		accentColor = if (getThemeStyle().hasCustomColor()) {
			getThemeStyle().getPrimaryColor()
		} else if ("de.aiFitness".contains("de.aiFitness"))
			Color.parseColor("#E30613")
		else
			ContextCompat.getColor(this, R.color.primary)
		val accentTint = ColorStateList.valueOf(accentColor)
		binding.purchase.backgroundTintList = accentTint
		// paint titles
		val title1 = findViewById<TextView>(R.id.title2)!!
		val title2 = findViewById<TextView>(R.id.title4)!!
		val girlImageTitle = findViewById<TextView>(R.id.image_girl_title1)!!
		val title3 = findViewById<TextView>(R.id.title8)!!
		title1.setTextColor(accentColor)
		title2.setTextColor(accentColor)
		girlImageTitle.setTextColor(accentColor)
		title3.setTextColor(accentColor)
		// tint the step icons, backgrounds and check mark with the accent color
		setStepIcon(R.id.image_step_1, R.drawable.ic_calculate_icon_n1)
		setStepIcon(R.id.image_step_2, R.drawable.ic_calculate_icon_n2)
		setStepIcon(R.id.image_step_3, R.drawable.ic_calculate_icon_n3)
		setStepIcon(R.id.image_step_4, R.drawable.ic_calculate_icon_n4)
		val bg1 = findViewById<View>(R.id.bg1)!!
		val bg2 = findViewById<View>(R.id.bg2)!!
		ViewCompat.setBackgroundTintList(bg1, accentTint)
		ViewCompat.setBackgroundTintList(bg2, accentTint)
		val checkMark = findViewById<ImageView>(R.id.image_girl_checkmark)!!
		ImageViewCompat.setImageTintList(checkMark, accentTint)
	}

	private fun setStepIcon(@IdRes stepId: Int, @DrawableRes iconId: Int) {
		// color the "number" path of the icon manually
		val drawable = VectorDrawableCompat(this, iconId)
		(drawable.findPathByName("number")).setFillColor(accentColor)
		val step1 = findViewById<ImageView>(stepId)!!
		step1.setImageDrawable(drawable)
	}

	private fun setupTermsText() {
		val termsText = findViewById<TextView>(R.id.image_step4_title4)!!
		// Only the "Nutzungsbestimmungen" substring of the sentence becomes clickable and
		// accent-colored; tapping it opens the terms page.
		TextHelper.setClickableSpan(termsText, "Mit der Teilnahme am Gewinnspiel akzeptierst du die Nutzungsbestimmungen", "Nutzungsbestimmungen",
			accentColor, View.OnClickListener { openTermsPage(this, it) })
	}

	override fun onDestroy() {
		super.onDestroy()
		if (DEBUG) Log.d(TAG, "onDestroy: ")
		// make sure to disconnect the manager
		purchaseManager.disconnect()
	}

	fun getEventId(): String {
		// requestId comes from the base class; the same id is sent with the verification job in
		// onPurchased.
		return requestId
	}

	override fun onPurchased(orderId: String, productId: String, purchaseToken: String) {
		// Verification runs as a background job carrying the order, product, token, project,
		// package name and requestId.
		enqueueJob(VerifyCalculateSubscriptionJob(orderId, productId, purchaseToken,
			ProjectManager.APP_PROJECT, "de.aiFitness", requestId))
	}

	@Subscribe
	fun onCalculateVerifyEvent(event: VerifyCalculateSubscriptionRequest) {
		// Events that arrive after the screen started finishing are dropped.
		if (isFinishing) {
			return
		}
		// handle API error (or priceQuote not returned from backend)
		if (event.hasError() || event.value2 == null) {
			if (event.showErrorToast(this)) {
				// The toast is posted to the UI thread, since the event may be delivered on
				// another thread.
				this.runOnUiThread {
					showEventToast(this, event)
				}
			} else {
				onError(BillingErrorCode.VERIFICATION, 0)
			}
			return
		}
		// verification was successful, consume the purchase
		purchaseManager.acknowledge(event.purchaseToken, event.value2?.url)
	}

	override fun onError(error: BillingErrorCode, attempt: Int) {
		runOnUiThreadIfAlive {
			// When showError returns true the screen closes with RESULT_CANCELED. Otherwise the
			// progress is hidden, any animated icon is stopped and cleared, and the button is
			// re-enabled only if shouldRetry allows another attempt.
			if (purchaseManager.showError(error, attempt)) {
				setResult(Activity.RESULT_CANCELED)
				finish()
			} else {
				// reset UI and retry
				setGone(binding.progress)
				val purchaseButton = binding.purchase
				val shouldRetry = purchaseManager.shouldRetry(error, attempt)
				if (purchaseButton.icon is Animatable) {
					(purchaseButton.icon as Animatable).stop()
				}
				purchaseButton.icon = null
				purchaseButton.isEnabled = shouldRetry
			}
		}
	}

	override fun onRestored(orderId: String?) {
		if (DEBUG) Log.d(TAG, "onPurchaseSuccess: ")
		if (isFinishing) {
			return
		}
		// The result and finish are done on the UI thread; a null orderId is allowed.
		this.runOnUiThread {
			finishWithResult(orderId, this)
		}
	}

	override fun onCancel() {
		runOnUiThreadIfAlive {
			// After a cancel the purchase button is shown again so the user can start over.
			setupPurchaseButton(this)
		}
	}

	companion object {
		private val DEBUG = false
		private const val TAG = "DBG.CalculateActivity"

		/**
		 * Opens the Calculate UI for a result.
		 */
		fun start(fragment: Fragment) {
			// Callers match request code 261 when they receive the result.
			fragment.startActivityForResult(Intent(fragment.requireContext(), CalculateActivity::class.java), 261)
		}

		private fun openTermsPage(context: Activity, ignored: View) {
			// Opens calculate.html from the assets in a web view screen titled with the same terms
			// label.
			val b = BundleUtils.stringBundle("asset", "calculate.html")
			b.putString("EXTRA_TITLE", "Nutzungsbestimmungen")
			SingleFragmentActivityNew.launch(context, b, AssetWebViewFragment::class.java)
		}

		private fun finishWithResult(orderId: String?, caller: Activity) {
			// send the activity result
			if (orderId.isNullOrEmpty()) {
				caller.setResult(Activity.RESULT_OK)
			} else {
				val result = Intent()
				result.putExtra("EXTRA_URL", orderId)
				caller.setResult(Activity.RESULT_OK, result)
			}
			if (DEBUG) Log.d(TAG, "onPurchaseSuccess.finish: ")
			caller.finish()
		}

		private fun showEventToast(context: Activity, event: VerifyCalculateSubscriptionRequest) {
			// No toast is shown once the activity is finishing.
			if (context.isFinishing) {
				return
			}
			Toast.makeText(context, event.errorMessage, Toast.LENGTH_LONG).show()
		}

		private fun setupPurchaseButton(context: CalculateActivity) {
			context.run {
				setGone(binding.progress)
				// From here on a click goes to onPurchaseClicked, which starts the purchase again.
				binding.purchase.setOnClickListener {
					onPurchaseClicked(context, it)
				}
				setVisible(binding.purchase)
			}
		}

		private fun onPurchaseClicked(activity: CalculateActivity, ignored: View) {
			val purchaseButton = activity.binding.purchase
			// The settings configuration is applied to the button before it is disabled.
			activity.settings.get().configuration().applyTo(purchaseButton)
			// avoid multiple clicks
			purchaseButton.isEnabled = false
			// connect restarts the helper; the button is re-enabled only through onError when a
			// retry is allowed, or hidden and shown again by onCancel.
			activity.purchaseManager.connect()
		}
	}
}

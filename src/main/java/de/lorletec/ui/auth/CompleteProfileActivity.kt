/*
 * Drives a multi-step profile-completion screen. onCreate fills one StepStyle from the stored user
 * and workout data and places it in the shared StepViewModel, and a StepController renders the
 * steps from it. Steps report back by posting StepEvent objects. The observer in onCreate routes
 * them by type to pickers, save jobs, a card web view, the country popup or the next screen.
 * Picker results come back through onActivityResult, which writes into the same StepStyle and
 * posts a follow-up event. Saving runs CompleteProfileJob on that StepStyle, and finishOrNext then
 * either moves to a web step for a stored customer id or leaves through openNextStep.
 */
package de.lorletec.ui.auth

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import app.cache2.CacheManager
import config.ConfigValues
import de.aiFitness.R
import de.lorletec.BaseApp
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.jobs.profile.BankAccountSyncJob
import de.lorletec.core.jobs.profile.CompleteProfileJob
import de.lorletec.core.jobs.project.CustomerJob
import de.lorletec.databinding.ActivityCompleteProfileBinding
import de.lorletec.model.common.Image
import de.lorletec.ui.auth.fragment.AuthTextUtils
import de.lorletec.ui.base.BaseBindingActivity
import de.lorletec.ui.base.BaseImageUploadDialogFragment
import de.lorletec.ui.profile.SelectPoiActivity
import de.lorletec.ui.webview.WebViewDialogFragment
import de.lorletec.utils.ImageCompat
import app.util.ContextDimensions
import app.eventindex.BooleanConstants
import app.config.Country2
import app.feed.AddressFormatter
import app.feed.ImageUtils
import app.feed.ServiceUrls
import images.GlideUtils
import app.intents.LocaleHelper
import app.model3.Gender
import app.pusher.PusherManager
import app.dialogs.StepController
import app.dialogs.StepEvent
import app.dialogs.StepStyle
import app.dialogs.StepViewModel
import app.keyboard.KeyboardUtils
import app.util2.ReflectUtils
import app.util2.ViewTints

import java.util.Calendar
import javax.inject.Inject

/**
 * Activity that lets the user complete their profile.
 * The entered data is sent to the server with [CompleteProfileJob].
 */
class CompleteProfileActivity : BaseBindingActivity<ActivityCompleteProfileBinding>() {

    companion object {
        /**
         * A compile-time false constant, so every Log.d guarded by it is skipped; switching it to
         * true traces event handling and job callbacks.
         */
        private const val DEBUG = false

        fun launch(activity: Activity) {
            val intent = Intent(activity, CompleteProfileActivity::class.java)
            // Assigning flags replaces any existing ones, so the intent carries only
            // FLAG_ACTIVITY_NEW_TASK and the screen starts in a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var glideUtils: GlideUtils

    @Inject
    lateinit var webUtils: ServiceUrls

    @Inject
    lateinit var authService: AuthService

    @Inject
    lateinit var cache: CacheManager

    /**
     * Stays null until the end of onCreate, which is why every use goes through a safe call.
     */
    private var controller: StepController? = null
    /**
     * Set from the photo-required config in onCreate, and only when the avatar flag is on. While
     * it is true, saveProfile routes to step 22 instead of finishing; saveAvatar clears it after a
     * successful save.
     */
    private var avatarSaving: Boolean = false

    private lateinit var primaryTint : ColorStateList
    private var primaryColor = 0
    private lateinit var textColor : ColorStateList
    private lateinit var secondaryTextColor : ColorStateList
    /**
     * Holds the most recent country popup and its adapter; each showPopup call replaces both, and
     * the item click handler reads them back.
     */
    private var popupWindow: ListPopupWindow? = null
    private var popupAdapter: PopupAdapter? = null

    @Inject
    lateinit var pusherClient: PusherManager

    private val viewModel: StepViewModel by viewModels()

    override fun getScreenName() = "Complete profile"

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityCompleteProfileBinding {
        return ActivityCompleteProfileBinding.inflate(layoutInflater)
    }

    /**
     * Caches styler colours that onCreate passes into StepStyle, so these fields must be set
     * before onCreate builds it. The secondary text colour defaults to the normal text colours and
     * is replaced by a fixed colour only in dark theme.
     */
    override fun applyTheme() {
        val viewStyler = settings.get().styler
        primaryColor = viewStyler.primaryColor
        textColor = viewStyler.textColors
        primaryTint = ColorStateList.valueOf(viewStyler.primaryColor)
        secondaryTextColor = textColor

        if (getThemeStyle().isDarkTheme) {
            secondaryTextColor = ColorStateList.valueOf(Color.parseColor("#b2b2b2"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Needs request code 214, RESULT_OK and non-null data. A non-empty EXTRA_POI sets hint,
        // badge and tooltip from the extras, with tooltip falling back to the supported language.
        // A missing or empty POI clears hint and badge and resets tooltip. Either way StepEvent(3)
        // is posted and the method returns, so the image picker check is never reached for these
        // results.
        if (requestCode == 214 && resultCode == Activity.RESULT_OK && data != null) {
            val poi = data.getStringExtra("EXTRA_POI")
            val styler = viewModel.style
            if (poi?.isNotEmpty() == true) {
                styler?.hint = poi
                styler?.badge = data.getStringExtra("EXTRA_POI_TITLE")
                styler?.tooltip = data.getStringExtra("EXTRA_POI_LANGUAGE")
                        ?: LocaleHelper.getSupportedLanguage()
            } else {
                styler?.hint = null
                styler?.badge = null
                styler?.tooltip = LocaleHelper.getSupportedLanguage()
            }
            viewModel.postEvent(StepEvent(3))
            return
        }

        if (app.picker.ImagePicker.isPickerResult(requestCode, resultCode, data)) {
            val list = app.picker.ImagePicker.getImages(data)
            // Only the first picked image is used, even if several are returned. An empty or null
            // list posts no event and leaves the style unchanged.
            if (list?.isNotEmpty() == true) {
                viewModel.style?.image = ImageCompat.fromPicker(list.get(0))

                // Decodes a scaled bitmap from the image just stored, so the image must be
                // assigned first.
                viewModel.style?.bitmap = ImageUtils.decodeScaled(this, viewModel.style?.image)

                viewModel.postEvent(StepEvent(5))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        KeyboardUtils.applyInsetPadding(window, binding.root, binding.bg)
        binding.bg.setImageResource(R.drawable.assets_login_bg)

        val themeStyleProvider = getThemeStyle()
        val user = settings.get().user()
        val thirdParty = settings.get().workoutData

        val toolbarColor: Int
        val toolbarTextColor: Int
        val backgroundColor: Int
        // Dark theme takes toolbar colours from the theme provider; light theme takes them from
        // colour resources.
        if (themeStyleProvider.isDarkTheme) {
            toolbarColor = themeStyleProvider.primaryColor
            toolbarTextColor = themeStyleProvider.buttonTextColor

            backgroundColor = Color.parseColor("#333333")
        } else {
            toolbarColor = ContextCompat.getColor(this, R.color.default_toolbar_color)
            toolbarTextColor = ContextCompat.getColor(this, R.color.primary_dark)
            backgroundColor = Color.WHITE
        }
        val alphaBg = ColorStateList.valueOf(backgroundColor)

        val hint = getString(R.string.mandatory_fields_info)
        // primaryColor was filled by applyTheme; it tints the chevron drawable passed to
        // StepStyle.
        @ColorInt val backgroundTint =  primaryColor
        val dropDown = ViewTints.getTintedDrawableById(R.drawable.ic_chevron_down, this, backgroundTint)

        // The arguments are positional, so their order must follow StepStyle's constructor
        // exactly.
        val styler = StepStyle(
                Color.WHITE,
                primaryColor,
                toolbarColor,
                Color.WHITE,
                ContextCompat.getColor(this, R.color.register_text_color_secondary),
                R.string.places_api_key,
                toolbarTextColor,
                primaryTint,
                textColor,
                secondaryTextColor,
                alphaBg,
                dropDown,
                hint,
                glideUtils
        )
        // Stored user fields land in generically named StepStyle properties: address in
        // primaryText, zip code in secondaryText, city in footer, country in caption and email in
        // detail.
        styler.extra = cache
        styler.primaryText = user.address
        styler.secondaryText = user.zipCode
        styler.footer = user.city
        styler.caption = user.country
        styler.detail = user.email

        val birthDate = user.birthDate
        // A birth date of epoch zero counts as no date. For example, a Date whose time is 0L
        // leaves styler.date unset.
        if (birthDate != null && birthDate.time != 0L) {
            val calendar = Calendar.getInstance()
            calendar.time = birthDate
            styler.date = calendar
        }
        // Weight is copied only when a bodycheck exists; otherwise elevation keeps its default.
        if (user.bodycheck != null) {
            styler.elevation = user.bodycheck.weight()
        }
        styler.alpha = thirdParty.muscleMass
        styler.title = user.firstName
        styler.subtitle = user.lastName
        // hint and badge carry the POI id and title from workout data, and onActivityResult
        // overwrites the same two fields.
        styler.placeholder = user.genderObject as Gender?
        styler.hint = thirdParty.poiId
        styler.badge = thirdParty.title
        if (BaseApp.isBetaBuild()) {
            styler.contentDescription = AddressFormatter.getPlaceholderText(resources)
        }

        // An empty or null avatar URL leaves image unset.
        if (user.avatarUrl?.isNotEmpty() == true) {
            styler.image = Image(user.avatarUrl!!)
        }

        // Without this flag, avatarSaving stays false and the avatar step's visibility is not set
        // here.
        if (BooleanConstants.completeProfileAvatar) {
            avatarSaving = themeStyleProvider.config.isProfilePhotoRequired
            styler.visible = avatarSaving
            styler.loading = true
        }

        styler.enabled = true
        styler.clickable = true
        styler.focusable = true
        styler.expanded = true
        styler.pressed = true
        styler.dismissable = true

        // Every handler and the controller read and write this single StepStyle instance through
        // the view model.
        viewModel.style = styler

        // Event types not listed in the when block are ignored.
        viewModel.events?.observe(this) { command ->
            if (DEBUG) Log.d("DBG.CompleteProfileAct", "command.observe: ${StepEvent.describe(command)}")
            when (command.type) {
                // select a POI
                2 -> {
                    hideKeyboardForActivity()
                    SelectPoiActivity.launchPicker(this, true)
                }
                // pick an avatar image
                4 -> {
                    hideKeyboardForActivity()
                    val params = BaseImageUploadDialogFragment.MediaUploadParams()
                    params.allowMultipleItems = false
                    params.showImages = true
                    params.showVideo = false
                    params.configuration(getThemeStyle())
                    ImageUtils.openPicker(this, params)
                }
                22, 23, 24 -> {
                    // Only a payload that is exactly true counts; null or any other value gives
                    // false.
                    val isAfterPasswordReset = if (command.payload == true) true else false
                    if (DEBUG) Log.d("DBG.CompleteProfileAct", "onCreate: isDismiss: $isAfterPasswordReset")
                    if (isAfterPasswordReset) {
                        // When the controller can step back, that is all that happens. Otherwise
                        // the user is logged out if ConfigValues is enabled, or sent to the next
                        // screen. With a non-true payload, only type 24 proceeds, and types 22 and
                        // 23 do nothing.
                        if (controller?.goBack() != true) {
                            val check = settings.get().configValues as ConfigValues
                            if (check.enabled) {
                                authService.logout(this, false, true, true, true, true)
                            } else {
                                openNextStep()
                            }
                        }
                    } else if (command.type == 24) {
                        openNextStep()
                    }
                }
                // add a credit card in a web view
                10 -> {
                    // Acts only when a non-empty CUSTOMER_ID is stored. Closing the web view
                    // ignores its result and always triggers refreshProfile.
                    val customerId = prefs.getString("CUSTOMER_ID")
                    if (customerId?.isNotEmpty() == true) {
                        val title = getString(R.string.add_credit_card)
                        val url = webUtils.getIqUrl(customerId)
                        WebViewDialogFragment.show(title, url, supportFragmentManager) { _ ->
                            refreshProfile()
                        }
                    }
                }
                21 -> {
                    saveAvatar()
                }
                // Both event types run the same profile save.
                17, 14 -> {
                    saveProfile()
                }
                // show the country list below the given text view
                12 -> {
                    // The payload is cast to TextView, so type 12 events must carry the anchor
                    // view as their payload.
                    cache.getEnabledCountries { c -> showPopup(c, command.payload as TextView) }
                }
                20, 15 -> {
                    openNextStep()
                }
            }
        }

        // Created after the style is set and the observer is registered.
        controller = StepController(this, viewModel)

        // we are handling the back button ourselves
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (controller?.goBack() == true) {
                    return
                }
                finish()
            }
        })

        loadProfileData()
    }

    private fun loadProfileData() {
        // Asynchronous: style.model is filled only when the customer job calls back, which may be
        // after the steps are shown.
        CustomerJob(this).runWithCallback { customer ->
            viewModel.style.model = customer
        }
    }

    /**
     * Posts 6 before the job and 7 on error. On success it clears avatarSaving and calls
     * finishOrNext before posting 18, so the next screen may already be starting when event 18
     * arrives.
     */
    private fun saveAvatar() {
        viewModel.postEvent(StepEvent(6))

        CompleteProfileJob(viewModel.style, this)
                .markForced()
                .withErrorListener { _, _ ->
                    if (DEBUG) Log.d("DBG.CompleteProfileAct", "saveAvatar: onError")
                    viewModel.postEvent(StepEvent(7))
                }
                .runWithCallback {
                    if (DEBUG) Log.d("DBG.CompleteProfileAct", "saveAvatar: runEnd")
                    avatarSaving = false
                    finishOrNext()
                    viewModel.postEvent(StepEvent(18))
                }
    }

    /**
     * The same sequence as saveAvatar but without markForced. Success goes to step 22 while the
     * avatar is still required; otherwise it goes to finishOrNext.
     */
    private fun saveProfile() {
        viewModel.postEvent(StepEvent(6))
        if (DEBUG) Log.d("DBG.CompleteProfileAct", "saveProfile: runStart")
        CompleteProfileJob(viewModel.style, this)
                .withErrorListener { _, _ ->
                    if (DEBUG) Log.d("DBG.CompleteProfileAct", "saveProfile: onError")
                    viewModel.postEvent(StepEvent(7))
                }
                .runWithCallback {
                    if (DEBUG) Log.d("DBG.CompleteProfileAct", "saveProfile: runEnd")
                    if (avatarSaving) {
                        controller?.setStep(22)
                    } else {
                        finishOrNext()
                    }
                    viewModel.postEvent(StepEvent(18))
                }
    }

    private fun refreshProfile() {
        // Posts event 16 only after the bank account sync job calls back.
        BankAccountSyncJob(this).runWithCallback {
            viewModel.postEvent(StepEvent(16))
        }
    }


    private fun showPopup(cs: Map<String, Country2>, createCampaignName: TextView) {
        // Builds a new ListPopupWindow on every call, anchored to the tapped TextView.
        val popup = ListPopupWindow(this).apply {
            this.anchorView = createCampaignName

            setOnItemClickListener { _, _, pos, _ ->
                val p = popupWindow
                if (p?.isShowing == true) {
                    p.dismiss()
                }
                // Items are (country key, display name) pairs. The view shows the name, its tag
                // keeps the key for later reads, and event 9 is posted.
                val pair = popupAdapter?.getItem(pos) as Pair<*, *>?
                if (pair != null) {
                    createCampaignName.text = pair.second as String
                    createCampaignName.tag = pair.first
                    viewModel.postEvent(StepEvent(9))
                }
            }
        }
        popupWindow = popup
        // Reads the private mPopup field by reflection to check isAboveAnchor. From here to the
        // end of the method, this local shadows the popupWindow field.
        val popupWindow = ReflectUtils.getDeclaredFieldValue(ListPopupWindow::class.java, popup, "mPopup") as PopupWindow?
        popupAdapter = PopupAdapter(this).also {
            popup.setAdapter(it)
        }

        // The display name falls back to the key. For example, an entry "DE" with a null name
        // becomes ("DE", "DE"). The list is sorted by display name.
        val result = cs.map { e -> Pair(e.key, e.value.name ?: e.key) }
        popupAdapter?.setItems(result.sortedBy { it.second })

        val maxPopupHeight = ContextDimensions.dpToPxIntContext(this, 200)
        if (cs.isNotEmpty()) {
            // More than four countries cap the height at 200dp. Four or fewer use WRAP_CONTENT.
            if (cs.size> 4) {
                popup.height = maxPopupHeight
            } else {
                popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            if (popup.isShowing) {
                popupAdapter?.notifyDataSetChanged()
            } else {
                // check if we should align popup above or below EditText
                val anchor = popup.anchorView as TextView? ?: return
                popup.setContentWidth(anchor.width)
                // The offset is measured from the bottom of the cursor's line. For example, with
                // anchor height 120px and line bottom 80px, three countries give -40 and a capped
                // list of 600px gives -640.
                val offset = anchor.selectionStart
                val l = anchor.layout
                val rect = l.getLineBottom(l.getLineForOffset(offset))

                if (cs.size > 4) {
                    popup.verticalOffset = -anchor.height + rect - maxPopupHeight
                } else {
                    popup.verticalOffset = -anchor.height + rect
                }
            }
            // When the inner PopupWindow cannot be read, the popup is never shown. When it is
            // above the anchor, the offset is reset to 0. Showing is skipped while the activity is
            // finishing.
            if (popupWindow != null) {
                if (popupWindow.isAboveAnchor) {
                    popup.verticalOffset = 0
                }
                if (!isFinishing) {
                    popup.show()
                }
            }
        } else if (popup.isShowing) {
            popup.dismiss()
        }
    }

    private fun openNextStep() {
        // Connects the push client and starts the main screen through AuthTextUtils.
        AuthTextUtils.connectAndStartMain(this, pusherClient)
    }

    private fun finishOrNext() {
        val customerId = prefs.getString("CUSTOMER_ID")
        // With a non-empty stored customer id, the flow goes to step 24 with that customer's URL;
        // otherwise it leaves through openNextStep.
        if (customerId?.isNotEmpty() == true) {
            controller?.goToStep(24, webUtils.getIqUrl(customerId))
        } else {
            openNextStep()
        }
    }
}

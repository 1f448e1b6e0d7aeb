/*
 * Runs a profile-editing screen whose sub-pages are fragments put in the content container and
 * pushed on the back stack under their title, so the toolbar title tracks the top entry and an
 * empty stack restores the profile title and refreshes the menu. Subclasses hook in through open
 * methods called from onCreate, the back paths and the avatar events. Avatar uploads and their
 * EventBus results are tied together by requestId.
 */
package de.lorletec.ui.profile.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.service.AbstractUploadService
import de.lorletec.core.service.ImageUploadService
import de.lorletec.databinding.ActivityEditProfileBinding
import de.lorletec.model.common.Image
import de.lorletec.ui.base.BaseActivity2
import de.lorletec.ui.base.BaseBindingActivity
import de.lorletec.ui.base.BaseImageUploadDialogFragment
import app.callback.Checkable
import de.lorletec.ui.base.SimpleTextActivity
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.view.Selectable
import app.analytics.AnalyticsTracker
import androidx.appcompat.content.res.AppCompatResources
import app.query.AvatarRequest
import app.query.VoidRequest
import app.util.setGone
import app.util.setVisible
import app.feed.ImageUtils
import app.feed.ServiceUrls
import app.health.ProfileField
import app.media3.FeedActionType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.paging.RecyclerAdapterHelper
import de.lorletec.ui.base.ProgressHost
import livestreams.ui.ToolbarHelper
import app.util2.BundleUtils
import app.util2.AppUtils

abstract class BaseEditProfileActivity : BaseBindingActivity<ActivityEditProfileBinding>(), Checkable, ProgressHost {

    companion object {
        // Opens the edit profile screen on the given page.
        @JvmStatic
        fun start(activity: Activity, page: Int) {
            // The page extra is read back in readIntentExtras; 220 is the request code the
            // caller's onActivityResult sees.
            val intent = AppUtils.createClassNameIntent(activity, "de.lorletec.ui.profile.edit.main.EditProfileActivity")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("EXTRA_PAGE", page)
            activity.startActivityForResult(intent, 220)
        }
    }

    protected var adapter: RecyclerAdapterHelper<Int, EditProfileMenuAdapter.LabelViewHolder>? = null
    /**
     * When null, updateTitleFromStack skips the menu refresh on an empty stack.
     */
    protected var menuAdapter: EditProfileMenuAdapter? = null
    protected var titleController: ToolbarHelper? = null

    protected var page: Int = 0

    protected var focusType: ProfileField? = null

    /**
     * Set by the back paths just before canNavigateBack, which clears it; while set,
     * canNavigateBack returns isPopAllowed() even on an empty stack.
     */
    private var backPressed: Boolean = false

    override fun getScreenName() = "Edit Profile"

    override fun getProgressBar(): ProgressBar? = progressBar

    override fun setLoadingVisible(visible: Boolean) = showProgress(visible)

    fun addFragment(fragment: Fragment?, titleRes: Int) {
        replaceContent(fragment, getString(titleRes))
    }

    /**
     * The new Bundle replaces any existing arguments, and the title comes from the field's
     * titleRes.
     */
    protected fun addFragmentWithType(fragment: Fragment, type: ProfileField) {
        val args = Bundle()
        args.putSerializable("EXTRA_TYPE", type)
        fragment.arguments = args
        replaceContent(fragment, getString(type.titleRes))
    }

    protected fun addFragmentWithFocus(fragment: Fragment, focusOn: ProfileField?, titleRes: Int) {
        fragment.arguments = BundleUtils.enumBundle("EXTRA_FOCUS_ON", focusOn)
        replaceContent(fragment, getString(titleRes))
    }

    /**
     * The title is both tag and back stack entry name, which updateTitleFromStack shows in the
     * toolbar: a title of "Weight" pushes an entry named "Weight". fragment must not be null.
     */
    fun replaceContent(fragment: Fragment?, title: String?) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.content, fragment!!, title).addToBackStack(title).commit()
    }

    protected open fun isPopAllowed(): Boolean {
        return true
    }

    protected open fun onBackStackPopped() {
    }

    protected open fun hasUnsavedChanges(): Boolean {
        return false
    }

    protected open fun onReady() {
    }

    protected open fun onAvatarUpdated() {
    }

    protected open fun onSetupViews() {
    }

    /**
     * progressBar is taken from the layout here so showLoading and hideLoading can reach it.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityEditProfileBinding {
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        binding.avatar.setOnClickListener { showAvatarPicker() }
        binding.changeAvatar.setOnClickListener { showAvatarPicker() }
        progressBar = binding.progressBar
        return binding
    }

    /**
     * This uses add, not replace, so the current fragment stays beneath the log in the container.
     */
    fun showActivityLog() {
        val title = getString(R.string.activity_log)
        supportFragmentManager.beginTransaction().add(R.id.content, ActivityLogFragment(), title).addToBackStack(title).commit()
    }

    fun showPersonalData() {
        val title = getString(R.string.info_about_personal_data)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.content, PrivacyInfoFragment(), title).addToBackStack(title).commit()
    }

    /**
     * The theme's privacy text wins; the web page opens only when that text is null or empty, and
     * nothing opens if the URL is empty too.
     */
    fun showPrivacyPolicy() {
        val html = getThemeStyle().getPrivacyText(this)
        if (!html.isNullOrEmpty()) {
            SimpleTextActivity.start(this, getString(R.string.privacy_policy2), html, false)
            return
        }
        val url = ServiceUrls.withLanguage("https://www.studio.example/datenschutz")
        if (!url.isNullOrEmpty()) {
            val extras = Bundle()
            extras.putString("TAG_URL", url)
            WebViewActivity.start(this, getString(R.string.privacy_policy2), url, extras)
        }
    }

    /**
     * Extras are read before onSetupViews and onReady so subclasses see page and focusType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleController = ToolbarHelper(this, getThemeStyle())

        useInlineProgress = true
        readIntentExtras()
        loadAvatar()
        onSetupViews()
        registerBackStackListener()
        onReady()
    }

    /**
     * Checked on each start, so a logout flagged in prefs is carried out whenever the screen
     * becomes visible.
     */
    override fun onStart() {
        super.onStart()
        if (prefs.isLogoutStarted()) {
            logout(true, true)
        }
    }

    override fun showLoading() {
        progressBar?.setVisible()
    }

    override fun hideLoading() {
        progressBar?.setGone()
    }

    /**
     * A pending upload refuses with a toast; with backPressed unset and an empty stack it allows;
     * otherwise backPressed is cleared and isPopAllowed() decides. Both back paths set backPressed
     * first, so from them the answer is isPopAllowed().
     */
    protected open fun canNavigateBack(): Boolean {
        if (pendingCount > 0) {
            Toast.makeText(this, R.string.please_wait_for_current_upload_to_finish, Toast.LENGTH_LONG).show()
            return false
        }
        return if (!backPressed && supportFragmentManager.backStackEntryCount == 0) {
            true
        } else {
            backPressed = false
            isPopAllowed()
        }
    }

    private fun loadAvatar() {
        onAvatarUpdated()
        Glide.with(this)
            .load(settings.get().user.getAvatarUrl())
            .apply(RequestOptions().placeholder(AppCompatResources.getDrawable(this, R.drawable.ic_person_24_12))).into(binding.avatar)
    }

    protected open fun readIntentExtras() {
        page = intent.getIntExtra("EXTRA_PAGE", 0)
        focusType = intent.getSerializableExtra("EXTRA_FOCUS_ON") as ProfileField?
    }

    private fun registerBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener { updateTitleFromStack() }
    }

    /**
     * Runs on each back stack change. An empty stack calls onBackStackPopped and rebinds
     * menuAdapter to the current user under the profile title, and the cast throws if that user is
     * not a UserProfile. Otherwise the top entry's name becomes the title.
     */
    fun updateTitleFromStack() {
        val manager = supportFragmentManager
        val count = manager.backStackEntryCount
        if (count == 0) {
            onBackStackPopped()
            val adapter = menuAdapter ?: return
            adapter.mUserProfile = settings.get().user as UserProfile
            adapter.onAttach(this)
            adapter.notifyDataSetChanged()
            titleController?.setTitleRes(R.string.profile)
        } else {
            val entry = manager.getBackStackEntryAt(count - 1)
            val title = entry.name
            titleController?.setTitle(title)
        }
    }

    /**
     * Pops at most one level without asking isPopAllowed or hasUnsavedChanges, and returns true
     * even if nothing was popped.
     */
    override fun isChecked(): Boolean {
        hideKeyboardForActivity()
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
        return true
    }

    private fun resetAvatar() {
        binding.avatar?.setImageResource(R.drawable.ic_person_24_12)
        onAvatarUpdated()
    }

    private fun showAvatarPicker() {
        BaseImageUploadDialogFragment.createParams(supportFragmentManager, requestId)
            .type(FeedActionType.NO_ACTION_NO_TITLES)
            .configuration(getThemeStyle())
            .listener(object : BaseImageUploadDialogFragment.EmptyImageUploadListener() {

                // The image shows at once, before the upload finishes; beginLoading here is ended
                // by endLoading in the avatar event handler.
                override fun isImageAllowed(image: Image): Boolean {
                    AnalyticsTracker.trackScreenOnResume(this@BaseEditProfileActivity, "Change avatar")
                    ImageUtils.loadImageIntoView(this@BaseEditProfileActivity, binding.avatar, image)
                    beginLoading()
                    AbstractUploadService.newBuilder(requestId)
                        .id(settings.get().user.getId())
                        .type(FeedActionType.AVATAR)
                        .image(image)
                        .start(this@BaseEditProfileActivity)
                    return true
                }
            }).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadProfileAvatarEvent(event: AvatarRequest) {
        // Events that isMismatch flags against requestId are dropped without ending the loading
        // state.
        if (BaseActivity2.isMismatch(event, requestId)) return
        // endLoading runs for every matching event; onAvatarUpdated runs only when no error was
        // shown and a value came back.
        if (!showErrorResult(event) && event.value2 != null) {
            onAvatarUpdated()
        }
        endLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteProfileAvatarEvent(event: VoidRequest) {
        if (BaseActivity2.isMismatch(event, requestId)) return
        // On success the avatar view reverts to the placeholder drawable.
        if (!showErrorResult(event)) {
            resetAvatar()
        }
        endLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        ImageUploadService.stopUpload(this)
    }

    /**
     * True means handled: a level was popped, or hasUnsavedChanges kept the page open. False means
     * an empty stack or a refusing isPopAllowed, and the caller continues.
     */
    private fun tryPopBackStack(): Boolean {
        hideKeyboardForActivity()
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (!isPopAllowed()) return false
            if (hasUnsavedChanges()) return true
            supportFragmentManager.popBackStack()
            return true
        }
        return false
    }

    /**
     * For home, a selected Selectable fragment consumes the press, then one pop is tried, and only
     * then does canNavigateBack decide whether default handling may close the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val fragment = supportFragmentManager.findFragmentById(R.id.content)
            if (fragment is Selectable && fragment.isSelected()) {
                return true
            }
            if (tryPopBackStack()) return true
            backPressed = true
            if (!canNavigateBack()) return false
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A selected Selectable consumes the press and an unselected one goes straight to default
     * handling; otherwise default runs only if canNavigateBack allows it and nothing is unsaved.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        if (fragment is Selectable) {
            if (fragment.isSelected()) return
        } else {
            backPressed = true
            if (canNavigateBack() && !hasUnsavedChanges()) {
                super.onBackPressed()
            }
            return
        }

        super.onBackPressed()
    }
}

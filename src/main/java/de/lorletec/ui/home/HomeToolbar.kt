/*
 * Installs the given Toolbar as the activity's support action bar and fills it with an inflated
 * custom view. That view holds the logo, search, messenger, notifications, lock, profile and
 * membership-note controls. The constructor flags decide which controls show. In aifitness mode,
 * visible icons are tinted with the accent colour. The custom view binding exists only when the
 * activity ends up with a support action bar, and each setter reaches views through it. Results
 * from profile editing and search requests go to the optional ToolbarCallback. Without that
 * callback, search opens SearchFragment itself.
 */
package de.lorletec.ui.home

import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import app.callback.UserSettings2
import de.lorletec.BaseApp
import de.lorletec.databinding.HomeToolbarNewBinding
import de.lorletec.ui.base.SingleFragmentActivityNew
import de.lorletec.ui.messages.SupportMessengerFragment
import de.lorletec.ui.notifications.NotificationsActivity
import de.lorletec.ui.profile.edit.main.EditProfileActivity
import de.brivilix.ui.TTLockDialog
import app.util2.ViewTints
import app.util2.AppUtils
import app.eventindex.AllowedPackages
import app.nav.PreferenceStore
import search.SearchFragment
import app.listener.AppUpdateUtils
import app.util.disableView
import app.util.enableView
import app.util.runOnUiThreadIfAlive
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.updateTooltipText

class HomeToolbar(
    toolbar: Toolbar, private val activity: AppCompatActivity, layoutInflater: LayoutInflater,
    private val showNavigation: Boolean, private val settings: UserSettings2,
    private val prefs: PreferenceStore, private val callback: ToolbarCallback? = null,
    private val showLockers: Boolean = true, private val showProfileButton: Boolean = true
) {
    /**
     * Lets the host handle profile-edit results and take over search taps.
     */
    interface ToolbarCallback{
        fun onProfileResult(resultCode:Int, data: Intent?)
        fun onSearchRequested()
    }

    private val aiFitnessEnabled = AllowedPackages.isAllowedPackage("aifitness")
    /**
     * Set only in aifitness mode. Otherwise it stays null and is never applied.
     */
    private var iconTint : ColorStateList? = null

    /**
     * Stays null if supportActionBar is null, and the view setters then have no effect.
     */
    private var binding: HomeToolbarNewBinding? = null

    init {
        activity.setSupportActionBar(toolbar)
        // Absolute insets are zeroed first. Symmetric 8 dp relative insets are then set on both
        // sides.
        toolbar.setContentInsetsAbsolute(0, 0)

        val contentInset = AppUtils.dpToPixelsFromContext(activity, 8)
        toolbar.setContentInsetsRelative(contentInset, contentInset)

        // No extra inset is added when action items or a navigation icon are present.
        toolbar.setContentInsetEndWithActions(0)
        toolbar.setContentInsetStartWithNavigation(0)

       if (aiFitnessEnabled){
            iconTint = ColorStateList.valueOf(settings.styler.accentColor)
        }
        val ab = activity.supportActionBar
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(false)
            ab.setDisplayShowCustomEnabled(true)

            val binding = HomeToolbarNewBinding.inflate(layoutInflater)
            this.binding = binding

            if (BaseApp.isHealthSyncEnabled()){
                this.binding?.logo?.setVisible()
            }
            // Made visible here, but setSearchVisible below can hide it again.
            this.binding?.search?.setVisible()

            // The custom view fills the bar in both directions.
            ab.setCustomView(binding.root, ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT))

            // Messenger visibility follows showNavigation.
            setMessagesVisible(showNavigation)

            setupToolbarViews()

            // Search is shown only when the build is not beta and showProfileButton is true.
            setSearchVisible(!BaseApp.isBetaBuild() && showProfileButton)
            bindProfileAvatar()
            setLockersVisible(showLockers)
        }
    }

    private fun bindProfileAvatar() {
        binding?.profile?.updateTooltipText()
        binding?.profile?.setOnClickListener {
            // After the edit screen returns, the result is forwarded to the callback and the
            // avatar is reloaded so changes appear.
            EditProfileActivity.launch(activity, 0) { result ->
                callback?.onProfileResult(result.resultCode, result.data)

                Glide.with(activity)
                    .load(settings.user.avatarUrl)
                    .into(binding!!.avatar)
            }
        }

        Glide.with(activity)
            .load(settings.user.avatarUrl)
            .into(binding!!.avatar)

        // The badge is refreshed together with the avatar.
        updateMembershipBadge()
    }

    private fun setupToolbarViews() {
        if (aiFitnessEnabled){
            ViewTints.setViewTintList(iconTint, binding?.icon)
        }

        binding?.notifications?.setOnClickListener{

            NotificationsActivity.start(activity)
        }
        binding?.notifications?.updateTooltipText()

        if (settings.colorScheme().isEnabled()) {
            ViewTints.setBackgroundColorTint(settings.colorScheme().badgeColor(), binding?.notificationsCount)
            binding?.notificationsCount?.setTextColor(settings.colorScheme().badgeTextColor())
        }
        // Text contrast is adjusted after any colour-scheme tint has been applied to the counter.
        ViewTints.adjustTextContrast(binding?.notificationsCount)
        setBadgeCount(prefs.getNotificationsCount())

    }

    private fun setSearchVisible(visible: Boolean){
        if (visible){
            if (aiFitnessEnabled){
                ViewTints.setViewTintList(iconTint, binding?.search)
            }
            binding?.search?.setVisible()
            binding?.search?.updateTooltipText()

            binding?.search?.setOnClickListener {
                // A local copy allows a smart cast. When there is no callback, the toolbar falls
                // back to opening SearchFragment in its own activity.
                val callback = callback
                if (callback != null){
                    callback.onSearchRequested()
                }else{
                    SingleFragmentActivityNew.launch(activity, SearchFragment::class.java)
                }
            }

        }else{
            binding?.search?.setGone()
        }
    }


    fun addToolbarView(layoutId: Int, visible: Boolean, onClickListener: () -> Unit): View {
        // The view is inflated against root so it gets that parent's layout params, but is
        // attached manually at index 0 so it sits before the existing children.
        val view = LayoutInflater.from(activity).inflate(layoutId, binding?.root, false)
        binding?.root?.addView(view, 0)
        view.setOnClickListener {
            onClickListener()
        }
        view.setVisibleOrGone(visible)
        return view
    }

    fun setMessagesVisible(visible: Boolean) {
        if (!visible) {
            binding?.messenger?.setGone()
        } else {
            if (aiFitnessEnabled){
                ViewTints.setViewTintList(iconTint, binding?.messenger)
            }
            binding?.messenger?.setVisible()
            binding?.messenger?.updateTooltipText()
            binding?.messenger?.setOnClickListener {
                SingleFragmentActivityNew.launch(
                    activity,
                    SupportMessengerFragment::class.java
                )
            }
        }
    }

    fun setLockersVisible(visible: Boolean) {
        // The lock shows only when the caller allows it, lockers are enabled, and lockers are not
        // hidden.
        val showLock = visible && settings.enableLockers() && !settings.areLockersHidden()
        binding?.lock?.setVisibleOrGone(showLock)
        if (showLock){
            if (aiFitnessEnabled){
                ViewTints.setViewTintList(iconTint, binding?.lock)
            }
            binding?.lock?.updateTooltipText()

            binding?.lock?.setOnClickListener {
                // The button is disabled for 1000 ms after a tap so repeated taps do not open the
                // dialog again. It is re-enabled only if the activity is still alive.
                binding?.lock?.disableView()
                TTLockDialog.show(activity.supportFragmentManager)
                binding?.lock?.postDelayed({
                    activity.runOnUiThreadIfAlive { binding?.lock?.enableView() }
                }, 1000)
            }
        }

    }

    fun updateMembershipBadge() {
        if(BaseApp.isBetaBuild()){
            val enableMembershipManagement = settings.getAppConfig().enableMembershipManagement()
            // The value is -1 when neither membership management nor Magicline is enabled, 1 when
            // one is enabled and the user has a membership note, and 0 otherwise. Only 1 shows the
            // icon. Outside beta builds the icon is left untouched.
            val membership = if(enableMembershipManagement || settings.getAppConfig().enableMagicline()) (if (settings.user.hasMembershipNote()) 1 else 0) else -1
            binding?.noteIcon?.setVisibleOrGone(membership > 0)
        }
    }



    fun setBadgeCount(badgeCount:Int) {

        var finalBadgeCount = badgeCount

        // A pending app update adds one to the count. For example, 0 notifications plus an update
        // shows "1", while 0 without an update hides the counter.
        if (AppUpdateUtils.hasPendingUpdate(prefs, 353254400)) {
            finalBadgeCount++
        }

        if (finalBadgeCount > 0) {
            binding?.notificationsCount?.setText(finalBadgeCount.toString())
            binding?.notificationsCount?.setVisible()
        } else binding?.notificationsCount?.setGone()
    }
}

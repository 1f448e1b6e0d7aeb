/*
 * Builds an editable profile form over a UserProfile and copies edits back into that profile.
 * onReady runs from init. It picks the rows from the app config, BooleanConstants and feature
 * flags, and fills the required fields. The bind methods read profile properties into holders by
 * field type. onTextChanged and the pickers in onItemClicked write values back, and the pickers
 * refresh the row with notifyItemChanged. The magicLine flag, set in onReady, decides which row of
 * each pair is listed and whether contact_email uses contactEmail or email.
 */
package app.profile.edit

import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCaller
import androidx.lifecycle.LifecycleOwner
import app.autosize.TextChangeWatcher
import app.cache2.CacheManager
import app.callback.UserSettings2
import app.config.Country2
import app.config2.ConfigPickerHelper
import app.eventindex.BooleanConstants
import app.health.ProfileField
import app.health.ProfileItem
import app.popup.PopupMenuHelper
import app.model3.Salutation
import app.nav.PreferenceStore
import app.paging.RecyclerAdapterHelper
import app.util2.AppUtils
import app.util2.Equality
import app.util2.TextHelper
import de.aiFitness.R
import de.lorletec.BaseApp
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.EditProfileAdapter
import de.lorletec.ui.profile.edit.ProfileValueProvider
import search.DayTab

class ProfileFormAdapter(
    lifecycleOwner: LifecycleOwner, private val settings: UserSettings2,
    prefs: PreferenceStore, private val cache: CacheManager, userProfile: UserProfile
) : EditProfileAdapter(lifecycleOwner, settings.getStyle(), prefs, userProfile) {

    /**
     * Set in onReady and read by onTextChanged and onBindEditable. The bind and edit paths must
     * agree on it, or contact_email would show one property and save another.
     */
    private var magicLine = false
    /**
     * Holds the configured passport title, or the passport_number string when that title is null
     * or empty. After onReady it is never null, and the passport provider reads it each time the
     * label is asked for.
     */
    private var passportLabel: String? = null

    /**
     * Property initializers and init blocks run in declaration order. onReady therefore runs after
     * magicLine and passportLabel exist but before textWatcher and textWatchers are initialized,
     * and it uses neither of those two.
     */
    init {
        onReady()
    }

    /**
     * Only salutation, country and city react to clicks. Every other field type is ignored here.
     */
    override fun onItemClicked(item: ProfileItem<*>, i: Int, v: View, holder: EditProfileAdapter.BaseViewHolder) {
        when (item.type) {
            ProfileField.salutation -> {
                // The cast needs the adapter's context to be an Activity, or it throws
                // ClassCastException.
                AppUtils.hideKeyboard(context as Activity)
                // The "-" option with id -1 comes first, followed by one option per Salutation
                // entry. Choosing it passes -1 to nameFromResId.
                val options = mutableListOf<DayTab>(DayTab("-", -1))
                val entries = Salutation.entries
                for (e in entries) {
                    options.add(DayTab(context, e.titleResId))
                }
                PopupMenuHelper.show(context, v, options) { item2: MenuItem ->
                    profile?.salutation = Salutation.nameFromResId(item2.itemId)
                    notifyItemChanged(i)
                    false
                }
            }
            ProfileField.country -> {
                AppUtils.hideKeyboard(context as Activity)
                // The picker opens from the cache callback with the clicked position and view, so
                // nothing shows until countries are delivered.
                cache.getEnabledCountries { countries -> showCountryPicker(countries, i, v) }
            }
            ProfileField.city -> {
                // The context must also implement ActivityResultCaller for the city picker to
                // launch.
                val start = context as ActivityResultCaller
                ConfigPickerHelper.show(start, viewStyler) { cityId ->
                    if (!Equality.equalNonEmpty(profile?.city, cityId)) {
                        profile?.city = cityId
                        notifyItemChanged(i)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Each editable field maps to one profile property. When profile is null nothing is stored.
     * Insurance goes to the nested cachedProfile.
     */
    override fun onTextChanged(holder: RecyclerAdapterHelper.BaseViewHolder, item: ProfileItem<*>, value: String) {
        when (item.type) {
            ProfileField.last_name -> profile?.lastName = value
            ProfileField.passport_number -> profile?.passportNumber = value
            ProfileField.member_id -> profile?.memberId = value
            ProfileField.street_house -> profile?.streetHouse = value
            ProfileField.street -> profile?.street = value
            ProfileField.house -> profile?.houseNumber = value
            ProfileField.zip -> profile?.zipCode = value
            ProfileField.phone -> profile?.phone = value
            ProfileField.mobile -> profile?.mobile = value
            ProfileField.whatsapp -> profile?.whatsappNumber = value
            // Must mirror onBindEditable: with magicLine the field edits contactEmail, otherwise
            // email.
            ProfileField.contact_email -> if (magicLine) profile?.contactEmail = value else profile?.email = value
            ProfileField.insurance -> profile?.cachedProfile?.healthInsuranceNumber = value
            else -> {}
        }
    }

    override fun onReady() {

        val items = ArrayList<ProfileItem<*>>()
        this.items = items

        magicLine = settings.appConfig.enableMagicline()
        val magiclineEnabled = settings.appConfig.enableMagicline()
        // showSalutation also decides whether the insurance row is listed.
        val showSalutation = !magicLine && !BooleanConstants.salutationDisabled

        val memberIdRequired = BooleanConstants.memberIdEnabled && viewStyler.features().isMemberIdRequired()
        // editMemberId and readonlyMemberId are complements, so exactly one of member_id and
        // member_id_readonly is listed. With Magicline on, the member id is always read-only.
        val editMemberId = (BaseApp.isBetaBuild() || BooleanConstants.memberIdEnabled) && !magiclineEnabled
        val readonlyMemberId = !editMemberId
        val showLastName = !magicLine

        passportLabel = settings.appConfig.passportNumberCustomTitle()
        if (passportLabel.isNullOrEmpty()) {
            passportLabel = context.getString(R.string.passport_number)
        }

        addFieldIf(ProfileField.salutation, showSalutation)

        // Magicline splits the address into separate street and house rows. Otherwise one combined
        // street_house row is shown.
        addFieldIf(ProfileField.street_house, !magicLine)
        addFieldIf(ProfileField.street, magicLine)
        addFieldIf(ProfileField.house, magicLine)

        addField(ProfileField.zip)

        addField(ProfileField.city)

        addField(ProfileField.phone)
        // mobile and country appear only with magicLine, and whatsapp only without it.
        addFieldIf(ProfileField.mobile, magicLine)
        addFieldIf(ProfileField.country, magicLine)
        addFieldIf(ProfileField.whatsapp, !magicLine)
        addField(ProfileField.contact_email)
        addFieldIf(ProfileField.member_id, editMemberId)
        addFieldIf(ProfileField.member_id_readonly, readonlyMemberId)
        addFieldIf(ProfileField.insurance, showSalutation)

        addFieldIf(ProfileField.last_name, showLastName)

        // The passport row is always listed. Its label gets " *" when the config makes it
        // mandatory, so "Passport" becomes "Passport *".
        addFieldWithListener(ProfileField.passport_number, object : ProfileValueProvider {
            override fun asCharSequence(type: ProfileField): String {
                return if (settings.appConfig.isPassportNumberMandatory) {
                    passportLabel + " *"
                } else passportLabel ?: ""
            }
        })

        // Rebuilt on each onReady call. member_id is required only when memberIdEnabled and the
        // feature flag both hold.
        requiredFields = ArrayList<ProfileField>()
        if (memberIdRequired) requiredFields.add(ProfileField.member_id)
        if (BooleanConstants.memberIdEnabled && viewStyler.features().isLastNameRequired()) requiredFields.add(ProfileField.last_name)

        // when it is mandatory, we show it as mandatory
        if (settings.appConfig.isPassportNumberMandatory) requiredFields.add(ProfileField.passport_number)
    }

    /**
     * These three fields report "" instead of null when profile or the property is missing. All
     * other types fall back to the base implementation.
     */
    override fun getValue(item: ProfileItem<Any>?): Any? {
        return when (item?.type) {
            ProfileField.last_name -> profile?.lastName ?: ""
            ProfileField.passport_number -> profile?.passportNumber ?: ""
            ProfileField.member_id -> profile?.memberId ?: ""
            else -> return super.getValue(item)
        }
    }

    /**
     * The salutation title comes from the stored name. The country name is delivered to the holder
     * through a cache callback, with null as the second argument.
     */
    override fun onBindDropdown(holder: EditProfileAdapter.DropdownViewHolder, item: ProfileItem<*>, i: Int) {
        when (item.type) {
            ProfileField.salutation -> holder.setDropdownValue(
                Salutation.getTitleFromName(context, profile?.salutation),
                item
            )
            ProfileField.country -> cache.getCountryName(
                profile?.country,
                null
            ) { holder.setDropdownValue(it, item) }
            else -> {}
        }
    }

    override fun onBindEditable(holder: EditProfileAdapter.EditableViewHolder, item: ProfileItem<*>, i: Int) {
        // The watcher attached to this holder is kept in textWatchers. It is removed before any
        // text is set, so setting the text below does not fire it on this holder.
        holder.editText?.removeTextChangedListener(textWatchers.remove(holder));
        when (item.type) {
            ProfileField.country -> holder.setTextWithValue(profile?.country, item)
            ProfileField.last_name -> holder.setTextValue(profile?.lastName)
            ProfileField.passport_number -> holder.setTextWithValue(profile?.passportNumber, item)
            ProfileField.member_id -> holder.setTextWithValue(profile?.memberId, item)
            ProfileField.street_house -> {
                holder.setTextWithValue(profile?.streetHouse, item)
                // A new watcher is made for this holder's EditText and recorded so the next bind
                // of the same holder can remove it.
                textWatcher = TextChangeWatcher(holder.editText!!)
                textWatchers[holder] = textWatcher
                holder.editText?.addTextChangedListener(textWatcher)
            }
            ProfileField.street -> {
                // While street still holds the whole streetHouse, as loaded, it is split at " - "
                // into street and house; a street or house stored by onTextChanged stays. For
                // example, "Main-St - 12" gives "Main-St" and "12".
                if (profile?.street == profile?.streetHouse) {
                    profile?.houseNumber = TextHelper.substringAfter(profile?.streetHouse, " - ")
                    profile?.street = TextHelper.substringBefore(profile?.streetHouse, " - ")
                }
                holder.setTextWithValue(profile?.street, item)
                // Same watcher handling as street_house. The house row gets no watcher.
                textWatcher = TextChangeWatcher(holder.editText!!)
                textWatchers[holder] = textWatcher
                holder.editText?.addTextChangedListener(textWatcher)
            }
            ProfileField.house -> {
                // House is the part of streetHouse after " - ", split off with the street above.
                holder.setTextWithValue(profile?.houseNumber, item)
            }
            ProfileField.zip -> holder.setTextWithValue(profile?.zipCode, item)
            ProfileField.phone -> holder.setTextWithValue(profile?.phone, item)
            ProfileField.mobile -> holder.setTextWithValue(profile?.mobile, item)
            ProfileField.whatsapp -> holder.setTextWithValue(profile?.whatsappNumber, item)
            // Reads the same property that onTextChanged writes for contact_email.
            ProfileField.contact_email -> if (magicLine) holder.setTextWithValue(
                profile?.contactEmail,
                item
            ) else holder.setTextWithValue(profile?.email, item)
            ProfileField.insurance -> holder.setTextWithValue(profile?.cachedProfile?.healthInsuranceNumber, item)
            else -> {}
        }
    }

    /**
     * city shows its stored id unchanged. member_id_readonly shows memberId without allowing
     * edits.
     */
    override fun onBindValue(holder: EditProfileAdapter.ValueViewHolder, item: ProfileItem<*>, i: Int) {
        when (item.type) {
            ProfileField.city -> holder.setValueText(profile?.city)
            ProfileField.member_id_readonly -> holder.setValueText(profile?.memberId)
            else -> {}
        }
    }

    /**
     * Holds only the watcher created most recently in onBindEditable.
     */
    private var textWatcher: TextChangeWatcher? = null

    /**
     * Keyed by holder. Each onBindEditable call removes the holder's entry first, so a holder
     * carries at most one watcher from this map.
     */
    private val textWatchers = HashMap<EditProfileAdapter.EditableViewHolder, TextChangeWatcher?>()

    /**
     * Does nothing when the map is null or empty. Options are sorted by title.
     */
    private fun showCountryPicker(countries: Map<String, Country2>?, pos: Int, v: View) {
        if (!countries.isNullOrEmpty()) {
            // menu item ids are the countries' hash codes
            val options = countries.values.map { DayTab(it.name, it.hashCode()) }
                .sortedBy { it.title }
            PopupMenuHelper.show(context, v, options,
                MenuItem.OnMenuItemClickListener { menuItem ->
                    val country: Country2? = countries.values.firstOrNull { c -> c.hashCode() == menuItem.itemId}
                    if (country != null) {
                        // The country code is stored, the row refreshed, and true returned. If no
                        // country matches, nothing changes and false is returned.
                        profile?.country = country.code
                        notifyItemChanged(pos)
                        return@OnMenuItemClickListener true
                    }
                    false
                })
        }
    }
}

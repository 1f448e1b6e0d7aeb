/*
 * Drives the main profile editing list. onReady, called from the constructor, builds the ordered
 * rows and the required-field list. The bind callbacks render each row from the shared
 * UserProfile, and edits write straight back into that profile. Text rows cover the username and
 * names. Value rows show studio, city, birth date, e-mail and a masked password. Dropdowns show
 * gender and country, and switches cover the professional flag and biometric login. Read-only
 * state for the names and birth date comes from the settings config plus readOnlyLocked. Turning
 * biometric login on runs a biometric prompt, and on success stores an encrypted copy of the
 * current e-mail and password in the preference store.
 */
package app.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.EditProfileAdapter;

import androidx.fragment.app.FragmentActivity;

import de.lorletec.ui.base.BaseActivity;
import app.autosize.TextChangeWatcher;
import app.biometric.BiometricManager;
import app.biometric.BiometryCallback;
import app.biometric.BiometryCallbackHelper;
import app.biometric.BiometryConfig;
import app.biometric.CryptoHelper;
import app.cache2.CacheManager;
import app.callback.UserSettings2;
import app.config2.ConfigPickerHelper;
import app.eventindex.BooleanConstants;
import app.feed.AddressFormatter;
import app.feed.EventDateUtils;
import app.health.ProfileField;
import app.health.ProfileItem;
import javax.inject.Provider;
import app.payload.LoginPair;
import app.nav.AuthDataStore;
import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.TextHelper;
import app.util2.TimeFormat;
import app.util2.AppUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;

public class ProfileEditFields extends EditProfileAdapter {

    /**
     * Created in onReady only when fromFacebook is false. The biometry switch row that uses it in
     * setItemCheckedValue is added only in that same branch.
     */
    private BiometricManager biometryHelper;

    /**
     * Looks up the display name for the profile's country code when the country dropdown is bound.
     */
    private final CacheManager countryLoader;
    /**
     * Computed on the first birth-date bind as the current date minus 16 years, with its time
     * cleared by TimeFormat.clearHours. It is then kept for the adapter's lifetime and not
     * recomputed.
     */
    private Date birthDateLimit;
    /**
     * This watcher and the last-name watcher are the ones most recently attached. Each bind
     * removes both from the holder before possibly attaching a fresh one.
     */
    private TextChangeWatcher firstNameWatcher;
    private TextChangeWatcher lastNameWatcher;
    /**
     * Set in onReady from enableMagicline(). It forces the first name and birth date read-only,
     * but not the last name.
     */
    private boolean readOnlyLocked;
    private final UserSettings2 settingsProvider;
    /**
     * Read once in the constructor. It picks the username hint and decides whether the biometry
     * row can appear.
     */
    private final boolean fromFacebook;
    private final Provider<Gson> gsonProvider;

    public ProfileEditFields(Context context, UserSettings2 settingsProvider, Provider<Gson> gsonProvider, CacheManager loader, UserProfile profile, PreferenceStore fieldsProvider, AuthDataStore authDataStore) {
        super(context, profile, settingsProvider.getStyle(), fieldsProvider, authDataStore);

        this.fromFacebook = fieldsProvider.isLoggedWithFacebook();
        this.gsonProvider = gsonProvider;
        this.countryLoader = loader;
        this.settingsProvider = settingsProvider;

        // onReady runs last because it reads fromFacebook and settingsProvider, which are assigned
        // just above.
        onReady();
    }

    /**
     * Stores the picked city and refreshes only that row when Equality.equalNonEmpty reports a
     * difference. Otherwise nothing is redrawn.
     */
    private void updateCity(int position, String city) {
        if (!Equality.equalNonEmpty(this.profile.city, city)) {
            this.profile.city = city;
            notifyItemChanged(position);
        }
    }

    @Override
    protected void onBindEditable(final EditableViewHolder editHolder, ProfileItem item, int position) {

        // First name is read-only if readOnlyLocked or readOnlyFirstName() is true. Last name
        // depends only on readOnlyLastName(). Every other row stays enabled.
        boolean readOnly = false;
        if (item.type == ProfileField.first_name) {
            readOnly = readOnlyLocked || this.settingsProvider.getConfig().readOnlyFirstName();
        } else if (item.type == ProfileField.last_name) {
            readOnly = this.settingsProvider.getConfig().readOnlyLastName();
        }
        editHolder.setEnabledState(!readOnly);

        // A reused holder may still carry a name watcher from the row it showed before. Both
        // watchers are detached before the row's own setup runs.
        if (editHolder.editText != null) {
            editHolder.editText.removeTextChangedListener(firstNameWatcher);
            editHolder.editText.removeTextChangedListener(lastNameWatcher);
        }
        switch (item.type) {
            case username:
                // Facebook logins get a different description text under the username field.
                if (fromFacebook) {
                    editHolder.setTextWithRes(this.profile.username, R.string.please_select_username_fb);
                } else {
                    editHolder.setTextWithRes(this.profile.username, R.string.username_descr);
                }
                break;
            case first_name: {
                if (!readOnly) {
                    // A new watcher is created per bind and replaces the field reference.
                    // Read-only name rows get no watcher.
                    firstNameWatcher = new TextChangeWatcher(editHolder.editText);
                    editHolder.editText.addTextChangedListener(firstNameWatcher);
                }
                editHolder.setTextValue(this.profile.firstName);
                break;
            }
            case last_name: {
                editHolder.setTextValue(this.profile.lastName);
                if (!readOnly) {
                    lastNameWatcher = new TextChangeWatcher(editHolder.editText);
                    editHolder.editText.addTextChangedListener(lastNameWatcher);
                }
                break;
            }
        }
    }

    @Override
    protected void onTextChanged(RecyclerAdapterHelper.BaseViewHolder holder, ProfileItem item, String newText) {
        // Edits go straight into the shared profile with no validation, so callers see partial
        // input immediately.
        switch (item.type) {
            case username:
                this.profile.username = newText;
                break;
            case first_name:
                this.profile.firstName = newText;
                break;
            case last_name:
                this.profile.lastName = newText;
                break;
        }
    }

    @Override
    public void onReady() {
        // Both lists are replaced. The order of the add calls below is the display order.
        items = new ArrayList<>();

        requiredFields = new ArrayList<>();
        requiredFields.add(ProfileField.username);

        // First and last name become required only when BooleanConstants.requireNames is set and
        // the profile belongs to a studio owner.
        boolean leaderEditMode = BooleanConstants.requireNames && profile.isStudioOwner();
        readOnlyLocked = this.settingsProvider.getConfig().enableMagicline();
        boolean needEmailPass = !fromFacebook;

        // The centered warning row appears unless hideProfileWarning is set.
        addIndexedFieldIf(ProfileField.text_centered, R.string.edit_profile_warning, !BooleanConstants.hideProfileWarning);

        addField(ProfileField.username);

        addField(ProfileField.studio);

        addField(ProfileField.city_residence);

        // The under-16 text travels as the row's subtitle. onBindValue shows it only for birth
        // dates after birthDateLimit.
        addTextField(ProfileField.birth_date, getString(R.string.is_below_16));

        addField(ProfileField.header);
        addField(ProfileField.first_name);
        addField(ProfileField.last_name);
        addField(ProfileField.gender);

        // The country row exists only when the config allows it, so onBindDropdown's country case
        // runs only then.
        addFieldIf(ProfileField.country, this.settingsProvider.getConfig().isCountryAllowed());

        addField(ProfileField.header);
        addField(ProfileField.is_professional);

        addFieldOfType(ProfileField.header, R.string.login_data);
        addField(ProfileField.account_email);
        addField(ProfileField.account_password);
        // The biometry switch is offered only for non-Facebook logins on devices where
        // canAuthenticate() is true at build time.
        if (needEmailPass) {
            biometryHelper = new BiometricManager(context);
            if (biometryHelper.canAuthenticate()) {
                addField(ProfileField.account_enable_biometry_login);
            }
        }

        if (leaderEditMode) {
            requiredFields.add(ProfileField.first_name);
            requiredFields.add(ProfileField.last_name);
        }
        // These three are required in every case, appended after the optional name pair.
        requiredFields.add(ProfileField.birth_date);
        requiredFields.add(ProfileField.gender);
        requiredFields.add(ProfileField.studio);
    }

    /**
     * Copies only poiId, title and beaconsEnabled from the given profile's cachedProfile, which
     * includes the values the studio row displays. It triggers no row refresh.
     */
    public void copyProfileFields(UserProfile profile) {
        this.profile.cachedProfile.poiId = profile.cachedProfile.poiId;
        this.profile.cachedProfile.title = profile.cachedProfile.title;
        this.profile.cachedProfile.beaconsEnabled = profile.cachedProfile.beaconsEnabled;
    }

    @Override
    protected Object getValue(ProfileItem item) {

        // The studio always reports "-" here, whatever studio is set. Unlisted types fall through
        // to the base class.
        switch (item.type) {
            case studio:
                return "-";
            case city_residence:
                return this.profile.city;
            case birth_date:
                return EventDateUtils.formatDate(this.profile.birthdate);
            case first_name:
                return this.profile.firstName;
            case last_name:
                return this.profile.lastName;
            case gender:
                return this.profile.gender;
            case username:
                return this.profile.username;
        }

        return super.getValue(item);
    }

    @Override
    protected void onBindDropdown(DropdownViewHolder dropdownHolder, final ProfileItem item, int position) {

        switch (item.type) {
            case gender:
                dropdownHolder.setDropdownValue(this.profile.getGenderTitle(context), item);
                break;
            case country:
                // The dropdown text is set whenever the loader invokes the callback. The callback
                // itself returns null.
                countryLoader.getCountryName(profile.country, null, v -> {
                    dropdownHolder.setDropdownValue(v, item);
                    return null;
                });
                break;
        }
    }

    @Override
    protected void onBindValue(ValueViewHolder valueHolder, ProfileItem item, int position) {

        // Only the birth-date row can be disabled here, when readOnlyLocked or readOnlyBirthdate()
        // is true.
        valueHolder.setEnabledState(!(item.type == ProfileField.birth_date
                && (readOnlyLocked || this.settingsProvider.getConfig().readOnlyBirthdate())));

        switch (item.type) {
            case studio:
                // With a non-empty poiId the row shows the cached title, with null shown as empty
                // text. Without one it shows the placeholder from AddressFormatter.
                if (!EmptyChecks.isEmptyString(profile.cachedProfile.poiId)) {
                    valueHolder.setValueTextWithValue(TextHelper.nullToEmpty(profile.cachedProfile.title), item);
                } else {
                    valueHolder.setValueText(AddressFormatter.getPlaceholderText(valueHolder.itemView.getResources()));
                }
                break;

            case city_residence:
                valueHolder.setValueText(profile.city);
                break;

            case birth_date: {
                valueHolder.setValueTextWithValue(EventDateUtils.formatDate(this.profile.birthdate), item);
                if (birthDateLimit == null) {
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.YEAR, -16);
                    TimeFormat.clearHours(cal);
                    birthDateLimit = cal.getTime();
                }

                // Example: with birthDateLimit set to today minus 16 years, a birth date 15 years
                // ago falls after it and shows the under-16 note. A birth date 20 years ago, or a
                // null one, hides it.
                if (this.profile.birthdate != null && this.profile.birthdate.after(birthDateLimit)) {
                    valueHolder.descriptionView.setText(item.subtitle);
                    valueHolder.descriptionView.setVisibility(View.VISIBLE);
                } else {
                    valueHolder.descriptionView.setVisibility(View.GONE);
                }
                break;
            }

            case account_email:

                valueHolder.setValueTextWithValue(profile.email, item);
                break;
            case account_password:
                // The real password is never displayed; the row always shows eight asterisks.
                valueHolder.setValueTextWithValue("********", item);
                break;
        }
    }

    @Override
    protected void onBindSwitch(SwitchViewHolder switchHolder, ProfileItem item, int position) {
        switch (item.type) {
            case is_professional:
                switchHolder.setSwitchValueWithText(profile.isPro, item, R.string.no, R.string.yes);
                break;
            case account_enable_biometry_login:
                // The switch reads on only when a preference store exists and reports stored
                // biometry data.
                switchHolder.setSwitchValueWithText(fieldsProvider != null && fieldsProvider.hasBiometryEnc(), item, R.string.off, R.string.on);
                break;
        }
    }

    @Override
    protected void onItemClicked(ProfileItem item, final int position, View view, BaseViewHolder holder) {
        // context must be an Activity here. The city picker further needs a BaseActivity and the
        // biometry prompt a FragmentActivity, or the casts throw.
        AppUtils.hideKeyboard((Activity) context);

        switch (item.type) {
            case city_residence:
                // The chosen city flows through updateCity, which saves it and redraws this row
                // only on change.
                ConfigPickerHelper.show((BaseActivity) context, viewStyler, city -> updateCity(position, city));
                break;
        }
    }

    @Override
    protected void setItemCheckedValue(ProfileItem item, int position, boolean checked) {
        switch (item.type) {
            case is_professional:
                profile.isPro = checked;
                // Turning the professional flag off clears the profession, sub-profession and
                // sub-sub-profession values.
                if (!profile.isPro) {
                    profile.cachedProfile.profession = null;
                    profile.cachedProfile.subProfessions = null;
                    profile.cachedProfile.subSubProfessions = null;
                }
                break;

            case account_enable_biometry_login:
                if (checked) {
                    // Capability is checked again at toggle time. If it is gone, the row is
                    // removed and nothing is stored.
                    if (!biometryHelper.canAuthenticate()) {
                        removeFieldAndNotify(ProfileField.account_enable_biometry_login);
                        return;
                    }
                    biometryHelper.authenticateActivity((FragmentActivity) context, new BiometryCallback() {
                        @Override
                        public void onError(int errorCode, CharSequence errString) {
                            // Any prompt error clears stored data and redraws the row, so the
                            // switch reads off again.
                            fieldsProvider.setBiometryData(null);
                            notifyFieldChanged(ProfileField.account_enable_biometry_login);
                        }

                        @Override
                        public void onSuccess(CryptoHelper helper, Cipher cipher) {
                            // The current e-mail and password from actions are turned into JSON
                            // with Gson and encrypted with the unlocked cipher. A null result
                            // shows the failure toast and returns without saving or redrawing.
                            LoginPair pair = new LoginPair(actions.getEmail(), actions.getPassword());
                            BiometryConfig config = helper.encrypt(cipher, gsonProvider.get().toJson(pair));
                            if (config == null) {
                                Toast.makeText(context, R.string.login_with_biometry_fail, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            fieldsProvider.setBiometryData(config);
                            Toast.makeText(context, R.string.login_with_biometry_success, Toast.LENGTH_SHORT).show();
                            notifyFieldChanged(ProfileField.account_enable_biometry_login);
                        }

                        @Override
                        public void onHelp(String help) {
                            // Help messages from the prompt are handed to BiometryCallbackHelper.
                            BiometryCallbackHelper.handleHelp(this, help);
                        }
                    });
                } else {
                    // Switching off clears stored data without redrawing, since the switch already
                    // shows off.
                    fieldsProvider.setBiometryData(null);
                }
                break;
            default:
                // Rows not handled here fall back to the base class.
                super.setItemCheckedValue(item, position, checked);
                break;
        }
    }
}

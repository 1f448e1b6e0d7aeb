/*
 * Builds and edits the bank-account section of a profile edit list. onReady fills items with bank
 * rows and card-management rows according to the config. When bank data is mandatory it marks four
 * bank fields as required. It also loads the stored account into bankData and keeps a clone in
 * originalBankData. Text edits, the purchase-consent switch and IBAN lookups all write into
 * bankData, and they create an empty BankAccount on first use when none was stored. The IBAN row
 * gets an IbanInputController that validates each entry and fills bank name and BIC from the
 * lookup result. onRefresh detaches that controller so the next bind builds a new one.
 */
package app.profile.edit;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.IbanApi;
import app.callback.ThemeStyle;
import app.callback.UserSettings2;
import app.catalog.IbanInputController;
import app.di.Injector;
import app.eventindex.BooleanConstants;
import app.feed.ServiceUrls;
import app.feed.ValidationUtils;
import app.health.ProfileField;
import app.health.ProfileItem;
import app.model3.BankAccount;
import app.model3.BankAccount2;
import app.nav.AuthDataStore;
import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;
import app.util2.AppUtils;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.EditProfileAdapter;
import de.lorletec.ui.webview.WebViewActivity;

import java.util.ArrayList;

public class BankEditFragment extends EditProfileAdapter {

    IbanApi bankDataSource;

    AuthDataStore profileRepository;

    ServiceUrls urlProvider;

    UserSettings2 settingsProvider;

    public BankAccount bankData;
    public BankAccount originalBankData;
    private RecyclerView itemList;
    private IbanInputController ibanLookup;

    /**
     * onReady reads settingsProvider and profileRepository, so the injection call has to come
     * before it.
     */
    public BankEditFragment(ComponentActivity activity, RecyclerView recyclerView, ThemeStyle listStyle, PreferenceStore settings, UserProfile user) {
        super(activity, listStyle, settings, user);

        Injector.injectBankEdit(this, activity);

        this.itemList = recyclerView;

        // init bank data
        onReady();
    }

    /**
     * The controller is created on the first bind of the IBAN row. After that it is only pointed
     * at whatever view the row is bound to, so it keeps the same listener across rebinds.
     */
    private void lookupBankByIban(final AutoCompleteViewHolder holder) {

        if (ibanLookup == null) {
            ibanLookup = new IbanInputController(holder.autoCompleteView, bankDataSource, new IbanInputController.Listener() {
                @Override
                public boolean validate(final String iban) {

                    if (bankData == null) {
                        bankData = new BankAccount();
                    }

                    // always set
                    bankData.iban = iban;

                    // check iban validity
                    if (ValidationUtils.validateIban(iban) != 0) {
                        // An IBAN that fails validation clears bank name and BIC, so values filled
                        // by an earlier lookup do not outlive a changed IBAN. The rejected IBAN
                        // itself is still stored above.
                        applyBankName(BankEditFragment.this, null);
                        applyBic(BankEditFragment.this, null);
                        return false;
                    }

                    return true;
                }

                @Override
                public void onIbanInfo(final BankAccount2 result) {
                    if (bankData == null) {
                        bankData = new BankAccount();
                    }

                    // A null result clears both fields, just as a failed validation does.
                    if (result != null) {
                        applyBankName(BankEditFragment.this, result.name);
                        applyBic(BankEditFragment.this, result.bic);
                    } else {
                        applyBankName(BankEditFragment.this, null);
                        applyBic(BankEditFragment.this, null);
                    }
                }
            });
        } else {
            ibanLookup.setView(holder.autoCompleteView);
        }
    }

    /**
     * Each setter also scrolls the list to the field it changed, using the RecyclerView passed to
     * the constructor. bankData must already exist when these run, and the IBAN listener creates
     * it before calling them.
     */
    private void setBic(final String bic) {
        bankData.bic = bic;
        scrollToField(ProfileField.bank_bic, itemList);
    }

    private void setBankName(final String name) {
        bankData.bankName = name;
        scrollToField(ProfileField.bank_bank, itemList);
    }

    /**
     * These static forwarders let the anonymous listener reach the private setters through
     * BankEditFragment.this.
     */
    static void applyBic(BankEditFragment bankEditFragment, String bic) {
        bankEditFragment.setBic(bic);
    }

    static void applyBankName(BankEditFragment bankEditFragment, String bankName) {
        bankEditFragment.setBankName(bankName);
    }

    @Override
    protected void onItemClicked(final ProfileItem item, final int position, final View view, final BaseViewHolder holder) {
        // don't show keyboard
        AppUtils.hideKeyboard((Activity) context);

        switch (item.type) {

            case manage_your_cards:
                // Opens a web view titled with the manage_your_cards string on urlProvider's
                // current URL, which requires context to be a ComponentActivity. Every other item
                // type does nothing beyond hiding the keyboard.
                WebViewActivity.startForResult((ComponentActivity) context, getString(R.string.manage_your_cards), urlProvider.getCurrentUrl(), false, null);
                break;

            default:
                break;
        }
    }

    @Override
    protected void setItemCheckedValue(final ProfileItem item, int position, final boolean is_checked) {
        // A null item, or any type other than the purchase-consent switch, is ignored.
        if (item == null) {
            return;
        }

        switch (item.type) {
            case bank_consent_purchases:
                if (bankData == null) {
                    bankData = new BankAccount();
                }
                bankData.allow_in_gym_purchases = is_checked;
                break;
        }
    }

    @Override
    protected void onTextChanged(final RecyclerAdapterHelper.BaseViewHolder holder, final ProfileItem item, final String text) {

        // Each bank text field writes its text straight into bankData on every change; other item
        // types are ignored.
        switch (item.type) {
            case bank_account_owner:
                if (bankData == null) {
                    bankData = new BankAccount();
                }
                bankData.bankAccountOwner = text;
                break;

            case bank_iban:
                if (bankData == null) {
                    bankData = new BankAccount();
                }
                bankData.iban = text;
                break;

            case bank_bank:
                if (bankData == null) {
                    bankData = new BankAccount();
                }
                bankData.bankName = text;
                break;

            case bank_bic:
                if (bankData == null) {
                    bankData = new BankAccount();
                }
                bankData.bic = text;
                break;
        }
    }

    @Override
    public void onReady() {
        items = new ArrayList<>();

        // add sections
        String dash3 = getString(R.string.dash3);

        // Bank rows are shown unless the bankDataOnlyIfMandatory flag is set and the config does
        // not make bank data mandatory. For example, with the flag true and bank data not
        // mandatory, none of the six rows is added.
        if (!BooleanConstants.bankDataOnlyIfMandatory || settingsProvider.getConfig().bankDataMandatory()) {
            items.add(new ProfileItem(ProfileField.bank_manage));
            items.add(new ProfileItem(ProfileField.bank_account_owner, dash3));
            items.add(new ProfileItem(ProfileField.bank_iban, dash3));
            items.add(new ProfileItem(ProfileField.bank_bank, dash3));
            items.add(new ProfileItem(ProfileField.bank_bic, dash3));
            items.add(new ProfileItem(ProfileField.bank_consent_purchases, dash3));
        }
        // The two card-management rows appear only when enableMagicline is false in the config.
        if (!settingsProvider.getConfig().enableMagicline()) {
            items.add(new ProfileItem(ProfileField.manage_card_data));
            items.add(new ProfileItem(ProfileField.manage_your_cards));
        }

        // Init required fields
        if (settingsProvider.getConfig().bankDataMandatory()) {
            // Owner, IBAN, bank and BIC become required only when bank data is mandatory;
            // otherwise requiredFields is set to null rather than to an empty list.
            requiredFields = new ArrayList<>(4);
            requiredFields.add(ProfileField.bank_account_owner);
            requiredFields.add(ProfileField.bank_iban);
            requiredFields.add(ProfileField.bank_bank);
            requiredFields.add(ProfileField.bank_bic);
        } else {
            requiredFields = null;
        }

        // When no account is stored, bankData stays null and originalBankData is not assigned. The
        // edit handlers then create an empty account on the first change.
        bankData = profileRepository.getBankAccount();
        if (bankData != null) {
            originalBankData = bankData.clone();
        }
    }

    @Override
    protected Object getValue(final ProfileItem item) {
        // Without bankData, every item, including non-bank ones, reads as null instead of reaching
        // super.getValue.
        if (bankData == null) {
            return null;
        }

        switch (item.type) {
            case bank_account_owner:
                return bankData.bankAccountOwner;

            case bank_iban:
                return bankData.iban;

            case bank_bank:
                return bankData.bankName;

            case bank_bic:
                return bankData.bic;

            default:
                return super.getValue(item);
        }
    }

    @Override
    protected void onBindEditable(final EditableViewHolder holder, final ProfileItem item, int position) {
        // Missing data binds as an empty string, so a recycled row does not keep a previous value.
        switch (item.type) {
            case bank_account_owner:
                if (bankData != null) {
                    holder.setTextValue(bankData.bankAccountOwner);
                } else {
                    holder.setTextValue("");
                }
                break;

            case bank_iban:
                if (bankData != null) {
                    holder.setTextValue(bankData.iban);
                } else {
                    holder.setTextValue("");
                }
                // The IBAN holder is cast to AutoCompleteViewHolder, so the IBAN row must be built
                // with that holder type.
                lookupBankByIban((AutoCompleteViewHolder) holder);
                break;

            case bank_bank:
                if (bankData != null) {
                    holder.setTextValue(bankData.bankName);
                } else {
                    holder.setTextValue("");
                }
                break;

            case bank_bic:
                if (bankData != null) {
                    holder.setTextValue(bankData.bic);
                } else {
                    holder.setTextValue("");
                }
                break;
        }
    }

    @Override
    protected void onBindSwitch(final SwitchViewHolder holder, final ProfileItem item, final int position) {
        if (item.type == ProfileField.bank_consent_purchases) {
            if (bankData != null) {
                holder.setSwitchValue(bankData.allow_in_gym_purchases, item);
            } else {
                // With no account, the consent switch shows as off.
                holder.setSwitchValue(Boolean.FALSE, item);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Detaching and dropping the controller before the refresh makes the next IBAN bind create
        // a fresh one for the new view.
        if (ibanLookup != null) {
            ibanLookup.detach();
            ibanLookup = null;
        }
        super.onRefresh();
    }
}

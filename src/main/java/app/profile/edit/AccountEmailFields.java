/*
 * Builds a two-row form, an e-mail text field and a button labelled with the change string, and
 * keeps the field's current text in the public accountEmail field for callers to read. The
 * starting value comes from actions.getEmail() when BaseApp.getDebugFlag() is true, and from the
 * profile's email otherwise. Binding writes accountEmail into the field, and each text change
 * overwrites it.
 */
package app.profile.edit;

import android.content.Context;
import android.text.InputType;

import de.aiFitness.R;
import de.lorletec.BaseApp;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.EditProfileAdapter;

import app.health.ProfileField;
import app.health.ProfileItem;
import app.paging.RecyclerAdapterHelper;
import app.callback.ThemeStyle;
import app.nav.AuthDataStore;
import app.nav.PreferenceStore;

import java.util.ArrayList;

/**
 * Adapter for the account e-mail change form
 */
public class AccountEmailFields extends EditProfileAdapter {

    /**
     * Holds the latest text of the e-mail row, not yet checked. It changes on every keystroke, so
     * readers see whatever was typed last.
     */
    public String accountEmail;

    public AccountEmailFields(Context context, ThemeStyle style, PreferenceStore preferences, final AuthDataStore authDataStore, UserProfile profile) {
        super(context, profile, style, preferences, authDataStore);
        if (BaseApp.getDebugFlag()) {
            accountEmail = actions.getEmail();
        } else {
            accountEmail = this.profile.email;
        }
    }

    @Override
    protected void onBindEditable(EditableViewHolder editHolder, ProfileItem item, int position) {

        switch (item.type) {
            case account_email_edit:
                // The field is always refilled from accountEmail rather than from the profile, so
                // typed text survives a rebind.
                editHolder.setTextValue(this.accountEmail);
                editHolder.applyInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;

        }
    }

    @Override
    protected void onTextChanged(RecyclerAdapterHelper.BaseViewHolder holder, ProfileItem item, String newText) {
        switch (item.type) {
            case account_email_edit:
                accountEmail = newText;
                break;
        }
    }

    @Override
    public void onContextReady(Context ctx) {
        // The list is replaced, not appended to. Row order here is display order: the e-mail field
        // comes first, then the button.
        items = new ArrayList<>();

        items.add(new ProfileItem(ProfileField.account_email_edit));
        items.add(new ProfileItem(ProfileField.button, R.string.change));
    }

}

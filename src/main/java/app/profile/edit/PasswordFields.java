/*
 * Builds a password change form with three password fields (old, new, confirm) and a change
 * button. Typed text is collected into the public oldPassword, newPassword and confirmPassword
 * fields for the caller to read. Only the new-password row has a focus listener: each time it
 * gains focus it creates a format tooltip, passing 0 as the duration argument the first time and
 * 5000 afterwards. focusWarned persists across binds, and tooltip holds the most recent popup
 * until dismissTooltip closes it.
 */
package app.profile.edit;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.EditProfileAdapter;
import de.lorletec.view.TooltipPopup;

import app.health.ProfileField;
import app.health.ProfileItem;
import app.paging.RecyclerAdapterHelper;
import app.callback.ThemeStyle;
import app.nav.PreferenceStore;

import java.util.ArrayList;

/**
 * Adapter for the password change form
 */
public class PasswordFields extends EditProfileAdapter {

    /**
     * Set on the first focus of the new-password row and never reset, so only that first focus
     * uses the 0 argument.
     */
    private boolean focusWarned;
    /**
     * Holds the last created popup so dismissTooltip can close it. It is null before any focus and
     * after dismissal.
     */
    private TooltipPopup tooltip;

    public PasswordFields(androidx.lifecycle.LifecycleOwner owner, ThemeStyle style, PreferenceStore preferences, UserProfile profile) {
        super(owner, style, preferences, profile);
    }

    @Override
    protected void onBindEditable(EditableViewHolder editHolder, ProfileItem item, int position) {

        switch (item.type) {
            case password_old:
                editHolder.editText.setHint(getString(R.string.old_password));
                // Holders can be reused for different rows, so the old and confirm cases clear any
                // focus listener left by the new-password case. This keeps the tooltip limited to
                // the new-password row.
                editHolder.editText.setOnFocusChangeListener(null);
                editHolder.applyInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                break;
            case password_new:
                editHolder.editText.setHint(getString(R.string.new_password));
                editHolder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            // The first focus takes the else branch and flips the flag. Every
                            // later focus creates a tooltip with 5000 instead.
                            if (focusWarned) {
                                tooltip = TooltipPopup.create(R.string.invalid_password_format, v, 5000, Gravity.END);
                            } else {
                                // The flag is set before the popup is created, so even a repeated
                                // quick focus counts as a later one.
                                focusWarned = true;
                                tooltip = TooltipPopup.create(R.string.invalid_password_format, v, 0, Gravity.END);
                            }
                        }
                    }
                });
                editHolder.applyInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                break;

            case password_confirm:
                editHolder.editText.setHint(getString(R.string.confirm_password));
                editHolder.editText.setOnFocusChangeListener(null);
                editHolder.applyInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    /**
     * Each field stays null until the user types in the matching row. It holds the raw last text
     * with no comparison between new and confirm.
     */
    public String newPassword;
    public String oldPassword;
    public String confirmPassword;

    @Override
    protected void onTextChanged(RecyclerAdapterHelper.BaseViewHolder holder, ProfileItem item, String newText) {
        switch (item.type) {
            case password_old:
                this.oldPassword = newText;
                break;
            case password_new:
                newPassword = newText;
                break;
            case password_confirm:
                confirmPassword = newText;
                break;
        }
    }

    @Override
    public void onContextReady(Context ctx) {
        // The list is rebuilt from scratch. The three password rows come before the button, in the
        // order old, new, confirm.
        items = new ArrayList<>();

        items.add(new ProfileItem(ProfileField.password_old));
        items.add(new ProfileItem(ProfileField.password_new));
        items.add(new ProfileItem(ProfileField.password_confirm));
        items.add(new ProfileItem(ProfileField.button, R.string.change));
    }

    /**
     * The reference is cleared after dismissing, so a second call, or a call before any focus,
     * does nothing.
     */
    public void dismissTooltip() {
        if (tooltip != null) {
            tooltip.dismiss();
            tooltip = null;
        }
    }

}

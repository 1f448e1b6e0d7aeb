/*
 * Edits the professional part of a profile: type, categories, sub-categories, contact and social
 * fields, a description and an athlete sports text. onContextReady builds the initial rows from
 * the cached profile. Picking a type from the popup, or categories from a multi-select dialog,
 * writes into profile.cachedProfile. The code then inserts or removes the dependent rows so the
 * list matches the chosen values. Text fields write straight into cachedProfile, except
 * athlete_sports, which goes into profile.appearance.
 */
package app.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValueStr;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.profile.edit.EditProfileAdapter;

import app.callback.ThemeStyle;
import app.health.ProfileField;
import app.health.ProfileItem;
import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;
import app.util2.AppUtils;
import app.util2.EmptyChecks;

import profile.option.BodybuildingStyle;
import profile.option.Interest;
import profile.option.ProfileType;

import search.DayTab;

import app.popup.PopupMenuHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class ProEditFragment extends EditProfileAdapter {

    /**
     * Used to show the category and sub-category dialogs.
     */
    private final FragmentManager fragmentManager;

    public ProEditFragment(LifecycleOwner lifecycleOwner, FragmentManager fragmentManager, ThemeStyle listStyle, PreferenceStore settings, UserProfile user) {
        super(lifecycleOwner, listStyle, settings, user);

        this.fragmentManager = fragmentManager;
    }

    /**
     * The menu item id is the description value each popup option was built with, and
     * findByDescription maps it back to a ProfileType. Choosing any type also marks the profile as
     * pro.
     */
    private boolean onProTypeSelected(final int pos, final MenuItem menuItem) {
        int description = menuItem.getItemId();

        profile.isPro = true;
        profile.cachedProfile.profession = ProfileType.findByDescription(description);

        notifyItemChanged(pos);
        // Subtype visibility is updated first because it may clear subProfessions, which the
        // sub-subtype update then reads to decide on its own row.
        updateSubtypeVisibility();
        updateSubsubtypeVisibility();
        return false;
    }

    @Override
    protected void onItemClicked(final ProfileItem item, final int position, final View view, final BaseViewHolder holder) {
        // don't show keyboard
        AppUtils.hideKeyboard((Activity) context);

        switch (item.type) {
            case pro_type: {
                // One popup option is built per ProfileType.getAvailable entry from its
                // description. The clicked row's position is captured so that only that row is
                // refreshed.
                ArrayList<DayTab> options = new ArrayList<>();
                for (ProfileType p : ProfileType.getAvailable()) {
                    options.add(new DayTab(context, p.description));
                }

                PopupMenuHelper.show(context, view, options, menuItem -> this.onProTypeSelected(position, menuItem));
                break;
            }

            case pro_subtype: {

                // The categories offered depend on the current profession; when none are allowed,
                // the click opens nothing.
                ArrayList<TitleValueStr> allowed = Interest.forProfession(profile.cachedProfile.profession);

                if (!EmptyChecks.isEmptyCollection(allowed)) {
                    MultiSelectListDialog.show(fragmentManager, context, getString(R.string.categories), allowed, profile.cachedProfile.subProfessions, new MultiSelectListDialog.Listener() {
                        @Override
                        public void onResult(final Set<String> items) {
                            // The chosen set replaces the old one, and then the sub-category row
                            // is added or removed to match it.
                            profile.cachedProfile.subProfessions = items;
                            notifyItemChanged(position);

                            updateSubsubtypeVisibility();
                        }

                        @Override
                        public void onCustomValue(String value) {
                        }
                    });
                }
            }
            break;

            case pro_subsubtype: {

                // Sub-categories come from BodybuildingStyle.fromInterests applied to the selected
                // categories; an empty result opens no dialog.
                ArrayList<TitleValueStr> allowed = BodybuildingStyle.fromInterests(profile.cachedProfile.subProfessions);

                if (!EmptyChecks.isEmptyCollection(allowed)) {
                    MultiSelectListDialog.show(fragmentManager, context, getString(R.string.sub_categories), allowed, profile.cachedProfile.subSubProfessions, new MultiSelectListDialog.Listener() {
                        @Override
                        public void onResult(final Set<String> items) {
                            // Unlike the category result, this changes no other rows.
                            profile.cachedProfile.subSubProfessions = items;
                            notifyItemChanged(position);
                        }

                        @Override
                        public void onCustomValue(String value) {
                        }
                    });
                }
            }
            break;
        }
    }

    @Override
    protected void onTextChanged(final RecyclerAdapterHelper.BaseViewHolder holder, final ProfileItem item, final String text) {

        // Each text type writes its text into the profile on every change; types not listed are
        // ignored.
        switch (item.type) {
            case pro_email:
                profile.cachedProfile.email = text;
                break;

            case pro_mobile:
                profile.cachedProfile.phone = text;
                break;

            case pro_web:
                profile.cachedProfile.websiteUrl = text;
                break;

            case pro_facebook:
                profile.cachedProfile.facebookUrl = text;
                break;

            case pro_instagram:
                profile.cachedProfile.instagramUrl = text;
                break;

            case pro_address:
                profile.cachedProfile.address = text;
                break;

            case pro_descr:
                profile.cachedProfile.description = text;
                break;

            case athlete_sports:
                profile.appearance.sports = text;
                break;
        }
    }

    @Override
    public void onContextReady(Context context) {
        items = new ArrayList<>();

        /* PRO TYPE & SUBTYPE */
        final boolean isCreator = profile.cachedProfile.profession == ProfileType.creator;
        // hasSubtype needs isPro plus a creator or athlete profession. hasSubSubtype also needs
        // Interest.bodybuilding's value among subProfessions, and a null set counts as not
        // containing it.
        final boolean hasSubtype = (profile.isPro) && (profile.cachedProfile.profession == ProfileType.creator || profile.cachedProfile.profession == ProfileType.athlete);
        final boolean hasSubSubtype = (hasSubtype) &&
                (profile.cachedProfile.subProfessions != null && profile.cachedProfile.subProfessions.contains(Interest.bodybuilding.getValue()));

        // Example: an athlete pro whose categories contain the bodybuilding value gets the rows
        // pro_type, pro_subtype, pro_subsubtype, then header, email, mobile, web, facebook,
        // address, description and sports. The instagram row is added only for creators.
        ProfileField proType = ProfileField.pro_type;
        addField(proType);
        addFieldIf(ProfileField.pro_subtype, hasSubtype);
        addFieldIf(ProfileField.pro_subsubtype, hasSubSubtype);

        addFieldOfType(ProfileField.header, R.string.official_info);
        addField(ProfileField.pro_email);
        addField(ProfileField.pro_mobile);
        addField(ProfileField.pro_web);
        addField(ProfileField.pro_facebook);
        addFieldIf(ProfileField.pro_instagram, isCreator);
        addField(ProfileField.pro_address);
        addField(ProfileField.pro_descr);

        // The sports row is added with a fixed English hint instead of a string resource.
        addTextField(ProfileField.athlete_sports, "E.g. Tennis, Football, Hockey");

        // requiredFields holds only the type row, so every other row is optional.
        requiredFields = Collections.singletonList(proType);
    }

    /**
     * Called after every type pick and every category result.
     */
    public void updateSubsubtypeVisibility() {
        // add or remove subsubtype item
        ArrayList<TitleValueStr> allowed = BodybuildingStyle.fromInterests(profile.cachedProfile.subProfessions);
        if (EmptyChecks.isEmptyCollection(allowed)) {
            // no visible sub subtype, then reset value
            profile.cachedProfile.subSubProfessions = null;
            // remove
            removeFieldAndNotify(ProfileField.pro_subsubtype);
        } else {
            // show sub subtype
            insertAfterField(ProfileField.pro_subtype, ProfileField.pro_subsubtype);
        }
    }

    /**
     * Brings the subtype and instagram rows in line with the current profession and clears values
     * whose rows disappear. A creator keeps subtype and instagram. An athlete keeps subtype but
     * loses instagram and its URL. Any other type loses subtype, sub-subtype and instagram along
     * with their values.
     */
    public void updateSubtypeVisibility() {
        // After the subtype row is inserted, only the first selected category is checked against
        // the profession. If it does not support the profession, all categories are cleared and
        // that row is refreshed.
        if (profile.cachedProfile.profession == ProfileType.creator || profile.cachedProfile.profession == ProfileType.athlete) {
            // show subtype
            int subItemPos = insertAfterField(ProfileField.pro_type, ProfileField.pro_subtype);

            // check if value is valid
            if (subItemPos >= 0 && !EmptyChecks.isEmptyCollection(profile.cachedProfile.subProfessions)) {
                Interest field = Interest.fromName((String) profile.cachedProfile.subProfessions.iterator().next());
                if (field != null && !field.supports(profile.cachedProfile.profession)) {
                    profile.cachedProfile.subProfessions = null;
                    notifyItemChanged(subItemPos);
                }
            }
        }
        if (profile.cachedProfile.profession == ProfileType.creator) {
            // show instagram
            insertAfterField(ProfileField.pro_facebook, ProfileField.pro_instagram);
        } else if (profile.cachedProfile.profession == ProfileType.athlete) {
            // Values are reset only when removeFieldAndNotify reports a non-negative position, so
            // a row that was already absent leaves its value alone.
            if (removeFieldAndNotify(ProfileField.pro_instagram) >= 0) {
                profile.cachedProfile.instagramUrl = "";
            }
        } else {
            if (removeFieldAndNotify(ProfileField.pro_subtype) >= 0) {
                profile.cachedProfile.subProfessions = null;
            }
            if (removeFieldAndNotify(ProfileField.pro_subsubtype) >= 0) {
                profile.cachedProfile.subSubProfessions = null;
            }
            if (removeFieldAndNotify(ProfileField.pro_instagram) >= 0) {
                profile.cachedProfile.instagramUrl = "";
            }
        }
    }

    @Override
    protected Object getValue(final ProfileItem item) {

        // Only pro_type is served from the cached profession; every other type falls back to the
        // base class.
        switch (item.type) {
            case pro_type:
                return profile.cachedProfile.profession;

            default:
                return super.getValue(item);
        }
    }

    @Override
    protected void onBindDropdown(final DropdownViewHolder holder, final ProfileItem item, int position) {
        switch (item.type) {
            case pro_type:
                // A missing profession binds as an empty string; otherwise its title is resolved
                // with the row's own context.
                holder.setDropdownValue(profile.cachedProfile.profession == null ? "" : profile.cachedProfile.profession.getTitle(holder.itemView.getContext()), item);
                break;

            case pro_subtype:
                // set subtype == categories
                holder.setDropdownValue(Interest.titlesOf(profile.cachedProfile.subProfessions, holder.itemView.getContext()), item);
                break;

            case pro_subsubtype:
                // Sub-category titles come from the selected set and are resolved the same way as
                // the category titles above.
                holder.setDropdownValue(BodybuildingStyle.titlesOf(profile.cachedProfile.subSubProfessions, holder.itemView.getContext()), item);
                break;
        }
    }

    @Override
    protected void onBindEditable(final EditableViewHolder holder, final ProfileItem item, final int position) {

        // Each text row is filled from the same field that its onTextChanged case writes, so
        // binding and editing use one place per field.
        switch (item.type) {
            case pro_email:
                holder.setTextWithValue(profile.cachedProfile.email, item);
                break;

            case pro_mobile:
                holder.setTextWithValue(profile.cachedProfile.phone, item);
                break;

            case pro_web:
                holder.setTextWithValue(profile.cachedProfile.websiteUrl, item);
                break;

            case pro_facebook:
                holder.setTextWithValue(profile.cachedProfile.facebookUrl, item);
                break;

            case pro_instagram:
                holder.setTextWithValue(profile.cachedProfile.instagramUrl, item);
                break;

            case pro_address:
                holder.setTextWithValue(profile.cachedProfile.address, item);
                break;

            case pro_descr:
                holder.setTextWithValue(profile.cachedProfile.description, item);
                break;

            case athlete_sports:
                holder.setTextWithValue(profile.appearance.sports, item);
                break;
        }
    }
}

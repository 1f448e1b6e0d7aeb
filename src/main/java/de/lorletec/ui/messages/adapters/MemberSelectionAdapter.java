/*
 * Backs a member picker list of Profile rows. The chosen rows are kept in selectedProfiles, keyed
 * by id, and rows whose id is in excludedProfiles are hidden. Selection lives both in each
 * Profile.selected flag and in that map, and the click handlers update the two together. In mode 3
 * the list starts as the preselected profiles, and each checkbox becomes a remove control that
 * drops its row.
 */
package de.lorletec.ui.messages.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.core.model.user.Profile;

import app.di.Injector;

import images.GlideUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.paging.RecyclerAdapterHelper;

import app.country.ThemeManager;

import app.util2.EmptyChecks;

public class MemberSelectionAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<Profile, MemberSelectionAdapter.MemberSelectionViewHolder> {

    /**
     * Filled by Injector.inject in the constructor; view holders use it only in mode 3, to tint
     * the remove checkbox.
     */
    ThemeManager styler;
    GlideUtils imageLoader;
    /**
     * Keyed by profile id, so one profile occupies one entry; its size drives the nine-entry limit
     * in the row click handler.
     */
    public HashMap<String, Profile> selectedProfiles;
    /**
     * Only the keys are consulted; setItems drops any row whose id appears here.
     */
    public HashMap<String, Profile> excludedProfiles;

    /**
     * Puts selected profiles before unselected ones and orders each group by username, so
     * usernames must be non-null. Example: a selected "zoe" and an unselected "ann" sort as zoe,
     * ann.
     */
    private final Comparator<Profile> profileOrder = (o1, o2) -> {
        if (o1.selected && o2.selected) {
            String value1 = o1.getUsername();
            String value2 = o2.getUsername();
            return value1.compareTo(value2);
        }

        if (o1.selected) {
            return -1;
        } else if (o2.selected) {
            return 1;
        }
        String value1 = o1.getUsername();
        String value2 = o2.getUsername();
        return value1.compareTo(value2);
    };
    private final boolean selectable;
    private final RequestManager glideManager;

    private int mode;

    public MemberSelectionAdapter(Context context, boolean selectable, final ArrayList<Profile> selected,
                                  HashMap<String, Profile> excluded, int mode) {
        super(R.layout.view_item_member_selection);
        excludedProfiles = excluded;
        // Runs in the constructor so that styler and imageLoader are set before any view holder is
        // built or bound.
        Injector.inject(this, context);
        glideManager = Glide.with(context);
        this.selectable = selectable;
        // A null list yields an empty map; with duplicate ids, the later profile replaces the
        // earlier one.
        if (selected != null) {
            selectedProfiles = new HashMap<>(selected.size());
            for (Profile profile : selected) {
                selectedProfiles.put(profile.getId(), profile);
            }
        } else {
            selectedProfiles = new HashMap<>();
        }
        this.mode = mode;
        // Mode 3 lists exactly the preselected profiles, all flagged selected. It expects a
        // non-null selected list, and the copy keeps later row removals out of the caller's list.
        if (mode == 3) {
            for (Profile profile : selected) {
                profile.selected = true;
            }
            items = new ArrayList<>(selected);
        }
    }

    @Override
    public void setItems(List<Profile> newItems) {

        // newItems becomes the adapter's list and is filtered in place, so the caller's list loses
        // the excluded rows too.
        this.items = newItems;
        //exclude excludedProfiles
        if (!EmptyChecks.isEmptyMap(excludedProfiles)) {
            Iterator<Profile> iterator = newItems.iterator();
            while (iterator.hasNext()) {
                Profile profile = iterator.next();
                if (excludedProfiles.containsKey(profile.getId())) {
                    iterator.remove();
                }
            }
        }

        // Flags are only set to true here; a profile that is already flagged keeps its flag even
        // if its id is not in the map.
        if (!EmptyChecks.isEmptyMap(selectedProfiles) && items != null) {
            for (Profile profile : items) {
                if (selectedProfiles.containsKey(profile.getId())) {
                    profile.selected = true;
                }
            }
        }
        if (items != null) Collections.sort(items, profileOrder);
        notifyDataSetChanged();
    }

    public ArrayList<Profile> getSelectedProfiles() {
        return new ArrayList<>(selectedProfiles.values());
    }

    public class MemberSelectionViewHolder extends RecyclerAdapterHelper.GenericViewHolder<Profile> {

        RoundedImageView avatarView;
        TextView usernameView;
        CheckBox selectionBox;
        ViewGroup rootView;

        @Keep
        public MemberSelectionViewHolder(View view) {
            super(view);

            avatarView = view.findViewById(R.id.view_item_member_selection_riv_avatar);
            usernameView = view.findViewById(R.id.view_item_member_selection_tv_username);
            selectionBox = view.findViewById(R.id.view_item_member_selection_cb_selection);
            rootView = view.findViewById(R.id.root);
            // Read-only mode: the row and checkbox ignore taps, and the checkbox has no drawable,
            // so only the name and avatar show.
            if (!selectable) {
                itemView.setClickable(false);
                selectionBox.setButtonDrawable(null);
                selectionBox.setClickable(false);
            } else {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        final Profile profile = getOuter().getItem3(MemberSelectionViewHolder.this);
                        if (profile != null) {
                            // Checking a new row is refused once the map holds nine entries, while
                            // unchecking always passes. Example: with nine stored, tapping an
                            // unchecked row shows the toast and changes nothing.
                            if (!selectionBox.isChecked() && getOuter().selectedProfiles.size() >= 9) {
                                Context context = view.getContext();
                                Toast.makeText(context, context.getString(R.string.max_videochat_reached) + " 10", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // The checkbox is toggled first, and its new state is then copied to
                            // the profile flag and to the map, keeping all three in step.
                            selectionBox.setChecked(!selectionBox.isChecked());
                            profile.selected = selectionBox.isChecked();
                            if (getOuter().selectedProfiles != null) {
                                if (profile.selected)
                                    getOuter().selectedProfiles.put(profile.getId(), profile);
                                else
                                    getOuter().selectedProfiles.remove(profile.getId());
                            }
                        }
                    }
                });
                // Unchecking the box, by tapping it or by tapping the row (the row's setChecked
                // also fires this listener), clears the selection and removes the row at the
                // holder's current adapter position.
                if (mode == 3) {
                    styler.applyPrimaryTint(selectionBox);
                    selectionBox.setClickable(true);
                    selectionBox.setButtonDrawable(R.drawable.ic_close_circle);
                    selectionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (!isChecked) {
                                final Profile profile = getOuter().getItem3(MemberSelectionViewHolder.this);
                                if (profile != null) {
                                    profile.selected = false;
                                    getOuter().selectedProfiles.remove(profile.getId());
                                }
                                int pos = getBindingAdapterPosition();
                                getOuter().removeItemAt(pos, true);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void bindData(Profile profile) {
            // In mode 3 this call reaches the checked-change listener whenever the box's state
            // changes, so binding an unselected profile there would remove that row.
            selectionBox.setChecked(profile.selected);
            usernameView.setText(profile.getUsername());
            imageLoader.loadImage(glideManager, profile.getAvatar(imageLoader.avatarSize), avatarView);
        }

        final MemberSelectionAdapter getOuter() {
            return MemberSelectionAdapter.this;
        }
    }
}

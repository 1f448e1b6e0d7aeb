/*
 * Lists VacationProfile rows with avatar, name, a status icon and an optional delete icon, in two
 * modes. In selectable mode the status icon comes from each item's own status, the delete icon
 * depends on onlyNewUsers, restricted and selectedProfileId, and delete taps go to listener. In
 * status mode the icon comes from three id sets built by splitByStatus and changed by addInvited
 * and unmarkProfile. Those sets stay null until splitByStatus runs, so status-mode binding,
 * addInvited and unmarkProfile need it called first; the list constructor does this.
 */
package app.profile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.di.Injector;
import images.GlideUtils;
import app.model3.InvitationStatus;
import app.paging.RecyclerAdapterHelper;
import app.util2.EmptyChecks;
import app.util2.ViewTints;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.aiFitness.R;
import de.lorletec.core.model.vacation.VacationProfile;

import java.util.HashSet;
import java.util.List;

public class VacationProfileAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<VacationProfile, VacationProfileAdapter.VacationProfileViewHolder> {

    /**
     * Tinted once in the constructor and shared by every row.
     */
    private Drawable closeIcon;
    private Drawable doneIcon;
    private Drawable removeIcon;
    private Drawable questionIcon;

    private HashSet<String> acceptedIds;
    private HashSet<String> invitedIds;
    private HashSet<String> declinedIds;

    /**
     * Package-visible so VacationProfileAdapterUtils can assign it; bindData calls it for every
     * row.
     */
    GlideUtils imageLoader;
    private RequestManager glideManager;

    private boolean restricted;
    /** Is this adapter used for selection (true) or for showing status (false) */
    private boolean selectable;

    /** When set, the delete icon is hidden for profiles that are not new users */
    private boolean onlyNewUsers;

    /** The ID of the selected profile */
    public String selectedProfileId;

    /**
     * Uses the given list only to fill the status id sets; it is not handed to the adapter as its
     * items, and onlyNewUsers is fixed to true.
     */
    public VacationProfileAdapter(Context context, boolean selectable, boolean restricted, List<VacationProfile> items) {
        this(context, selectable, restricted, true);
        splitByStatus(items);
    }

    public VacationProfileAdapter(Context context, boolean selectable, boolean restricted, boolean onlyNewUsers) {
        // Layout id 0 is replaced below by the layout matching the mode.
        super(0);
        Injector.inject(this, context);
        this.onlyNewUsers = onlyNewUsers;
        this.glideManager = Glide.with(context);
        this.selectable = selectable;
        this.restricted = restricted;

        if (selectable) {
            layoutResId = R.layout.activity_vacation_profiles_list_item_selected;
        } else {
            layoutResId = R.layout.activity_vacation_profiles_list_item;
        }

        closeIcon = ViewTints.getTintedDrawable(R.drawable.ic_close_circle, R.color.secondary_text, context);
        doneIcon = ViewTints.getTintedDrawable(R.drawable.ic_done_circle, R.color.mein_malle_blue, context);
        questionIcon = ViewTints.getTintedDrawable(R.drawable.ic_question_circle, R.color.mein_malle_blue, context);
        removeIcon = ViewTints.getTintedDrawable(R.drawable.ic_remove_circle, R.color.primary_red, context);
    }

    /**
     * Adds given profileId to the list of invited profiles.
     * NOTE: doesn't check if it really exists in the adapter's items.
     */
    public void addInvited(String profileId, int position) {
        // Position only picks the row to redraw; the id is added whatever row sits there.
        invitedIds.add(profileId);
        notifyItemChanged(position);
    }

    /**
     * Clears accepted and invited marks but keeps a declined one, then redraws only the first row
     * with this id.
     */
    public void unmarkProfile(String profileId) {
        invitedIds.remove(profileId);
        acceptedIds.remove(profileId);
        if (!EmptyChecks.isEmptyCollection(items)) {
            for (int i = 0; i < items.size(); i++) {
                VacationProfile p = items.get(i);
                if (p.profileId.equals(profileId)) {
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Linear scan; every item's profileId must be non-null because equals is called on it.
     */
    public boolean containsProfile(String profileId) {
        if (EmptyChecks.isEmptyCollection(items))
            return false;

        for (VacationProfile p : items) {
            if (p.profileId.equals(profileId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first item with this id, or null when the list is empty or has no match.
     */
    public VacationProfile findProfile(String profileId) {
        if (EmptyChecks.isEmptyCollection(items))
            return null;

        for (VacationProfile p : items) {
            if (p.profileId.equals(profileId)) {
                return p;
            }
        }

        return null;
    }

    /**
     * Replaces all three sets. Example: statuses accepted, not_invited and declined for ids A, B
     * and C give accepted {A}, invited {B}, declined {C}, so B shows the question icon; a status
     * outside these four lands in no set and shows no icon.
     */
    public void splitByStatus(List<VacationProfile> items) {
        acceptedIds = new HashSet<>();
        invitedIds = new HashSet<>();
        declinedIds = new HashSet<>();

        for (VacationProfile pr : items) {

            if (pr.status == InvitationStatus.accepted) {
                acceptedIds.add(pr.profileId);
            } else if (pr.status == InvitationStatus.invited || pr.status == InvitationStatus.not_invited) {
                invitedIds.add(pr.profileId);
            } else if (pr.status == InvitationStatus.declined) {
                declinedIds.add(pr.profileId);
            }

        }
    }

    @Override
    public VacationProfileViewHolder createViewHolderWithView(View view, int viewType) {
        return new VacationProfileViewHolder(view);
    }

    public class VacationProfileViewHolder extends RecyclerAdapterHelper.GenericViewHolder<VacationProfile> {
        ImageView avatarView;
        ImageView statusView;
        ImageView deleteView;
        TextView titleView;

        public VacationProfileViewHolder(View itemView) {
            super(itemView);

            this.avatarView = (ImageView) itemView.findViewById(R.id.avatar);
            this.statusView = (ImageView) itemView.findViewById(R.id.status);
            this.deleteView = (ImageView) itemView.findViewById(R.id.delete);
            this.titleView = (TextView) itemView.findViewById(R.id.title);

            // Delete taps are wired only when the inflated layout has a delete view.
            if (deleteView != null) {
                this.deleteView.setOnClickListener(this::onDeleteClicked);
            }

            bindClickListener(this);
        }

        private void onDeleteClicked(View v) {
            requestDelete();
        }

        private void requestDelete() {
            // Ignores taps in status mode and when the holder has no adapter position, which
            // RecyclerView reports as NO_POSITION (-1); listener must be set before a delete tap.
            if (!selectable)
                return;
            int ix = getAdapterPosition();
            if (ix < 0 || EmptyChecks.isEmptyCollection(items))
                return;
            VacationProfile item = items.get(ix);
            listener.onDelete(item, ix);
        }

        @Override
        public void bindData(VacationProfile item) {
            imageLoader.loadImage(glideManager, item.avatarUrl, avatarView);
            titleView.setText(item.username);

            if (selectable) {
                // In this mode invited and any other status not listed hide the icon, unlike
                // status mode, which shows a question icon for invited and not_invited.
                switch(item.status) {
                    case invited:
                        statusView.setVisibility(View.GONE);
                        break;
                    case accepted:
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setImageDrawable(doneIcon);
                        break;
                    case declined:
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setImageDrawable(removeIcon);
                        break;
                    default:
                        statusView.setVisibility(View.GONE);
                }

                // Order matters: onlyNewUsers hides delete on existing users before restricted is
                // checked. Example: onlyNewUsers and restricted both true with newUser false hides
                // the icon; restricted alone shows the close icon on every row; otherwise only the
                // selectedProfileId row shows it.
                if (onlyNewUsers && !item.newUser) {
                    deleteView.setVisibility(View.GONE);
                }
                else if (restricted) {
                    deleteView.setVisibility(View.VISIBLE);
                    deleteView.setImageDrawable(closeIcon);
                } else {
                    boolean currentItem = item.profileId.equals(selectedProfileId);
                    if (currentItem) {
                        deleteView.setVisibility(View.VISIBLE);
                        deleteView.setImageDrawable(closeIcon);
                    } else {
                        deleteView.setVisibility(View.GONE);
                    }
                }
            } else {
                // Sets are checked in the order accepted, invited, declined, so an id in several
                // sets takes the first match.
                if (acceptedIds.contains(item.profileId)) {
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setImageDrawable(doneIcon);
                } else if (invitedIds.contains(item.profileId)) {
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setImageDrawable(questionIcon);
                } else if (declinedIds.contains(item.profileId)) {
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setImageDrawable(removeIcon);
                } else {
                    statusView.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Changes only the first matching item's status from invited to not_invited; it neither
     * redraws the row nor touches the id sets.
     */
    public void resetInvitation(String profileId) {
        if (!EmptyChecks.isEmptyCollection(items)) {
            for (int i = 0; i < items.size(); i++) {
                VacationProfile p = items.get(i);
                if (p.profileId.equals(profileId)) {
                    if (p.status == InvitationStatus.invited) {
                        p.status = InvitationStatus.not_invited;
                    }
                    return;
                }
            }
        }
    }

    public interface OnDeleteListener {
        void onDelete(VacationProfile profile, int pos);
    }

    /**
     * Receives delete requests from selectable rows together with the row position.
     */
    public OnDeleteListener listener;
}

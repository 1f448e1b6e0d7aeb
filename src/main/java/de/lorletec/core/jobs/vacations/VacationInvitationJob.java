/*
 * Loads a vacation and, if the current user is not its owner, turns it into a
 * ConversationInvitation whose title uses the you_added_to_workout string. compute fetches the
 * vacation with a select list covering title, owner, participants, trip dates, poi title and
 * thumbnail media, then hands it to buildInvitation. api and settings come from
 * VacationInvitationJobInjector.
 */
package de.lorletec.core.jobs.vacations;

import android.content.Context;
import android.text.Html;

import app.callback.UserSettings2;

import de.aiFitness.R;
import de.lorletec.common.model.ConversationInvitation;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.vacation.VacationPost;

import app.message.ResultGuard;

import app.util2.EmptyChecks;

public class VacationInvitationJob extends AuthenticatedJob<ConversationInvitation> {
    ProfileApi api;
    UserSettings2 settings;

    private String id;

    public VacationInvitationJob(String vacationId) {
        super("");
        this.id = vacationId;
    }

    @Override
    protected ResultGuard<ConversationInvitation> createEvent() {
        return new VacationInvitationTask(eventId);
    }

    @Override
    protected ConversationInvitation compute() {
        // Cloudinary.toSelect adds the thumbnail fields for the owner and the participant
        // profiles. The include string expands owner, participant profiles and poi in the same
        // response.
        String select = "title,owner.username,participants.status,participants.profile.username,trip_end,trip_start,poi.title," + Cloudinary.toSelect("owner.media.thumb", "participants.profile.media.thumb");
        VacationPost post = api.getVacation(id,
                select, "owner,participants.profile,poi").data;
        // invitations to the user's own vacations are not published
        if (post != null && !settings.getProfileId().equals(post.owner)) {
            return buildInvitation(getApplicationContext(), post);
        }
        // A missing post, or one owned by the current profile, ends here with publishResult
        // cleared and null returned.
        publishResult = false;
        return null;
    }

    /**
     * The method is static, so it can format any post that is already loaded. The bold placeholder
     * is the post title, else the poi title, else an empty argument. For example, title "Leg day"
     * and owner name "coach" format the resource with " <b>Leg day</b>" and append ":
     * <b>coach</b>". Html.fromHtml then renders both parts in bold.
     */
    public static ConversationInvitation buildInvitation(Context c, VacationPost post) {

        ConversationInvitation invite = new ConversationInvitation(1);
        invite.id = post.id;

        if (EmptyChecks.isEmptyString(post.title)) {
            if (EmptyChecks.isEmptyString(post.getPoiTitle())) {
                invite.titleSpan = Html.fromHtml(c.getString(R.string.you_added_to_workout, "")
                        + ": <b>" + post.getOwnerName() + "</b>");
            } else {
                invite.titleSpan = Html.fromHtml(c.getString(R.string.you_added_to_workout, " <b>" + post.getPoiTitle() + "</b>")
                        + ": <b>" + post.getOwnerName() + "</b>");
            }
        } else {
            invite.titleSpan = Html.fromHtml(c.getString(R.string.you_added_to_workout, " <b>" + post.title + "</b>")
                    + ": <b>" + post.getOwnerName() + "</b>");
        }

        // imageUrl keeps its default value when the owner has no avatar.
        if (!EmptyChecks.isEmptyString(post.ownerAvatar)) {
            invite.imageUrl = post.ownerAvatar;
        }

        return invite;
    }

    public static class VacationInvitationTask extends ResultGuard<ConversationInvitation> {
        public VacationInvitationTask(String guardId) {
            super(guardId);
        }
    }
}

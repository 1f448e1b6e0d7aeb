/*
 * Turns a pinged conversation into a call invitation for the current user. compute fetches the
 * conversation by id and drops it unless it is a video call whose owner is someone else. Otherwise
 * it fills a ConversationInvitation with the id, the owner's username, a 64 dp thumbnail and a
 * styled "join live" title. Dropped cases return null with publishing switched off, and built
 * invitations go out through a ConversationInvitationTask keyed by the job's event id.
 */
package de.lorletec.core.jobs.conversation;

import android.text.Html;
import android.text.TextUtils;

import app.message.ResultGuard;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import de.aiFitness.R;
import de.lorletec.common.model.ConversationInvitation;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.Profile;

public class ConversationInvitationJob extends AuthenticatedJob<ConversationInvitation> {
    ConversationApi api;
    private String id;

    public ConversationInvitationJob(String id) {
        super("");
        // The event id given to the superclass is replaced with null, so the result task is also
        // created with a null id.
        this.eventId = null;
        this.id = id;
    }

    @Override
    protected ResultGuard<ConversationInvitation> createEvent() {
        return new ConversationInvitationTask(this.eventId);
    }

    @Override
    protected ConversationInvitation compute() {
        Conversation conversation = this.api.getConversationPinged(this.id).data;
        if (conversation != null && conversation.is_video_call) {
            // A call the current user owns is not an invitation for them, so nothing is published.
            if (conversation.getOwner().equals(this.prefs.getUserId())) {
                this.publishResult = false;
                return null;
            } else {
                String object;
                ConversationInvitation invitation = new ConversationInvitation(0);
                invitation.id = conversation.getId();
                String title = conversation.getTitle();
                Profile profile = conversation.getOwnerProfile();
                if (profile != null) {
                    invitation.initiator = profile.getUsername();
                }

                // The 64 dp size is converted to pixels for this device before the thumbnail is
                // requested.
                invitation.imageUrl = conversation.getThumb(AppUtils.dpToPixelsFromContext(this.getApplicationContext(), 64));
                // names and titles come from other users, so they are escaped before being parsed as HTML
                if (EmptyChecks.isEmptyString(title)) {
                    // Without a title, the owner's username is shown in bold in its place.
                    object = this.getApplicationContext().getString(R.string.join_live) + ": <b>" + TextUtils.htmlEncode(String.valueOf(invitation.initiator)) + "</b>";
                    invitation.titleSpan = Html.fromHtml(object);
                    return invitation;
                } else {
                    object = this.getApplicationContext().getString(R.string.join_live) + ": <b>" + TextUtils.htmlEncode(title) + "</b>";
                    invitation.titleSpan = Html.fromHtml(object);
                    return invitation;
                }
            }
        } else {
            this.publishResult = false;
            return null;
        }
    }

    public static class ConversationInvitationTask extends ResultGuard<ConversationInvitation> {
        public ConversationInvitationTask(String eventId) {
            super(eventId);
        }
    }
}

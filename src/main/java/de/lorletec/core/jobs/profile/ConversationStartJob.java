/*
 * Starts a conversation through the conversation API and returns it, and for a video call also
 * fetches WebRTC credentials. Callers fill a ConversationStartParams builder whose createJob makes
 * the job; compute casts jobParams back to that type and turns it into the request body. When the
 * server answers with code 4301 and names the existing conversation, that conversation is returned
 * instead of an error. Credentials fetched in compute are kept in creds and attached to the
 * request that createEvent builds.
 */
package de.lorletec.core.jobs.profile;

import app.payload.AuthCredentials;
import app.api.error.ApiResponse;
import app.api.error.DuplicateInfo;
import app.chat.model.ConversationType;
import conversation.request.ConversationDetailRequest;
import de.lorletec.api.ApiException;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.user.Profile;
import app.message.ResultGuard;
import app.callback.UserSettings2;
import app.vision.UploadResult;
import app.util2.EmptyChecks;

import java.util.ArrayList;

import javax.inject.Inject;

public class ConversationStartJob extends AuthenticatedJob<Conversation> {

    /**
     * Stays null unless compute ran with videoCall set and the credentials call succeeded.
     */
    private AuthCredentials creds;

    @Inject
    ConversationApi api;

    @Inject
    UserSettings2 settings;

    public ConversationStartJob(ConversationStartParams p) {
        super(p);
    }

    public static class ConversationStartParams extends JobParamsBuilder {

        public String title;
        public ArrayList<String> participants;
        public String initiator;
        public MediaUploadContainer uploadContainer;
        public ConversationType listener;
        public boolean videoCall;
        public Boolean videoEnabled;

        public ConversationStartParams(String userId) {
            super(userId);
        }

        @Override
        public ConversationStartJob createJob() {
            ConversationStartJob job = new ConversationStartJob(this);
            // The sticky flag copies the builder's inherited async value.
            job.setSticky(async);
            return job;
        }

        public ConversationStartParams setUploadContainer(UploadResult upload) {
            // A null upload leaves any container set earlier in place.
            if (upload != null) {
                this.uploadContainer = new MediaUploadContainer(upload);
            }
            return this;
        }

        public ConversationStartParams setVideoCall() {
            this.videoCall = true;
            return this;
        }

        public ConversationStartParams setVideoEnabled() {
            this.videoEnabled = true;
            return this;
        }

        public ConversationStartParams setInitiator(String initiator) {
            this.initiator = initiator;
            return this;
        }

        public ConversationStartParams setParticipants(ArrayList<Profile> participants) {
            // An empty or null list stores null rather than an empty list; otherwise only each
            // profile's id is kept, in list order.
            if (EmptyChecks.isEmptyCollection(participants)) {
                this.participants = null;
            } else {
                this.participants = new ArrayList<>(participants.size());
                for (Profile profile : participants) {
                    this.participants.add(profile.getId());
                }
            }
            return this;
        }

        public ConversationStartParams setTitle(String title) {
            // Empty titles become null, so the body sees null and empty titles the same way.
            this.title = EmptyChecks.isEmptyString(title) ? null : title;
            return this;
        }

        public ConversationStartParams setListener(ConversationType listener) {
            this.listener = listener;
            return this;
        }
    }

    public static ConversationStartParams newParams(String userId) {
        return new ConversationStartParams(userId);
    }

    @Override
    protected ResultGuard<Conversation> createEvent() {
        final ConversationDetailRequest request = new ConversationDetailRequest(eventId);
        request.recipient = creds;
        return request;
    }

    @Override
    protected Conversation compute() {
        ConversationStartParams p = (ConversationStartParams) jobParams;
        ConversationApi.ConversationStartPostBody body = new ConversationApi.ConversationStartPostBody(p);
        try {
            // p.filter is an inherited builder field passed along with the body.
            ApiResponse<Conversation> res = api.startConversation(body, p.filter);
            if (p.videoCall) {
                // This call sits inside the same try, so an ApiException it throws also goes
                // through the 4301 check below.
                ApiResponse<AuthCredentials> creds = api.getWebRtcCreds();
                this.creds = creds.data;
            }
            return res.data;
        } catch (ApiException e) {
            // the conversation already exists: return the existing one
            if (e.error.code == 4301) {
                DuplicateInfo di = e.error.duplicates;
                if (di != null && di.conversation != null) {
                    // Builds the result from the duplicate's conversation; any other code, or a
                    // 4301 without duplicate data, is rethrown unchanged.
                    return new Conversation(e.error.duplicates.conversation);
                }
            }
            throw e;
        }
    }
}

/*
 * Applies a membership change to a conversation. Each added profile is invited and each removed
 * profile is kicked, one API call per profile, with all invites sent before any kicks. No result
 * is published.
 */
package de.lorletec.core.jobs.conversation;

import app.util2.EmptyChecks;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;
import java.util.Iterator;

public class ConversationMembersJob extends AuthenticatedJob<Void> {
    ConversationApi api;
    private String conversationId;
    private ArrayList<Profile> addedProfiles;
    private ArrayList<Profile> removedProfiles;

    public ConversationMembersJob(String conversationId, ArrayList<Profile> addedProfiles, ArrayList<Profile> removedProfiles, String eventId) {
        super(eventId);
        this.publishResult = false;
        this.conversationId = conversationId;
        // The lists are copied, so later changes by the caller do not reach the job. A null or
        // empty list leaves the field null, which compute treats as nothing to do.
        if (!EmptyChecks.isEmptyCollection(addedProfiles)) {
            this.addedProfiles = new ArrayList<>(addedProfiles);
        }

        if (!EmptyChecks.isEmptyCollection(removedProfiles)) {
            this.removedProfiles = new ArrayList<>(removedProfiles);
        }

    }

    @Override
    protected Void compute() {
        Iterator iterator;
        BaseModel value;
        if (!EmptyChecks.isEmptyCollection(this.addedProfiles)) {
            iterator = this.addedProfiles.iterator();

            while (iterator.hasNext()) {
                // Each element is cast to BaseModel to read the id sent to the API.
                value = (BaseModel) iterator.next();
                this.api.invite(this.conversationId, value.getId());
            }
        }

        if (!EmptyChecks.isEmptyCollection(this.removedProfiles)) {
            iterator = this.removedProfiles.iterator();

            while (iterator.hasNext()) {
                // A profile found in both lists is invited first and then kicked, because kicks
                // run only after all invites.
                value = (BaseModel) iterator.next();
                this.api.kick(this.conversationId, value.getId());
            }
        }

        return null;
    }
}

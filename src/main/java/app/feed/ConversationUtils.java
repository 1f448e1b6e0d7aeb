/*
 * Builds display text for conversations: a title from the participant list relative to the current
 * user, the single other participant of a two-person chat, and a readable line for system
 * messages. getConversationTitle relies on getOtherProfile for lists of one or two participants.
 * formatSystemMessage falls back to the message's raw text whenever it cannot build the short
 * form.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;

import de.aiFitness.R;
import de.lorletec.core.model.conversation.ConversationMessage;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;
import java.util.List;

import app.util2.EmptyChecks;
import logging.Logger2;

public class ConversationUtils {

    /**
     * Get title for conversation
     *
     * @param participants    participants of conversation
     * @param currentUserName id of the current user
     * @return names of the other participants if there are more than two participants,
     * the other participant's name if there are exactly two, otherwise an empty string
     */
    public static String getConversationTitle(List<Profile> participants, String currentUserName) {
        if (EmptyChecks.isEmptyCollection(participants)) {
            return "";
        }

        // With three or more participants, every profile whose id differs from currentUserName is
        // joined with commas and no spaces; ids a, b and c with current user b give "nameA,nameC".
        if (participants.size() > 2) {
            List<String> usernames = new ArrayList<>();
            for (Profile p : participants) {
                if (!currentUserName.equals(p.getId())) {
                    usernames.add(p.getUsername());
                }
            }
            return TextUtils.join(",", usernames);
        } else {
            // A single-entry list makes getOtherProfile return null, so the title is empty.
            Profile user = getOtherProfile(participants, currentUserName);
            return user != null ? user.getUsername() : "";
        }
    }

    /**
     * Get the other profile
     *
     */
    public static Profile getOtherProfile(List<Profile> participants, String currentUserId) {
        if (EmptyChecks.isEmptyCollection(participants)) {
            return null;
        }

        // Only a list of exactly two yields a profile; if both ids equal currentUserId, the result
        // is still null.
        if (participants.size() == 2) {
            for (Profile p : participants) {
                if (!p.getId().equals(currentUserId)) {
                    return p;
                }
            }
        }
        return null;
    }



    public static String formatSystemMessage(Context ctx, ConversationMessage message) {
        if (!message.isSystem) {
            return message.getText();
        }
        try {
            String text = message.getText();
            // When '@' appears after index 0, the text before it and the final character are
            // dropped, and the rest is then cut at the first space: "Hi @bob." becomes "bob",
            // giving "bob " plus the suffix.
            int at = text.indexOf("@");
            if (at > 0) {
                text = text.substring(at + 1, text.length() - 1);
            }
            int other = text.indexOf(" ");
            if (other > 0) {
                text = text.substring(0, other);
            }

            String suffix = null;
            // Types not listed leave suffix null, and the check below turns that into the raw
            // text. A null type throws inside the switch and is caught below.
            switch (message.systemMessageType) {

                case INVITED:
                    suffix = ctx.getString(R.string.is_invited_to_conversation);
                    break;
                case JOINED:
                    suffix = ctx.getString(R.string.has_joined_to_conversation);
                    break;
                case KICKED:
                    suffix = ctx.getString(R.string.has_been_kicked);
                    break;
                case LEFT:
                    suffix = ctx.getString(R.string.left_conversation);
                    break;
            }

            if (EmptyChecks.isEmptyString(suffix) || EmptyChecks.isEmptyString(text)) {
                return message.getText();
            }

            return text + " " + suffix;
        } catch (Exception e) {
            Logger2.error(e);
            return message.getText();
        }
    }

}

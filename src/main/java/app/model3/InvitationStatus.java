/*
 * Invitation lifecycle states with a lenient string parser.
 */
package app.model3;

import app.util2.EmptyChecks;

/**
 * Enum for invitation status
 */
public enum InvitationStatus {
    not_invited,
    invited,
    accepted,
    declined,
    kicked,
    left;

    public static InvitationStatus parse(String status) {
        if (EmptyChecks.isEmptyString(status)) {
            return null;
        }

        try {
            // valueOf is case-sensitive and needs the exact constant name, so "Invited" throws and
            // the method returns null instead.
            return InvitationStatus.valueOf(status);
        } catch (IllegalArgumentException iae) {
            return null;
        }
    }
}

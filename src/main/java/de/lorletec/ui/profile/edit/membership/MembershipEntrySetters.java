/*
 * Static helper that assigns a ServiceUrls value to the webUtils field of a
 * MembershipCancelFragment.
 */
package de.lorletec.ui.profile.edit.membership;

import app.feed.ServiceUrls;

public final class MembershipEntrySetters {
    public static void setWebUtils(MembershipCancelFragment obj, ServiceUrls value) {
        obj.webUtils = value;
    }
}

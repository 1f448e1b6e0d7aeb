/*
 * Static helper that assigns a ServiceUrls value to the webUtils field of a
 * MembershipSuspensionsFragment.
 */
package de.lorletec.ui.profile.edit.membership;

import app.feed.ServiceUrls;

public final class MembershipOwnerSetters {
    public static void setWebUtils(MembershipSuspensionsFragment obj, ServiceUrls value) {
        obj.webUtils = value;
    }
}

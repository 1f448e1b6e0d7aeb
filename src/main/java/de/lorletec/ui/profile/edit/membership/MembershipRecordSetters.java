/*
 * Static helper that assigns a ServiceUrls value to the webUtils field of a MembershipFragment.
 */
package de.lorletec.ui.profile.edit.membership;

import app.feed.ServiceUrls;

public final class MembershipRecordSetters {
    public static void setWebUtils(MembershipFragment obj, ServiceUrls value) {
        obj.webUtils = value;
    }
}

/*
 * Static setters for the package-private dependencies of MembershipAdapter; each only stores the
 * given value, so it must be called before onReady reads that field.
 */
package membership;

import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.feed.ServiceUrls;

public final class MembershipAdapterInjector {

    public static void setDateConfig(MembershipAdapter instance, CountrySettings dateConfig) {
        instance.dateConfig = dateConfig;
    }

    public static void setAppSettings(MembershipAdapter instance, UserSettings2 appSettings) {
        instance.appSettings = appSettings;
    }

    public static void setMembershipHelper(MembershipAdapter instance, ServiceUrls membershipHelper) {
        instance.membershipHelper = membershipHelper;
    }
}

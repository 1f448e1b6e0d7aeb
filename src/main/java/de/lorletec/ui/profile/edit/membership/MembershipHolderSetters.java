/*
 * Static helper that assigns a CountrySettings value to the language field of a
 * MembershipProFragment.
 */
package de.lorletec.ui.profile.edit.membership;

import app.country.CountrySettings;

public final class MembershipHolderSetters {
    public static void setLanguage(MembershipProFragment obj, CountrySettings value) {
        obj.language = value;
    }
}

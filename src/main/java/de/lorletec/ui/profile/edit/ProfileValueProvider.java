/*
 * Converts a profile field into a string, a char sequence or a number. Each default delegates to
 * ProfileValueDefaults, so an implementation that overrides none returns null for every field.
 */
package de.lorletec.ui.profile.edit;

import app.health.ProfileField;

public interface ProfileValueProvider {

    default String asString(ProfileField f) { return ProfileValueDefaults.asString(this, f); }

    default CharSequence asCharSequence(ProfileField f) { return ProfileValueDefaults.asCharSequence(this, f); }

    default Number asNumber(ProfileField f) { return ProfileValueDefaults.asNumber(this, f); }
}

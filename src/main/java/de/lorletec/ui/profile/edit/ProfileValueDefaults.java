/*
 * Default bodies for ProfileValueProvider's conversions. Each returns null for any owner and
 * field, so a provider that overrides nothing yields no values.
 */
package de.lorletec.ui.profile.edit;

import app.health.ProfileField;

public final class ProfileValueDefaults {

	public static String asString(ProfileValueProvider owner, ProfileField field) { return null; }

	public static CharSequence asCharSequence(ProfileValueProvider owner, ProfileField field) { return null; }

	public static Number asNumber(ProfileValueProvider owner, ProfileField field) { return null; }

}

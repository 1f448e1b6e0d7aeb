package de.lorletec.ui.profile.edit;

import app.health.ProfileField;

/**
 * Reads one profile field as text or a number; the defaults return null.
 */
public interface ProfileValueProvider {

    String asString(ProfileField f);

    CharSequence asCharSequence(ProfileField f);

    Number asNumber(ProfileField f);
}

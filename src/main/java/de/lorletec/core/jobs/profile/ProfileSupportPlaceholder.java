package de.lorletec.core.jobs.profile;

/**
 * Declares no fields or methods.
 */
public final class ProfileSupportPlaceholder {
}

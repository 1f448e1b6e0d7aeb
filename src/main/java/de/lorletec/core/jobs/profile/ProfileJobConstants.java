/*
 * Declares only an empty final class with no members.
 */
package de.lorletec.core.jobs.profile;

public final class ProfileJobConstants {}

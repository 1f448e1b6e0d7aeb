/*
 * An empty final class in the profile jobs package with no members.
 */
package de.lorletec.core.jobs.profile;

public final class ProfileJobsUnused {
}

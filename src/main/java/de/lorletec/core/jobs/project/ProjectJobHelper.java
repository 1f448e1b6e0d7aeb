/*
 * Declares an empty final class with no members.
 */
package de.lorletec.core.jobs.project;

public final class ProjectJobHelper {}

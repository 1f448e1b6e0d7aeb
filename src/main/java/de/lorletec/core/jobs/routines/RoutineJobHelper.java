/*
 * Declares an empty final class with no members.
 */
package de.lorletec.core.jobs.routines;

public final class RoutineJobHelper {}

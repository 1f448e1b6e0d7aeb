/*
 * Declares a final class with no fields or methods at all.
 */
package de.lorletec.core.jobs.profile;

public final class EmptyInjector {
}

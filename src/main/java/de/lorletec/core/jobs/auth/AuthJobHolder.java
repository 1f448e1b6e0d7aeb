/*
 * Declares an empty final class with no fields or methods.
 */
package de.lorletec.core.jobs.auth;

public final class AuthJobHolder {
}

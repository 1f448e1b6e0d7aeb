/*
 * A final class with no members and no declared constructor.
 */
package de.lorletec.core.jobs.poi;

public final class PoiJobsUtil {
}

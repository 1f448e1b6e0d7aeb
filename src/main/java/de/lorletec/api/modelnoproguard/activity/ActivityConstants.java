/*
 * Empty final class in the activity model package; it declares no members.
 */
package de.lorletec.api.modelnoproguard.activity;

public final class ActivityConstants {
}

/*
 * Final class with no members, so it defines no constants.
 */
package de.lorletec.core.integrations;

public final class IntegrationsConstants {
}

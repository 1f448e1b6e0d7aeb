package de.lorletec.api.model;

/**
 * What an auto suggestion or mention points at. Stored and sent by the constant's name.
 */
public enum AutoSuggestType {
    profile,
    poi,
    tag
}

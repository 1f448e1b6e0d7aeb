/*
 * Names the kinds of challenge as plain enum constants with no extra data.
 */
package de.lorletec.ui.woym;

public enum ChallengeType {
    standard,
    photomissions,
    photochallenge_dailies,
    dailies;


}

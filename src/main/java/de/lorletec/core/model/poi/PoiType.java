package de.lorletec.core.model.poi;

/**
 * What a search result on the map stands for: a studio, or a personal trainer's profile. Parcelled
 * by the constant's name.
 */
public enum PoiType {
    poi,
    profile
}

package de.lorletec.core.model.gyms;

/**
 * A menu of a POI as api/menu lists it. The app counts and pages these entries and reads none of
 * their fields.
 */
public class DalreRel {
}

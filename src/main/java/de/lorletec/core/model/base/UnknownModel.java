package de.lorletec.core.model.base;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

/**
 * An activity target of a type the app does not model; a livestream target is kept in its
 * source_object.
 */
public class UnknownModel extends BaseModel {
}

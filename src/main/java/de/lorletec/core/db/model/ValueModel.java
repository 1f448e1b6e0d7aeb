/*
 * Carries a single string value as a DBFlow BaseModel subclass.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ValueModel extends BaseModel {
    public String value;
}

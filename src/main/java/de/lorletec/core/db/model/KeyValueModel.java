package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Wird verwendet um Schlüssel-/Wert-Paare in der Datenbank zu speichern
 */
public class KeyValueModel extends BaseModel {

    public String key;
    public String value;

    /**
     * Empty constructor lets an instance be created first and then filled field by field.
     */
    public KeyValueModel() {
    }

    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

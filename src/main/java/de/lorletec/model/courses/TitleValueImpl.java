package de.lorletec.model.courses;

import android.content.Context;
import android.content.res.Resources;

import de.lorletec.api.model.TitleValue;

/**
 * An option with a fixed title and value. Built from a string resource, the resource id is also
 * the value.
 */
public class TitleValueImpl implements TitleValue {

    private final String title;
    private final int value;

    public TitleValueImpl(String title, int value) {
        this.title = title;
        this.value = value;
    }

    public TitleValueImpl(int titleRes, Resources resources) {
        this(resources.getString(titleRes), titleRes);
    }

    @Override
    public String getTitle(Context context) {
        return title;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** The text a list of options (ItemListDialogFragment) shows. */
    @Override
    public String toString() {
        return title;
    }
}

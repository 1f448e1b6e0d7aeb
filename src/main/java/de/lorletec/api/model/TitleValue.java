package de.lorletec.api.model;

import android.content.Context;

/**
 * An option shown by its localized title and identified by an int value.
 */
public interface TitleValue {

    String getTitle(Context context);

    int getValue();
}

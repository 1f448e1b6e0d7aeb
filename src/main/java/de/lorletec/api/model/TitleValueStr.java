package de.lorletec.api.model;

import android.content.Context;

/**
 * An option shown by its localized title and identified by a string value.
 */
public interface TitleValueStr {

    String getTitle(Context context);

    String getValue();
}

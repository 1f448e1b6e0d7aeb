package de.lorletec.api.model;

import android.content.Context;

/**
 * An option shown by its localized title and stored by a string value (usually its name).
 */
public interface TitleValueStr {
    String getTitle(Context context);

    String getValue();
}

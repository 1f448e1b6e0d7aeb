package de.lorletec.api.model;

import android.content.Context;

/**
 * An option shown by its localized title and stored by an int value (usually its string resource).
 */
public interface TitleValue {
    String getTitle(Context context);

    int getValue();
}

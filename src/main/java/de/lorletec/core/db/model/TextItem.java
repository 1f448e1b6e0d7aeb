/*
 * Wraps plain strings as title-only items: fromStrings turns each list entry into one TextItem in
 * order, and returns a new empty list when EmptyChecks reports the input empty.
 */
package de.lorletec.core.db.model;

import java.util.ArrayList;
import java.util.Collection;

import app.util2.EmptyChecks;

public class TextItem {

    public String title;

    public static Collection<TextItem> fromStrings(ArrayList<String> list) {
        if (EmptyChecks.isEmptyCollection(list)) return new ArrayList<>();
        ArrayList<TextItem> newList = new ArrayList<>(list.size());
        for (String title : list) { newList.add(new TextItem(title)); }
        return newList;
    }

    public TextItem() {}

    public TextItem(String title) {
        this.title = title;
    }
}

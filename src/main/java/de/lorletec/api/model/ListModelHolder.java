package de.lorletec.api.model;

import java.util.List;

/**
 * Wraps a list so that a type converter can store it in one database column.
 */
public class ListModelHolder<T> {

    public List<T> list;

    public ListModelHolder(List<T> list) {
        this.list = list;
    }

    /** True for a null or empty list. */
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}

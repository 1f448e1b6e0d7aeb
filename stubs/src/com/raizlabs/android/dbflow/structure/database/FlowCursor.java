// Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.database.FlowCursor (DBFlow is not served by Maven
// Central): a Cursor with lookups by column name that fall back to a default for a missing or NULL column.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public static FlowCursor from(Cursor cursor) {
        return cursor instanceof FlowCursor ? (FlowCursor) cursor : new FlowCursor(cursor);
    }

    private FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private boolean has(int index) {
        return index != -1 && !isNull(index);
    }

    public String getStringOrDefault(int index, String defValue) {
        return has(index) ? getString(index) : defValue;
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(getColumnIndex(columnName), null);
    }

    public String getStringOrDefault(String columnName, String defValue) {
        return getStringOrDefault(getColumnIndex(columnName), defValue);
    }

    public int getIntOrDefault(int index, int defValue) {
        return has(index) ? getInt(index) : defValue;
    }

    public int getIntOrDefault(String columnName) {
        return getIntOrDefault(getColumnIndex(columnName), 0);
    }

    public int getIntOrDefault(String columnName, int defValue) {
        return getIntOrDefault(getColumnIndex(columnName), defValue);
    }

    public Integer getIntOrDefault(String columnName, Integer defValue) {
        int index = getColumnIndex(columnName);
        return has(index) ? Integer.valueOf(getInt(index)) : defValue;
    }

    public long getLongOrDefault(int index, long defValue) {
        return has(index) ? getLong(index) : defValue;
    }

    public long getLongOrDefault(String columnName) {
        return getLongOrDefault(getColumnIndex(columnName), 0L);
    }

    public long getLongOrDefault(String columnName, long defValue) {
        return getLongOrDefault(getColumnIndex(columnName), defValue);
    }

    public Long getLongOrDefault(String columnName, Long defValue) {
        int index = getColumnIndex(columnName);
        return has(index) ? Long.valueOf(getLong(index)) : defValue;
    }

    public float getFloatOrDefault(int index, float defValue) {
        return has(index) ? getFloat(index) : defValue;
    }

    public float getFloatOrDefault(String columnName) {
        return getFloatOrDefault(getColumnIndex(columnName), 0f);
    }

    public float getFloatOrDefault(String columnName, float defValue) {
        return getFloatOrDefault(getColumnIndex(columnName), defValue);
    }

    public Float getFloatOrDefault(String columnName, Float defValue) {
        int index = getColumnIndex(columnName);
        return has(index) ? Float.valueOf(getFloat(index)) : defValue;
    }

    public double getDoubleOrDefault(int index, double defValue) {
        return has(index) ? getDouble(index) : defValue;
    }

    public double getDoubleOrDefault(String columnName) {
        return getDoubleOrDefault(getColumnIndex(columnName), 0d);
    }

    public double getDoubleOrDefault(String columnName, double defValue) {
        return getDoubleOrDefault(getColumnIndex(columnName), defValue);
    }

    public Double getDoubleOrDefault(String columnName, Double defValue) {
        int index = getColumnIndex(columnName);
        return has(index) ? Double.valueOf(getDouble(index)) : defValue;
    }

    public byte[] getBlobOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) ? getBlob(index) : null;
    }

    /** A stored 1 is true, anything else false. */
    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }

    public boolean getBooleanOrDefault(int index, boolean defValue) {
        return has(index) ? getBoolean(index) : defValue;
    }

    public boolean getBooleanOrDefault(String columnName) {
        return getBooleanOrDefault(getColumnIndex(columnName), false);
    }

    public boolean getBooleanOrDefault(String columnName, boolean defValue) {
        return getBooleanOrDefault(getColumnIndex(columnName), defValue);
    }
}

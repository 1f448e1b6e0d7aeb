package de.lorletec.api.modelnoproguard.activity;

/**
 * Contract for activity items: a readable id plus a type that can be read and replaced.
 */
public interface ActivityItem {

    String getId();

    String getType();

    void setType(String type);
}

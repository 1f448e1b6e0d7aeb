package de.lorletec.core.model.type;

/**
 * The kind of an invitation; its name is sent as the activity's sub type.
 */
public interface InviteType {
    String getName();
}

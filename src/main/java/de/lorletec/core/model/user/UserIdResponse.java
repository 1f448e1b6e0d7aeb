package de.lorletec.core.model.user;

/**
 * The answer to a conversation patch: the id of the changed object.
 */
public class UserIdResponse {
    public String id;
}

package de.lorletec.core.model.user;

/**
 * An access id of the profile, as the API creates and lists it; callers keep its _id.
 */
public class AccessId {
    public String _id;
}

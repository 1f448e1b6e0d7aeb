/*
 * setUserApi stores the given UserApi in DeleteUserJob's userService field; it only assigns and
 * checks nothing.
 */
package de.lorletec.core.jobs.user;

import de.lorletec.core.api.interfaces.UserApi;

/**
 * Sets DeleteUserJob's injected fields.
 */
public final class DeleteUserJobInjector {

    private DeleteUserJobInjector() {
    }

    public static void setUserApi(DeleteUserJob instance, UserApi value) {
        instance.userService = value;
    }
}

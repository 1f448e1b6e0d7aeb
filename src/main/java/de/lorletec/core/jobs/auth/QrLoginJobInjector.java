/*
 * Public static setter that puts an AuthApi into QrLoginJob's api field; the class itself cannot
 * be instantiated.
 */
package de.lorletec.core.jobs.auth;

import de.lorletec.core.api.interfaces.AuthApi;

/**
 * Sets QrLoginJob's injected fields.
 */
public final class QrLoginJobInjector {

    private QrLoginJobInjector() {
    }

    public static void injectApi(QrLoginJob instance, AuthApi value) {
        instance.api = value;
    }
}

/*
 * Setters that the dependency injector calls during doWork's injection to give
 * RegisterDeviceForPNsJob its DeviceManager, DeviceUuid and PreferenceStore; each writes the
 * matching package-private field directly.
 */
package de.lorletec.core.notifications;

import app.api.DeviceManager;

import app.feed.DeviceUuid;

import app.nav.PreferenceStore;

public final class RegisterDeviceForPNsJobInjector {
    public static void injectDeviceRepository(RegisterDeviceForPNsJob instance, DeviceManager deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }

    public static void injectPushTokenProvider(RegisterDeviceForPNsJob instance, DeviceUuid pushTokenProvider) {
        instance.pushTokenProvider = pushTokenProvider;
    }

    public static void injectUserSession(RegisterDeviceForPNsJob instance, PreferenceStore userSession) {
        instance.userSession = userSession;
    }
}

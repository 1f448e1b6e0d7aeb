/*
 * Supplies the API objects the DI component hands out. Each create method asks the component's
 * ServiceFactory for an implementation of one Retrofit interface, so that factory's setup applies
 * to all of them. createHttpClient gives a bare OkHttpClient, which the factory then extends.
 * provideDevicesService joins a DeviceApi and the preference store into the device manager.
 */
package app.di2;

import app.api.ActivityApi2;
import app.api.DeviceManager;
import app.api.PlaylistApi;
import app.api.RawRequestApi;
import app.api.ServiceFactory;
import app.nav.PreferenceStore;

import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.MenuApi;
import de.lorletec.core.api.interfaces.MibenixApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.service.DevicesService;

import okhttp3.OkHttpClient;

/**
 * Builds the backend's Retrofit interfaces from the component's ServiceFactory, and the HTTP client
 * that the ServiceFactory adds the app's interceptors to.
 */
public class ApiModule {

    /**
     * Each call builds a new client with OkHttp's default settings, so connections are pooled
     * across requests only while callers keep reusing the one instance.
     */
    public OkHttpClient createHttpClient() {
        return new OkHttpClient();
    }

    public PlaylistApi createFApi(ServiceFactory factory) {
        return factory.create(PlaylistApi.class);
    }

    public RawRequestApi createDApi(ServiceFactory factory) {
        return factory.create(RawRequestApi.class);
    }

    public ActivityApi2 createEApi(ServiceFactory factory) {
        return factory.create(ActivityApi2.class);
    }

    public DeviceApi createDeviceApi(ServiceFactory factory) {
        return factory.create(DeviceApi.class);
    }

    public HealthApi createHealthApi(ServiceFactory factory) {
        return factory.create(HealthApi.class);
    }

    public IntegrationsApi createIntegrationsApi(ServiceFactory factory) {
        return factory.create(IntegrationsApi.class);
    }

    public MenuApi createMenuApi(ServiceFactory factory) {
        return factory.create(MenuApi.class);
    }

    public MibenixApi createMibenixApi(ServiceFactory factory) {
        return factory.create(MibenixApi.class);
    }

    public NewsApi createNewsApi(ServiceFactory factory) {
        return factory.create(NewsApi.class);
    }

    public PoiApi createPoiApi(ServiceFactory factory) {
        return factory.create(PoiApi.class);
    }

    public ProfileApi createProfileApi(ServiceFactory factory) {
        return factory.create(ProfileApi.class);
    }

    public ProjectApi createProjectApi(ServiceFactory factory) {
        return factory.create(ProjectApi.class);
    }

    public RefreshTokenApi createRefreshTokenApi(ServiceFactory factory) {
        return factory.create(RefreshTokenApi.class);
    }

    /**
     * Needs a DeviceApi, such as the one createDeviceApi returns, plus the preference store. It
     * returns DevicesService under the DeviceManager type, so other code depends only on that
     * interface.
     */
    public DeviceManager provideDevicesService(DeviceApi deviceApi, PreferenceStore prefs) {
        return new DevicesService(deviceApi, prefs);
    }
}

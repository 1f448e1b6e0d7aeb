/*
 * Builds one Retrofit instance per object from a base URL, a Gson and a copy of the given
 * OkHttpClient extended with platform TLS trust, User-Agent and auth interceptors and an optional
 * disk cache; create then produces service proxies that all share that client. Separately, static
 * helpers queue WorkManager jobs: product and coupon actions pass their ids as string extras
 * through WorkScheduler.enqueueReplacingWithConstraints, while beacon check-ins go through
 * enqueueBeaconWork under a unique name per room, kiosk poi or venue. No instance state is shared
 * with the static helpers.
 */
package app.patch;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.api.gson.ApiCallAdapterFactory;
import app.api.gson.ResultCallAdapterFactory;
import app.catalog.WorkScheduler;
import app.util2.CrashLog;

import com.google.gson.Gson;

import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.api.job.PayWithMobileWorkerJob;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.api.job.SolariumQrWorkerJob;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance for the API and schedules API related background work.
 */
public class ApiFactory2 {
    /**
     * Built once in the constructor and shared by every service made through create, so all
     * services use the same client, converters and call adapters.
     */
    private final Retrofit retrofit;

    /**
     * Retrofit consults call adapter factories in the order added, so ApiCallAdapterFactory gets
     * the first chance at each return type before ResultCallAdapterFactory; buildClient runs here,
     * so its failures surface from the constructor.
     */
    public ApiFactory2(Context ctx, String baseUrl, OkHttpClient client, Gson gson, AuthInterceptor interceptor) {
        // build retrofit
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(ApiCallAdapterFactory.create(gson))
                .addCallAdapterFactory(ResultCallAdapterFactory.create(gson))
                .client(buildClient(client, ctx, interceptor))
                .build();
    }

    /**
     * Returns a Retrofit proxy for an annotated service interface; each of its calls goes through
     * the client assembled in buildClient.
     */
    public <T> T create(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Passes the five identifiers as string extras to SolariumQrWorkerJob; queueing rules and
     * constraints are whatever WorkScheduler.enqueueReplacingWithConstraints applies.
     */
    public static void enqueueSolariumQr(Context context, String facility, String facilityId, String productId, String id, String project) {
        WorkScheduler.enqueueReplacingWithConstraints(context, SolariumQrWorkerJob.class,
                new Data.Builder()
                        .putString("EXTRA_ID", id)
                        .putString("EXTRA_FACILITY", facility)
                        .putString("EXTRA_FACILITY_ID", facilityId)
                        .putString("EXTRA_PRODUCT_ID", productId)
                        .putString("EXTRA_PROJECT", project)
                        .build());
    }

    public static void enqueuePayWithMobile(Context context, String id, String productId, String project) {
        WorkScheduler.enqueueReplacingWithConstraints(context, PayWithMobileWorkerJob.class,
                new Data.Builder()
                        .putString("EXTRA_ID", id)
                        .putString("EXTRA_PRODUCT_ID", productId)
                        .putString("EXTRA_PROJECT", project)
                        .build());
    }

    public static void enqueueActivateCouponQr(Context context, String couponId) {
        WorkScheduler.enqueueReplacingWithConstraints(context, ActivateCouponQrWorkerJob.class,
                new Data.Builder().putString("EXTRA_ID", couponId).build());
    }

    /**
     * The poi id travels as EXTRA_ID and the autoCheckout flag as the boolean EXTRA_ACTION.
     */
    public static void enqueuePoiCheckout(Context context, boolean autoCheckout, String poiId, String activityId) {
        WorkScheduler.enqueueReplacingWithConstraints(context, PoiCheckoutWorkerJob.class,
                new Data.Builder()
                        .putString("EXTRA_ID", poiId)
                        .putString("EXTRA_ACTIVITY_ID", activityId)
                        .putBoolean("EXTRA_ACTION", autoCheckout)
                        .build());
    }

    /**
     * The unique name embeds the room id, so two scans of room 7 before the first job finishes
     * leave only the latest CheckinQR_7 job.
     */
    public static void enqueueCheckinQr(Context context, String roomId) {
        Data.Builder builder = new Data.Builder()
                .putString("EXTRA_ROOM_ID", roomId);
        enqueueBeaconWork(context, "CheckinQR_" + roomId, builder);
    }

    /**
     * The beacon minor is sent as EXTRA_HW_DEVICE_ID and deviceId as EXTRA_KIOSK_ID, but
     * uniqueness is keyed on poiId alone, so two kiosk check-ins at the same poi replace each
     * other's pending work.
     */
    public static void enqueueKioskCheckin(Context context, String beaconMinor, String appDeviceId, String poiId, String deviceId) {
        Data.Builder builder = new Data.Builder()
                .putString("EXTRA_HW_DEVICE_ID", beaconMinor)
                .putString("EXTRA_APP_DEVICE_ID", appDeviceId)
                .putString("EXTRA_POI_ID", poiId)
                .putString("EXTRA_KIOSK_ID", deviceId);
        // This uses its own CheckinKiosk_ prefix, so a poiId equal to a roomId does not
        // yield the same unique name as a room check-in.
        enqueueBeaconWork(context, "CheckinKiosk_" + poiId, builder);
    }

    /** Checks in at the studio whose beacons send the venue UUID. */
    public static void enqueueVenueCheckin(Context context, String venueUuid) {
        // Keyed on the venue UUID, so repeated check-ins for the same venue collapse into one
        // pending job.
        enqueueBeaconWork(context, "CheckinVenue_" + venueUuid, new Data.Builder().putString("EXTRA_VENUE_UUID", venueUuid));
    }

    /**
     * All beacon check-ins run SendBeaconDataWorkerJob and differ only in input extras. The
     * request waits for WorkScheduler.connectedConstraints, and ExistingWorkPolicy.REPLACE cancels
     * any unfinished job with the same unique name before queueing this one.
     */
    private static void enqueueBeaconWork(Context context, String uniqueName, Data.Builder builder) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SendBeaconDataWorkerJob.class)
                .setInputData(builder.build())
                .setConstraints(WorkScheduler.connectedConstraints()).build();

        WorkManager.getInstance(context)
                .enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, request);
    }

    /**
     * Returns the platform's default verifier, so hostnames are checked the same way
     * HttpsURLConnection checks them.
     */
    private HostnameVerifier defaultHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    /**
     * newBuilder keeps the given client's settings and interceptors and adds to them without
     * altering the original. Application interceptors run in the order added, so the User-Agent
     * header is set before the auth interceptor sees the request.
     */
    private OkHttpClient buildClient(OkHttpClient client, Context context, Interceptor authInterceptor) {
        try {
            final X509TrustManager trustManager = defaultTrustManager();
            // create the OkHttpClient from the given client
            OkHttpClient.Builder clientBuilder = client.newBuilder()
                    .sslSocketFactory(createSslSocketFactory(trustManager), trustManager)
                    .hostnameVerifier(defaultHostnameVerifier())
                    // interceptor for user agent header
                    .addInterceptor(new UserAgentInterceptor(context))
                    // interceptor to handle authorization
                    .addInterceptor(authInterceptor);
            if (context != null) {
                try {
                    // 31457280 bytes is 30 × 1024 × 1024, a 30 MiB response cache in the app cache
                    // directory; if creating it throws, the error is logged and the client is
                    // built without a cache.
                    clientBuilder.cache(new Cache(new File(context.getCacheDir(), "http_cache"), 31457280L));
                } catch (Exception e) {
                    CrashLog.logException(e);
                    Log.e("DBG.ApiFactory", "Could not create cache", e);
                }
            }
            return clientBuilder.build();
        } catch (Exception e) {
            // Checked failures from trust manager setup are rethrown unchecked, making the
            // constructor fail.
            throw new RuntimeException(e);
        }
    }


    /**
     * The SSLContext's only trust manager is the one passed in, so the socket factory and the
     * trust manager handed to OkHttp agree.
     */
    private SSLSocketFactory createSslSocketFactory(X509TrustManager x509TrustManager) {
        try {
            // Install the given trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{x509TrustManager}, new SecureRandom());
            //and now get the socket factory
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Initialising the factory with a null KeyStore loads the platform's default CA store; the
     * first X509TrustManager it offers is returned, and if there is none an IllegalStateException
     * is thrown.
     */
    private X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        // the platform trust manager validates server certificates
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }
}

/*
 * Builds the web addresses the app opens. Most instance methods pass a fixed base host, the
 * current language, the session id from the PreferenceStore and an optional custom-build flag to
 * one ApiServiceProxy URL method, which is fetched through the Lazy provider on each call. The
 * shop and account methods take their leading arguments from requestParts instead, by position.
 * Static helpers set up WebViews, load HTML, build email and browser intents, and add token, os
 * and language parts to existing URLs.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import de.aiFitness.R;
import de.lorletec.BaseApp;
import de.lorletec.LorleTecApp;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.service.ProfessionalsService;
import de.lorletec.ui.webview.WebViewActivity;

import app.db.store.FeatureChecks;
import app.intents.LocaleHelper;
import dagger.Lazy;
import app.network.ApiServiceProxy;
import app.nav.AuthDataStore;
import app.nav.PreferenceStore;
import app.util2.AppUtils;
import app.util2.CdnUrlBuilder;
import app.util2.EmptyChecks;
import app.eventindex.BooleanConstants;
import app.callback.Preferences;
import app.callback.UserSettings2;

import java.util.Collections;

import logging.Logger2;

/**
 * Builds the app's web and service URLs.
 */
public class ServiceUrls {

    /**
     * Serves as the language argument of most URLs, and as the fallback country in getLocalizedUrl
     * and getUrlWith.
     */
    private static String currentLanguage() {
        return LocaleHelper.getSupportedLanguage();
    }

    // base url, language, country, project and token
    private String[] requestParts(String country) {
        // Index order is base, language, country, project, session id, and callers read the array
        // by position. getRecordUrl puts its own value in place of index 3, and getAssetUrl
        // overwrites index 3 in beta builds.
        RequestParams rp = RequestParams.shop(session, country);
        return new String[] {"https://www.web-portal.example", currentLanguage(), rp.country, rp.project, tokenSource.getSessionId()};
    }


    private static String noProjectId() {
        return EmptyChecks.isEmptyString("") ? null : "";
    }

    /**
     * Returns null rather than FALSE when the build is not custom, so non-custom builds pass no
     * flag value.
     */
    private static Boolean customFlag() {
        return BooleanConstants.isCustom ? Boolean.TRUE : null;
    }

    public String getSpecialUrl(String rawUrl) {
        return serviceProvider.get().api.getVcFormUrl("https://www.web-portal.example", currentLanguage(), rawUrl, tokenSource.getSessionId(), customFlag());
    }

    public String getProjectUrl(String day) {
        // The promo id comes from the user settings and the project from the stored app project;
        // appLanguage supplies the colour hex value.
        String promo_id = ProfessionalsService.appProject(session);
        return serviceProvider.get().api.getMealAnalysisUrl("https://www.web-portal.example", currentLanguage(), ProjectManager.getAppProject(tokenSource), day, appLanguage(), tokenSource.getSessionId(), customFlag(), promo_id);
    }

    public String getUrl(String rawUrl) {
        return getCareUrl(rawUrl, null, false);
    }

    public String getCareUrl(String rawUrl, String lf, boolean back_off) {
        // Uses a different host from the portal methods. back_off is turned into TRUE or null. A
        // non-empty lf is added as a fragment after the API has built the URL; for example lf
        // "abc" gives "...#!/wkt/abc".
        String url = serviceProvider.get().api.getWgUrl("https://care.cloud-host.example", currentLanguage(), rawUrl, tokenSource.getSessionId(), back_off ? Boolean.TRUE : null, customFlag());
        if (!EmptyChecks.isEmptyString(lf)) {
            url += "#!/wkt/" + lf;
        }
        return url;
    }

    public String getProjectPageUrl(String slug, String project_id, String rawUrl) {
        return serviceProvider.get().api.getOnlineTrainingElExerciseUrl("https://www.web-portal.example", currentLanguage(), project_id, slug, rawUrl, tokenSource.getSessionId(), customFlag());
    }

    public String getPageUrl(String rawUrl, boolean require, String country) {
        // require picks the mandatory-phone variant. Country, not the current language, fills the
        // language position.
        if (require) {
            return serviceProvider.get().api.getStudioGuestMandatoryPhoneUrl("https://www.web-portal.example", country, rawUrl, tokenSource.getSessionId(), customFlag());
        }
        return serviceProvider.get().api.getStudioGuestFormUrl("https://www.web-portal.example", country, rawUrl, tokenSource.getSessionId(), customFlag());
    }

    public String getOtherPageUrl(String rawUrl, boolean require, String country) {
        // Same choice as getPageUrl, but through the guest-form endpoints.
        if (require) {
            return serviceProvider.get().api.getGuestFormMandatoryPhoneUrl("https://www.web-portal.example", country, rawUrl, tokenSource.getSessionId(), customFlag());
        }
        return serviceProvider.get().api.getGuestFormUrl("https://www.web-portal.example", country, rawUrl, tokenSource.getSessionId(), customFlag());
    }

    public String getLivestreamUrl(String rawUrl, String project) {
        String app = "aifitness";
        // The isEmptyString guard keeps a null project out of the switch, where it would throw.
        // Only the two listed project ids change the app name; any other id keeps the default.
        if (!EmptyChecks.isEmptyString(project)) {
            switch (project) {
                case "prj::01f61104-4bde-431a-9c59-3a7e592cef22":
                    app = "ziva";
                    break;
                case "prj::150e3fb0-b752-46f1-bd76-86908a429027":
                    app = "gym80";
                    break;
            }
        }
        return serviceProvider.get().api.getStreamUrl("video.media-host.example", app, rawUrl, tokenSource.getSessionId());
    }


    public String getShopUrl(String rawUrl) {
        // Unlike most methods here, no session id is passed.
        return serviceProvider.get().api.getSmsLoginUrl("https://www.web-portal.example", currentLanguage(), rawUrl, customFlag());
    }

    public String getCurrentUrl() {
        return serviceProvider.get().api.getMembershipPaymentsUrl("https://www.web-portal.example", currentLanguage(), tokenSource.getSessionId());
    }

    public String getContentUrl(String contentId) {
        return serviceProvider.get().api.getMembershipCancelUrl("https://www.web-portal.example", currentLanguage(), contentId, tokenSource.getSessionId());
    }

    public String getAppProjectUrl() {
        return serviceProvider.get().api.getMembershipHistoryUrl("https://www.web-portal.example", currentLanguage(), ProjectManager.getAppProject(tokenSource), tokenSource.getSessionId());
    }

    public String getHomeUrl() {
        return serviceProvider.get().api.getMembershipPayableHistoryUrl("https://www.web-portal.example", currentLanguage(), tokenSource.getSessionId());
    }

    public String getDetailUrl(String id) {
        return serviceProvider.get().api.getMembershipSuspendUrl("https://www.web-portal.example", currentLanguage(), id, tokenSource.getSessionId());
    }

    public String getSearchUrl(String project) {
        String promo_id = ProfessionalsService.appProject(session);
        // An empty project falls back to the stored app project.
        if (EmptyChecks.isEmptyString(project)) {
            project = ProjectManager.getAppProject(tokenSource);
        }
        return serviceProvider.get().api.getNutritionAiUrl("https://www.web-portal.example", currentLanguage(), project, appLanguage(), tokenSource.getSessionId(), customFlag(), promo_id);
    }

    public String getFilteredSearchUrl(String project) {
        String promo_id = ProfessionalsService.appProject(session);
        // Same fallback as getSearchUrl, sent to the meals endpoint.
        if (EmptyChecks.isEmptyString(project)) {
            project = ProjectManager.getAppProject(tokenSource);
        }
        return serviceProvider.get().api.getMealsUrl("https://www.web-portal.example", currentLanguage(), project, appLanguage(), tokenSource.getSessionId(), customFlag(), promo_id);
    }

    public String getFilteredUrl(String activity_id) {
        String promo_id = ProfessionalsService.appProject(session);
        // A null activity id is sent as the literal string "null".
        return serviceProvider.get().api.getNutritionWizardUrl("https://www.web-portal.example", currentLanguage(), activity_id == null ? "null" : activity_id, appLanguage(), tokenSource.getSessionId(), customFlag(), promo_id);
    }

    public String getLocalizedUrl(String url, String token, String countryCode) {
        // An empty url returns null. A null countryCode falls back to the current language, and
        // the caller's token is passed along with the session id.
        if (EmptyChecks.isEmptyString(url)) {
            return null;
        }
        String country = countryCode != null ? countryCode : currentLanguage();
        return serviceProvider.get().api.getMembershipUrl("https://www.web-portal.example", country, url, tokenSource.getSessionId(), token, noProjectId());
    }

    public String getUrlForLanguage(String rawUrl) {
        return getUrlWith(rawUrl, currentLanguage());
    }

    /**
     * returns full programUrl
     *
     * @param rawUrl   un-localized programUrl
     * @param language can be null, which is then replaced by current language
     */
    public String getUrlWith(String rawUrl, String language) {
        // An empty rawUrl returns null before any API call.
        if (EmptyChecks.isEmptyString(rawUrl)) {
            return null;
        }
        String country = language != null ? language : currentLanguage();
        return serviceProvider.get().api.getMembershipWidgetUrl("https://www.web-portal.example", country, rawUrl, tokenSource.getSessionId(), noProjectId());
    }

    public String getCourseUrl(String course_id, String session_id) {
        // The flag picks the project-course endpoint with a fixed project id, or else the catalog
        // endpoint with no project. Both use preferredCountry for the country.
        if (BooleanConstants.useProjectCourses) {
            if (!EmptyChecks.isEmptyString("")) {
                return serviceProvider.get().api.getOnlineTrainingPostUrl("https://www.web-portal.example", currentLanguage(), preferredCountry(session), "", course_id, session_id, tokenSource.getSessionId(), customFlag());
            }
            return serviceProvider.get().api.getOnlineTrainingPostUrl("https://www.web-portal.example", currentLanguage(), preferredCountry(session), "prj::80555e54-d9db-4e81-a62c-e5cd85687675", course_id, session_id, tokenSource.getSessionId(), customFlag());
        }
        return serviceProvider.get().api.getOnlineTrainingCatalogPostUrl("https://www.web-portal.example", currentLanguage(), preferredCountry(session), course_id, session_id, tokenSource.getSessionId(), customFlag());
    }


    public String getArticleUrl(String rawUrl) {
        return serviceProvider.get().api.getOnlineTrainingUrl("https://www.web-portal.example", currentLanguage(), rawUrl, tokenSource.getSessionId(), customFlag());
    }

    public String getSpecialProjectUrl() {
        return serviceProvider.get().api.getScoreInfoWidgetUrl("https://www.web-portal.example", currentLanguage(), "prj::01f61104-4bde-431a-9c59-3a7e592cef22");
    }

    public String getRootUrl() {
        return serviceProvider.get().api.getAccessibilityUrl("https://www.web-portal.example", currentLanguage());
    }

    public String getIqUrl(String projectid) {
        // Separate host with no language; only the project id and session id are passed.
        return serviceProvider.get().api.getAddCardUrl("https://rest-api.media-host.example", projectid, tokenSource.getSessionId());
    }

    public String getAddressesUrl() {
        String[] sub = requestParts(null);
        // getAddressesUrl, getBonusUrl, getCardsUrl, getOrdersUrl and getWishlistUrl differ only
        // in the last argument, which names the account section.
        return serviceProvider.get().api.getAccountUrl(sub[0], sub[1], sub[2], sub[3], sub[4], customFlag(), "addresses");
    }

    public String getBonusUrl() {
        String[] sub = requestParts(null);
        return serviceProvider.get().api.getAccountUrl(sub[0], sub[1], sub[2], sub[3], sub[4], customFlag(), "bonus");
    }

    public String getCardsUrl() {
        String[] sub = requestParts(null);
        return serviceProvider.get().api.getAccountUrl(sub[0], sub[1], sub[2], sub[3], sub[4], customFlag(), "cards");
    }

    public String getMembersUrl(String id) {
        return serviceProvider.get().api.getProProfileUrl("https://www.web-portal.example", currentLanguage(), id, tokenSource.getSessionId(), customFlag());
    }

    public String getOrdersUrl() {
        String[] sub = requestParts(null);
        return serviceProvider.get().api.getAccountUrl(sub[0], sub[1], sub[2], sub[3], sub[4], customFlag(), "orders");
    }

    public String getStudioUrl(String id) {
        return serviceProvider.get().api.getAppointmentUrl("https://www.web-portal.example", currentLanguage(), id, tokenSource.getSessionId(), customFlag());
    }

    public String getWishlistUrl() {
        String[] sub = requestParts(null);
        return serviceProvider.get().api.getAccountUrl(sub[0], sub[1], sub[2], sub[3], sub[4], customFlag(), "wishlist");
    }

    public String getDayPassUrl(String studio_id, String dayId, String segment, String lastSegment) {
        String urlPkw = serviceProvider.get().api.getWgProfileUrl("https://care.cloud-host.example", currentLanguage(), studio_id, tokenSource.getSessionId(), customFlag());
        // The fragment is added after the API has built the URL, with the two 1 segments fixed.
        // For example, dayId "7", segment "a" and lastSegment "b" give "#!/day/7/1/1/a/b".
        return urlPkw + String.format("#!/day/%s/1/1/%s/%s", dayId, segment, lastSegment);
    }

    public String getRecordUrl(String creation_year) {
        String[] sub = requestParts(null);
        // creation_year fills the project position, and no project from requestParts is passed.
        return serviceProvider.get().api.getShopCartRedirectUrl(sub[0], sub[1], sub[2], creation_year, sub[4], customFlag());
    }

    public String getProgressUrl() {
        String[] sub = requestParts(null);
        return serviceProvider.get().api.getShopAccountUrl(sub[0], sub[1], sub[2], sub[3], sub[4], customFlag());
    }

    public String getTrainingUrl(String idx) {
        String[] sub = requestParts(null);
        // Same endpoint as getTimetableUrl, but the last two arguments are null here instead of 1
        // and 1.
        return serviceProvider.get().api.getProductUrl(sub[0], sub[1], sub[2], sub[3], idx, sub[4], customFlag(), null, null);
    }

    public String getExerciseUrl(String exercise_id) {
        String[] sub = requestParts(null);
        return serviceProvider.get().api.getBookingOrderUrl(sub[0], sub[1], sub[2], sub[3], exercise_id, sub[4], customFlag());
    }

    public String getStatisticsUrl() {
        String[] sub = requestParts(null);
        return serviceProvider.get().api.getOrderEanUrl(sub[0], sub[1], sub[2], sub[3], sub[4], customFlag());
    }

    public String getCustomerUrl(String country_id, String studio_id, String rawUrl, String course_id) {
        // CdnUrlBuilder extracts the file name from rawUrl, and that name is sent as the customer
        // id.
        String customerId = CdnUrlBuilder.extractFileName(rawUrl);
        return serviceProvider.get().api.getProfessionalSubscriptionUrl("https://www.web-portal.example", currentLanguage(), country_id, studio_id, tokenSource.getSessionId(), customerId, course_id);
    }

    public String getNutritionUrl(String activity_id, String location_id) {
        String[] sub = requestParts(null);
        return serviceProvider.get().api.getFacilityUrl(sub[0], sub[1], sub[2], sub[3], activity_id, location_id, sub[4], customFlag());
    }

    public String getSessionUrl() {
        if (!EmptyChecks.isEmptyString(""))
            return "";

        String[] sub = requestParts(null);
        return serviceProvider.get().api.getGymShopUrl(sub[0], sub[1], sub[2], sub[3], sub[4], customFlag());
    }

    public String getBookingsUrl() {
        String[] sub = requestParts(null);
        return serviceProvider.get().api.getBookingAccountUrl(sub[0], sub[1], sub[2], sub[3], sub[4], customFlag());
    }

    public String getCoursesUrl(String rawUrl) {
        if (!EmptyChecks.isEmptyString(""))
            return "";

        // rawUrl is passed to requestParts as the country, so it goes through RequestParams.shop.
        String[] sub = requestParts(rawUrl);
        return serviceProvider.get().api.getShopProjectUrl(sub[0], sub[1], sub[2], sub[3], sub[4], customFlag());
    }

    public String getSessionDetailUrl(String slug, String idx) {
        // idx goes into requestParts as the country, and slug becomes the item.
        String[] sub = requestParts(idx);
        return serviceProvider.get().api.getShopItemUrl(sub[0], sub[1], sub[2], sub[3], slug, sub[4], customFlag(), null, null);
    }

    public String getTimetableUrl(String id) {
        String[] sub = requestParts(null);
        return serviceProvider.get().api.getProductUrl(sub[0], sub[1], sub[2], sub[3], id, sub[4], customFlag(), 1, 1);
    }

    public String getTimetableItemUrl(String slug, String activity_id) {
        String[] sub = requestParts(null);
        // activity_id takes the project position from requestParts, and 1, 1 fill the trailing
        // pair.
        return serviceProvider.get().api.getShopItemUrl(sub[0], sub[1], sub[2], activity_id, slug, sub[4], customFlag(), 1, 1);
    }

    public String getPlanUrl(String rawUrl, String language) {
        // Uses the caller's language as given, with no fallback to the current language.
        return serviceProvider.get().api.getDaypassFormUrl("https://www.web-portal.example", language, rawUrl, tokenSource.getSessionId(), customFlag());
    }

    public String getDefaultUrl(String year) {
        // The feature check uses all three stores. When it fails, year is passed to getCoursesUrl,
        // where it becomes the country for requestParts.
        if (FeatureChecks.isFenbeviaEnabled(tokenSource, session, urlBuilder)) {
            return getHelpUrl();
        } else return getCoursesUrl(year);
    }

    public String getAboutUrl() {
        return serviceProvider.get().api.getAboutUrl();
    }

    public String getAssetUrl(String location_id_activity_id) {
        if (EmptyChecks.isEmptyString(location_id_activity_id)) {
            return null;
        }
        // Removes one leading slash only; for example "/a/b" becomes "a/b".
        String rawUrl = location_id_activity_id.startsWith("/") ? location_id_activity_id.substring(1) : location_id_activity_id;
        String[] sub = requestParts(null);
        if (BaseApp.isBetaBuild()) {
            sub[3] = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
        }
        return serviceProvider.get().api.getShopPageUrl(sub[0], sub[1], sub[2], sub[3], rawUrl, sub[4], customFlag());
    }

    public String getReviewUrl(String data) {
        return serviceProvider.get().api.getBookEventsWidgetUrl("https://www.web-portal.example", currentLanguage(), data, tokenSource.getSessionId(), customFlag());
    }

    public String getPrivacyUrl() {
        // Built from the API's own base URL, not the fixed portal host; getImprintUrl and
        // getHelpUrl do the same.
        return serviceProvider.get().api.getPrivacyUrl(serviceProvider.get().api.getBaseUrl());
    }

    public String getTermsUrl(String lang, String project, String country) {
        return serviceProvider.get().api.getOnlineTrainingEaExerciseUrl("https://www.web-portal.example", currentLanguage(), project, lang, country, tokenSource.getSessionId(), customFlag());
    }

    public String getImprintUrl() {
        return serviceProvider.get().api.getImprintUrl(serviceProvider.get().api.getBaseUrl());
    }

    public String getProfileUrl() {
        // The project comes from the user settings, not from ProjectManager as in the other
        // project URLs.
        return serviceProvider.get().api.getLocationBookingUrl("https://www.web-portal.example", currentLanguage(), session.getUserProject(), appLanguage(), tokenSource.getSessionId());
    }

    /** The Fenbevia customer profile, signed in with the stored Fenbevia token. */
    public String fenbeviaProfileUrl() {
        // The token comes from the AuthDataStore field, not from the session id in the
        // PreferenceStore.
        return serviceProvider.get().api.getProfileLoginUrl(urlBuilder.getFenbeviaToken());
    }

    public String getHelpUrl() {
        return serviceProvider.get().api.getHelpUrl(serviceProvider.get().api.getBaseUrl());
    }

    public String getCompanyUrl() {
        return serviceProvider.get().api.getLocationBookingSeveralUrl("https://www.web-portal.example", currentLanguage(), ProjectManager.getAppProject(tokenSource), appLanguage());
    }

    public String getNewsUrl(String id) {
        return serviceProvider.get().api.getDaypassShopUrl("https://www.web-portal.example", currentLanguage(), id, tokenSource.getSessionId(), customFlag());
    }

    public String getFaqUrl(String id) {
        // Beta builds send TRUE; other builds send null.
        Boolean beta = BaseApp.isBetaBuild() ? Boolean.TRUE : null;
        return serviceProvider.get().api.getTenCardsWidgetUrl("https://www.web-portal.example", currentLanguage(), id, tokenSource.getSessionId(), beta, customFlag());
    }

    public String getContactUrl() {
        return serviceProvider.get().api.getTimerUrl("https://www.web-portal.example", currentLanguage());
    }

    public String getFilteredProjectUrl(String project, Boolean flag) {
        String promo_id = ProfessionalsService.appProject(session);
        if (EmptyChecks.isEmptyString(project)) {
            project = ProjectManager.getAppProject(tokenSource);
        }
        // flag is passed on unchanged and may be null; an empty project falls back to the stored
        // app project.
        return serviceProvider.get().api.getTrainingAiUrl("https://www.web-portal.example", currentLanguage(), project, flag, appLanguage(), tokenSource.getSessionId(), customFlag(), promo_id);
    }

    public String getFilteredActivityUrl(String activity_id) {
        String promo_id = ProfessionalsService.appProject(session);
        // As in getFilteredUrl, a null activity id is sent as the string "null".
        return serviceProvider.get().api.getWorkoutWizardUrl("https://www.web-portal.example", currentLanguage(), activity_id == null ? "null" : activity_id, appLanguage(), tokenSource.getSessionId(), customFlag(), promo_id);
    }

    private String appLanguage() {
        // Returns the hex form of the studio colour when BooleanConstants.isStudioLocation is set,
        // and of the app colour otherwise.
        return BooleanConstants.isStudioLocation ? AppUtils.colorToHex(session.getStyler().getStudioColor()) : AppUtils.colorToHex(session.getStyler().getAppColor());
    }

    /**
     * returns the last used country if the session supports it, else "de"
     */
    private static String preferredCountry(UserSettings2 session) {
        // The value read from getAppDeviceId is returned only if it is non-empty and the session
        // reports it as a supported country. Otherwise the result is "de".
        String country = LorleTecApp.getAppDeviceId();
        if (!EmptyChecks.isEmptyString(country)) {
            if (session.isSupportedCountry(country)) {
                return country;
            }
        }
        return "de";
    }

    public static void openDaypassWeb(FragmentActivity activity, String url) {
        // An empty url does nothing, so nothing is cleared and no screen opens.
        if (EmptyChecks.isEmptyString(url)) {
            return;
        }
        // The callback runs only after cookie removal finishes. A throwaway WebView then clears
        // the cache (true also removes disk files), form data, history and matches, and is
        // destroyed. Web storage is wiped after that.
        CookieManager.getInstance().removeAllCookies(value -> {
            WebView webView = new WebView(activity);
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearHistory();
            webView.clearMatches();
            webView.destroy();
            WebStorage.getInstance().deleteAllData();
            // The callback is asynchronous, so the activity may have finished in the meantime; the
            // screen is started only while it is still alive.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                WebViewActivity.startForResult(activity, activity.getString(R.string.daypass), url, false, null);
            }
        });
    }

    public static Intent createEmailIntent(String email, String emailSubject, String emailBody, String emailCC) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Wraps the single address in a one-element array, which EXTRA_EMAIL expects.
        intent.putExtra(Intent.EXTRA_EMAIL, Collections.singletonList(email).toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        // A null CC puts a null extra instead of an array.
        intent.putExtra(Intent.EXTRA_CC, emailCC == null ? null : new String[]{emailCC});
        // This MIME type limits the matching apps to those that handle email messages.
        intent.setType("message/rfc822");
        return intent;
    }

    public static void openWebsite(Activity activity, String rawUrl) {
        try {
            if (!EmptyChecks.isEmptyString(rawUrl)) {
                String url = rawUrl.toLowerCase().startsWith("http") ? rawUrl : "http://" + rawUrl;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception, such as having no app to open the link, is logged and not rethrown.
            Logger2.d(e, "Error occurred while accessing website url.");
        }
    }

    public static void sendEmail(Activity activity, String rawUrl) {
        // rawUrl is used as the single recipient address; the chooser has an empty title.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{rawUrl});
        activity.startActivity(Intent.createChooser(emailIntent, ""));
    }


    /**
     * Lazy, so the proxy is not resolved until the first URL is built; each URL method calls get()
     * again.
     */
    private final Lazy<ApiServiceProxy> serviceProvider;
    private final UserSettings2 session;
    private final PreferenceStore tokenSource;
    private final AuthDataStore urlBuilder;


    public ServiceUrls(Lazy<ApiServiceProxy> serviceProvider, AuthDataStore urlBuilder, PreferenceStore tokenSource, UserSettings2 session) {
        this.serviceProvider = serviceProvider;
        this.urlBuilder = urlBuilder;
        this.tokenSource = tokenSource;
        this.session = session;
    }

    /**
     * returns basic webview options to open an internal browser
     */
    public static Bundle webViewOptions() {
        // Three boolean flags under fixed keys; the key strings must match whatever reads this
        // Bundle.
        Bundle b = new Bundle();
        b.putBoolean("KEY_IGNORE_SSL", false);
        b.putBoolean("KEY_IGNORE_BACK", true);
        b.putBoolean("KEY_NO_JS_INTERFACE", true);
        return b;
    }

    public static WebSettings configureWebView(WebView webView, WebViewClient client) {
        // A null view returns null, and the client is not set.
        if (webView == null) {
            return null;
        }

        webView.setWebViewClient(client);
        WebSettings webViewSettings = webView.getSettings();
        // Turns on JavaScript, DOM storage, script-opened windows, media playback without a user
        // gesture and mixed-content compatibility. The settings object is returned for further
        // changes.
        webViewSettings.setMediaPlaybackRequiresUserGesture(false);
        webViewSettings.setJavaScriptEnabled(true);
        enableMixedContent(webViewSettings);
        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        return webViewSettings;
    }

    public static void loadHtml(WebView webView, String text, boolean userStyling, int bgColor) {
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setBackgroundColor(bgColor);
        // With styling on, the text is wrapped in a full HTML page that limits image width and
        // links the asset stylesheet. The base URL points into the assets so asset links resolve.
        // Otherwise the text loads as it is, with no base URL.
        if (userStyling) {
            final String styles = "<html><head><style>img {max-width: 100%;height: auto;}</style>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style.css\" /></head>";
            final String html = styles + "<body style=\"margin:0 0 0 0; padding:0 0 0 0;\">" + text + "</body></html>";
            webView.loadDataWithBaseURL("file:///android_asset/style.css", html, "text/html; charset=utf-8", "utf-8", "");
        } else {
            webView.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "utf-8", "");
        }
    }

    /**
     * The rawUrl argument is loaded as styled HTML content through loadHtml, not fetched as an
     * address.
     */
    public static void setupStaticWebView(WebView bodyWebView, String rawUrl, int bg) {
        if (bodyWebView == null) {
            return;
        }
        bodyWebView.setVerticalScrollBarEnabled(false);
        bodyWebView.setHorizontalScrollBarEnabled(false);
        bodyWebView.setScrollContainer(false);
        // Consuming only ACTION_MOVE stops the view from scrolling itself, while down and up
        // events still reach it, so taps keep working.
        bodyWebView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            } else {
                return false;
            }
        });
        ServiceUrls.loadHtml(bodyWebView, rawUrl, true, bg);
    }

    public static String addTokenAndOs(String programUrl, PreferenceStore store) {
        String url = programUrl;

        // Only one trailing slash is removed before parameters are added.
        if (url.endsWith("/"))
            url = url.substring(0, url.length() - 1);

        if (!url.contains("token=")) {
            String auth = store.getSessionId();
            if (url.contains("?")) {
                url += "&token=" + auth;
            } else {
                url += "?token=" + auth;
            }
        }

        if (!url.contains("os=android")) {
            if (url.contains("?")) {
                url += "&os=android";
            } else {
                url += "?os=android";
            }
        }

        return url;
    }

    public static String addToken(String programUrl, Preferences preferences) {
        String url = programUrl;

        // A null URL returns null before any string work.
        if (url == null)
            return null;

        if (url.endsWith("/"))
            url = url.substring(0, url.length() - 1);

        // Same token step as addTokenAndOs, with the session id read from Preferences and no os
        // parameter.
        if (!url.contains("token=")) {
            String auth = preferences.getSessionId();
            if (url.contains("?")) {
                url += "&token=" + auth;
            } else {
                url += "?token=" + auth;
            }
        }
        return url;
    }


    /**
     * enable mixed content in webView
     */
    public static void enableMixedContent(WebSettings webViewSettings) {
        // Compatibility mode lets the WebView load some plain-http content inside https pages,
        // following the platform's rules for that mode.
        webViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Replaces the {lang} placeholder and appends isCustom for custom builds.
     */
    public static String withLanguage(String programUrl) {
        String newUrl = programUrl;
        // replace changes every "{lang}", not only the first.
        if (newUrl.contains("{lang}")) {
            newUrl = newUrl.replace("{lang}", currentLanguage());
        }
        if (BooleanConstants.isCustom) {
            if (newUrl.contains("?")) {
                newUrl += "&isCustom=true";
            } else {
                newUrl += "?isCustom=true";
            }
        }
        return newUrl;
    }

}

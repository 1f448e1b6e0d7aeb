/*
 * Connects a WebView page to native code in both directions. Page-to-native messages arrive
 * through toMobile as an event name plus an optional JSON string. The switch pulls single fields
 * out of that JSON with the public gson and forwards them to the BridgeHandler, or to
 * BeaconCallbacks for beacon and screensaver events when those are registered. Native-to-page
 * messages go through sendEvent, which escapes the name and data, builds a javascript: URL calling
 * window.ZFNMobile.toWeb, and posts its loading to the WebView. gson is null after construction
 * and must be assigned before any JSON-reading branch, toJson or the instance fromJson can work.
 */
package app.util2;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.callback.WearableBridge;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import logging.Logger2;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("unused")
public class WebEventBridge implements WearableBridge
{
	public static final String OPEN_LOGIN                = "open-login";
	public static final String EAN_FOUND                 = "ean-found";
	public static final String EAN_SCAN_START            = "ean-scan-start";
	public static final String QR_SCAN_START             = "qr-scan-start";
	public static final String OPEN_PAY                  = "open-pay-link";
	public static final String SHOP_ORDER_SUCCESS        = "shop_order_success";
	public static final String PAGE_LOADED               = "page-loaded";
	public static final String AI_COMPLETION_START       = "ai-completion-start";
	public static final String AI_COMPLETION_FAIL        = "ai-completion-fail";
	public static final String AI_COMPLETION_FINISH      = "ai-completion-finish";
	public static final String AI_NUTRITION_START        = "ai-nutrition-start";
	public static final String AI_NUTRITION_FAIL         = "ai-nutrition-fail";
	public static final String AI_NUTRITION_FINISH       = "ai-nutrition-finish";
	public static final String AI_WORKOUT_START          = "ai-workout-start";
	public static final String AI_WORKOUT_FINISH         = "ai-workout-finish";
	public static final String AI_WORKOUT_FAIL           = "ai-workout-fail";
	public static final String AI_NUTRITION_EDIT         = "ai-nutrition-edit";
	public static final String OPEN_DOWNLOAD_LINK        = "open-download-link";
	public static final String CLOSE_IFRAME              = "close-iframe";
	public static final String EVENT_GOTO                = "goto";
	public static final String EVENT_BEACON_SEARCH_START = "beacon-search-start";
	public static final String EVENT_BEACON_SEARCH_STOP  = "beacon-search-stop";
	public static final String EVENT_BEACON_FOUND        = "beacon-found";
	public static final String EVENT_BEACON_TRACK_START  = "beacon-track-start";
	public static final String EVENT_BEACON_TRACK_STOP   = "beacon-track-stop";
	public static final String BEACON_TRACK_COMPLETED    = "beacon-track-completed";
	public static final String MILON_WORKOUT_CHANGED     = "change-workout";
	public static final String EVENT_BEACON_TRACK_COUNT  = "beacon-track-count";
	public static final String EVENT_BEACON_TRACK_DATA   = "beacon-track-data";
	public static final String EVENT_SS_START            = "screensaver-start";
	public static final String EVENT_SS_STOP             = "screensaver-stop";
	public static final String EVENT_HR_UPDATE           = "heart-rate";
	public static final String SHOP_SECURITY_CONFIRM     = "check-face-id";

	public static final String JS_INTERFACE_NAME = "ZFNMobile";

	/**
	 * May be null, in which case toMobile ignores every event, including the beacon ones.
	 */
	private final BridgeHandler  handler;
	private final WebView        webView;
	private       BeaconCallbacks beaconCallbacks;
	public        Gson            gson;

	public WebEventBridge(WebView webView, BridgeHandler handler)
	{
		this.handler = handler;
		this.webView = webView;
	}

	/**
	 * T is erased, so nothing checks the value's type here. The value reaches the caller through
	 * an unchecked cast, so a field holding another JSON type surfaces as a ClassCastException
	 * where the result is assigned. Missing, empty or unparsable JSON gives null.
	 */
	private <T> T getJsonValue(String json, String fieldName)
	{
		if (EmptyChecks.isEmptyString(json) || gson == null)
			return null;
		Map<String, T> map = fromJson(gson, json, new TypeToken<Map<String, T>>() {}.getType());
		if (EmptyChecks.isEmpty(map)) return null;
		return map.get(fieldName);
	}

	private Object getUntypedJsonValue(String json, String fieldName)
	{
		if (EmptyChecks.isEmptyString(json) || gson == null)
			return null;
		Map<String, Object> map = fromJson(gson, json, new TypeToken<Map<String, Object>>() {}.getType());
		if (EmptyChecks.isEmpty(map)) return null;
		return map.get(fieldName);
	}

	private void reportError(String json)
	{
		Object error = getUntypedJsonValue(json, "error");
		// Expects data shaped like {"error":{"code":...}}; anything else, including a missing or
		// non-object error, is ignored.
		if (!(error instanceof Map)) return;
		@SuppressWarnings("unchecked")
		Map<String, Object> errorMap = (Map<String, Object>) error;
		Object code = errorMap.get("code");
		if (code instanceof String)
			handler.reportErrorCode((String) code);
		else if (code instanceof Number)
			handler.reportErrorCode(String.valueOf(code));
	}

	private boolean jsonFieldEquals(String json, String fieldName, String expected)
	{
		String value = getJsonValue(json, fieldName);
		// expected must be non-null; a missing field yields null and so false.
		return expected.equals(value);
	}

	private void loadUrl(final String url)
	{
		// WebView methods must run on the WebView's thread, which is why sendEvent posts this call
		// instead of calling it directly.
		webView.loadUrl(url);
	}

	private void sendEventWithoutData(String event)
	{
		sendEvent(event, null);
	}

	@SuppressWarnings("squid:S1192")
	@Override
	public void beaconFound(String event)
	{
		sendEvent(EVENT_BEACON_FOUND, event);
	}

	@Override
	public void beaconTrackData(String data)
	{
		sendEvent(EVENT_BEACON_TRACK_DATA, data);
	}

	@Override
	public void beaconTrackEvent()
	{
		sendEventWithoutData(EVENT_BEACON_TRACK_COUNT);
	}

	@Override
	public <T> T fromJson(String json, Type type)
	{
		try
		{
			return gson.fromJson(json, type);
		}
		catch (JsonSyntaxException e)
		{
			return null;
		}
	}

	@Override
	public void milonWorkoutChanged(String json)
	{
		sendEvent(MILON_WORKOUT_CHANGED, json);
	}

	@Override
	public void onHrUpdate(float hr)
	{
		// Locale.ROOT keeps a dot as the decimal separator; 72.46 becomes {"rate":72.5}.
		sendEvent(EVENT_HR_UPDATE, String.format(Locale.ROOT, "{\"rate\":%.1f}", hr));
	}

	public void sendEvent(String name, String data)
	{
		// Null or empty data selects the one-argument toWeb call. For example, name "heart-rate"
		// with data {"rate":72.0} gives
		// javascript:window.ZFNMobile.toWeb('heart-rate','{"rate":72.0}');.
		final String eventJS = EmptyChecks.isEmptyString(data) ? String.format("javascript:window.%s.toWeb('%s');",
																			   JS_INTERFACE_NAME, escapeJs(name)) : String.format(
				"javascript:window.%s.toWeb('%s','%s');", JS_INTERFACE_NAME, escapeJs(name), escapeJs(data));
		// Posting lets this be called from any thread; the script runs later on the WebView's
		// thread, in post order.
		webView.post(() -> loadUrl(eventJS));
	}

	// Escapes a value for use inside a single-quoted JavaScript string literal
	private static String escapeJs(String value)
	{
		if (value == null)
			return null;
		// Backslashes are doubled first so that the backslashes added for quotes and line breaks
		// are not doubled again. So it's becomes it\'s, and a newline becomes the two characters
		// \n.
		return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

	public void setBeaconsJsCallbacks(BeaconCallbacks beaconCallbacks)
	{
		// Passing null stops beacon events, and the beacon half of screensaver events, from being
		// forwarded.
		this.beaconCallbacks = beaconCallbacks;
	}

	@Override
	public String toJson(Object object)
	{
		return gson.toJson(object);
	}

	@JavascriptInterface
	public void toMobile(String event, String data)
	{
		// Unknown event names fall through the switch and are dropped without logging.
		if (EmptyChecks.isEmptyString(event) || handler == null)
			return;
		//noinspection SwitchIntDef
		switch (event)
		{
			case PAGE_LOADED:
				// Passes the page's "type" field, or null when data is missing or has no such
				// field.
				handler.onPageLoaded(getJsonValue(data, "type"));
				handler.setOrderSuccess(true);
				return;
			case OPEN_LOGIN:
				handler.openLogin(data);
				return;
			case OPEN_PAY:
				handler.openPayLink(data);
				return;
			case SHOP_ORDER_SUCCESS:
				handler.setOrderSuccess(false);
				return;
			case AI_COMPLETION_FAIL:
			case AI_NUTRITION_FAIL:
				//noinspection DataFlowIssue
				handler.onAiFail();
				// After notifying the handler, forwards error.code, if present, to
				// reportErrorCode.
				reportError(data);
				return;
			case AI_COMPLETION_START:
			case AI_NUTRITION_START:
				handler.startAiCompletion();
				return;
			case AI_COMPLETION_FINISH:
			case AI_NUTRITION_FINISH:
				handler.finishAiCompletion();
				return;
			case AI_NUTRITION_EDIT:
				handler.editAiNutrition();
				return;
			case AI_WORKOUT_START:
				handler.startAiWorkout();
				return;
			case AI_WORKOUT_FINISH:
				handler.finishAiWorkout();
				return;
			case AI_WORKOUT_FAIL:
				//noinspection DataFlowIssue
				handler.failAiWorkout();
				reportError(data);
				return;
			case OPEN_DOWNLOAD_LINK:
				String downloadLink = getJsonValue(data, "link");
				// Events without a non-empty link are dropped before reaching the handler.
				if (EmptyChecks.isEmptyString(downloadLink)) return;
				handler.openDownloadLink(downloadLink);
				return;
			case CLOSE_IFRAME:
				handler.closeIframe();
				return;
			case EVENT_GOTO:
				String page = getJsonValue(data, "page");
				if (EmptyChecks.isEmptyString(page)) return;
				handler.goToPage(page);
				return;
			case EVENT_BEACON_SEARCH_START:
				// Each beacon event is forwarded only while callbacks are registered; only
				// startBeaconSearch receives data, as raw JSON text.
				if (beaconCallbacks != null)
					beaconCallbacks.startBeaconSearch(data);
				return;
			case EVENT_BEACON_SEARCH_STOP:
				if (beaconCallbacks != null)
					beaconCallbacks.stopBeaconSearch();
				return;
			case EVENT_BEACON_TRACK_START:
				if (beaconCallbacks != null)
					beaconCallbacks.startBeaconTracking();
				return;
			case BEACON_TRACK_COMPLETED:
				if (beaconCallbacks != null)
					beaconCallbacks.onBeaconTrackCompleted();
				return;
			case EVENT_BEACON_TRACK_STOP:
				if (beaconCallbacks != null)
					beaconCallbacks.stopBeaconTracking();
				return;
			case EVENT_SS_START:
				// The handler is notified even when no beacon callbacks are registered.
				handler.setScreensaverActive(true);
				if (beaconCallbacks != null)
					beaconCallbacks.setScreensaverMode(true);
				return;
			case EVENT_SS_STOP:
				handler.setScreensaverActive(false);
				if (beaconCallbacks != null)
					beaconCallbacks.setScreensaverMode(false);
				return;
			case SHOP_SECURITY_CONFIRM:
				// Only type "express-checkout" triggers the handler; any other type or missing
				// data is ignored.
				if (jsonFieldEquals(data, "type", "express-checkout"))
					handler.expressCheckout();
				return;
			case QR_SCAN_START:
				handler.startQrScan(data);
				return;
			case EAN_SCAN_START:
				handler.startEanScan();
				return;
			// Matched exactly as written. Heights that EmptyChecks.isNullOrZero rejects are
			// dropped, and intValue truncates a fractional height, so 240.7 gives 240.
			case "widget-heigth":
				Number height = getJsonValue(data, "height");
				if (EmptyChecks.isNullOrZero(height)) return;
				handler.setWidgetHeight(height.intValue());
				return;
			case "open-source-link":
				String link = getJsonValue(data, "link");
				if (EmptyChecks.isEmptyString(link)) return;
				handler.openSourceLink(link);
				return;
			case "return-success":
				// Both conditions must hold: type "padel-rental-return" with page "home" closes
				// the iframe, and any other combination does nothing.
				if (!"padel-rental-return".equals(getJsonValue(data, "type")))
					return;
				if ("home".equals(getJsonValue(data, "page")))
				{
					handler.closeIframe();
				}
				return;
		}
	}

	public static <T> T fromJson(Gson gson, String json, Type type)
	{
		if (EmptyChecks.isEmptyString(json))
			return null;
		try
		{
			// Empty json returns null before Gson is touched; any Throwable, not only a syntax
			// error, is logged with the json text and turned into null.
			return gson.fromJson(json, type);
		}
		catch (Throwable t)
		{
			Logger2.d(t, "json: %s", json);
			return null;
		}
	}

	/**
	 * Implementations are called from toMobile on the WebView's background thread. Each callback
	 * does nothing unless overridden.
	 */
	public interface BridgeHandler
	{
		default void startEanScan() {}

		default void startQrScan(String data) {}

		default void finishAiWorkout() {}

		default void failAiWorkout() {}

		default void startAiWorkout() {}

		default void finishAiCompletion() {}

		default void startAiCompletion() {}

		@SuppressWarnings("unused")
		default void editAiNutrition() {}

		default void onAiFail() {}

		default void openDownloadLink(String uri) {}

		default void closeIframe() {}

		default void goToPage(String page) {}

		default void openLogin(String params) {}

		default void openPayLink(String params) {}

		default void setOrderSuccess(boolean orderSuccess) {}

		default void expressCheckout() {}

		default void onPageLoaded(String page) {}

		default void setWidgetHeight(int height) {}

		default void setScreensaverActive(boolean screensaverActive) {}

		default void reportErrorCode(String code) {}

		default void openSourceLink(String link) {}
	}

	/**
	 * All methods are abstract here, unlike in BridgeHandler; toMobile null-checks the registered
	 * instance before each call.
	 */
	public interface BeaconCallbacks
	{
		void startBeaconSearch(String data);

		void stopBeaconSearch();

		void startBeaconTracking();

		void stopBeaconTracking();

		void setScreensaverMode(boolean screensaver);

		void onBeaconTrackCompleted();
	}
}

/*
 * Static methods that each accept a WebEventBridge.BridgeHandler plus a callback's arguments and
 * return at once without reading either, so any of them can be called in any order, even with null
 * arguments, without effect.
 */
package app.util2;

// Empty default implementations for BridgeHandler callbacks
public final class BridgeStubs
{
	public static void onNavigate(WebEventBridge.BridgeHandler handler, String url) {}

	public static void showMessage(WebEventBridge.BridgeHandler handler, String msg) {}

	public static void setLoading(WebEventBridge.BridgeHandler handler, boolean loading) {}

	/**
	 * The lifecycle-named methods from here through onDestroy keep no state, so repeated or
	 * out-of-order calls change nothing.
	 */
	public static void onCreate(WebEventBridge.BridgeHandler handler) {}

	public static void onStart(WebEventBridge.BridgeHandler handler) {}

	public static void onResume(WebEventBridge.BridgeHandler handler) {}

	public static void onPause(WebEventBridge.BridgeHandler handler) {}

	public static void onStop(WebEventBridge.BridgeHandler handler) {}

	public static void onDestroy(WebEventBridge.BridgeHandler handler) {}

	public static void onRequestUrl(WebEventBridge.BridgeHandler handler, String url) {}

	public static void onReady(WebEventBridge.BridgeHandler handler) {}

	public static void onRefresh(WebEventBridge.BridgeHandler handler) {}

	public static void setVisible(WebEventBridge.BridgeHandler handler, boolean visible) {}

	/**
	 * percent is neither range-checked nor stored; any int, negative or above 100, is accepted and
	 * dropped.
	 */
	public static void setProgress(WebEventBridge.BridgeHandler handler, int percent) {}

	public static void onShowTitle(WebEventBridge.BridgeHandler handler, String title) {}

	public static void onInfo(WebEventBridge.BridgeHandler handler, String message) {}

	public static void onSuccess(WebEventBridge.BridgeHandler handler, String message) {}

	public static void onWarning(WebEventBridge.BridgeHandler handler, String message) {}

	public static void onError(WebEventBridge.BridgeHandler handler, String message) {}

	/**
	 * Returns void, so it cannot report the back press as handled; a caller gets no signal from
	 * it.
	 */
	public static void onBackPressed(WebEventBridge.BridgeHandler handler) {}

	public static void clearSession(WebEventBridge.BridgeHandler handler) {}
}

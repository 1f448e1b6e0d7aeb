package app.deeplink2;

/**
 * Handles the app's deep links; AppNavigator.createDefaultProvider hands out the main one. The
 * links themselves are dispatched by MainActivity (DeepLinkType).
 */
public interface DeepLinkHandler {
}

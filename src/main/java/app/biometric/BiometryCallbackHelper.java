package app.biometric;

/**
 * The default answer to a prompt's help hint.
 */
public final class BiometryCallbackHelper {

    private BiometryCallbackHelper() {
    }

    /**
     * The prompt shows its own hint text, so the callback needs to do nothing with it.
     */
    public static void handleHelp(BiometryCallback callback, String help) {
    }
}

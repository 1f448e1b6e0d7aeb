/*
 * Builds single-entry Android Bundles from a key and one value, formats a Bundle as text, and
 * offers BundleBuilder for chaining several puts into one Bundle. Each static factory allocates a
 * fresh Bundle per call.
 */
package app.util2;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class BundleUtils {
    public static Bundle parcelableBundle(String key, Parcelable parcelable) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, parcelable);
        return bundle;
    }

    /**
     * The enum is stored as a Serializable, so readers must fetch it with getSerializable and cast
     * it back to its enum type.
     */
    public static Bundle enumBundle(String key, Enum<?> enumObj) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, enumObj);
        return bundle;
    }

    public static Bundle stringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle booleanBundle(String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }

    /**
     * Each entry becomes "key: value, " and the trailing separator is kept, so a bundle holding
     * a=1 yields "a: 1, "; a null or empty bundle yields "".
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String key : bundle.keySet()) {
            builder.append(key).append(": ").append(bundle.get(key)).append(", ");
        }
        return builder.toString();
    }

    public static class BundleBuilder {
        private final Bundle bundle = new Bundle();

        /**
         * Returns the live instance, so adds made after this call still change a bundle that was
         * already handed out.
         */
        public Bundle getBundle() {
            return bundle;
        }

        public BundleBuilder addInt(String key, int value) {
            bundle.putInt(key, value);
            return this;
        }

        public BundleBuilder addSerializable(String key, Serializable value) {
            bundle.putSerializable(key, value);
            return this;
        }

        public BundleBuilder addString(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public BundleBuilder addBoolean(String key, boolean value) {
            bundle.putBoolean(key, value);
            return this;
        }
    }
}

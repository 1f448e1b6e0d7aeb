package utils;

import android.os.Bundle;

/**
 * Builds fragment arguments one value at a time.
 */
public final class BundleHelper {

    public static final class Builder {
        private final Bundle bundle = new Bundle();

        public Builder putInt(String key, int value) {
            bundle.putInt(key, value);
            return this;
        }

        public Bundle build() {
            return bundle;
        }
    }
}

package bundle;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Typed reads of bundle extras. A missing value, or one of another type, reads as null.
 */
public final class BundleExtras {

    public static <T extends Parcelable> T getParcelable(Bundle bundle, String key, Class<T> type) {
        Parcelable value = bundle.getParcelable(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public static <T extends Serializable> T getSerializable(Bundle bundle, String key, Class<T> type) {
        Serializable value = bundle.getSerializable(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}

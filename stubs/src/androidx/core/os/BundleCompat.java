/*
 * Stand-in for androidx.core.os.BundleCompat (androidx.core 1.10 and later, whose resources name
 * API 31+ framework attributes that Debian's aapt2 can't link): typed reads of a Bundle, the
 * members the project calls.
 */
package androidx.core.os;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class BundleCompat {

    private BundleCompat() {
    }

    /** The value under key when it is of the given class, else null. */
    public static <T extends Serializable> T getSerializable(Bundle in, String key, Class<T> clazz) {
        Serializable value = in.getSerializable(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    public static <T> T getParcelable(Bundle in, String key, Class<T> clazz) {
        Parcelable value = in.getParcelable(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }
}

package app.util

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

/**
 * A null receiver gives null. The extra is read as any Parcelable and then cast to T.
 */
fun <T> Intent?.getParcelableExtra(arg: String): T? {
    if (this == null) {
        return null
    }
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    return getParcelableExtra<Parcelable>(arg) as T?
}

fun <T> Bundle?.getParcelableArgument(arg: String): T? {
    if (this == null) {
        return null
    }
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    return getParcelable<Parcelable>(arg) as T?
}

/** The helpers above under the name ParcelableExtras, for the callers that write ParcelableExtras.x(receiver, key). */
object ParcelableExtras {
    @JvmStatic fun <T> getParcelableExtra(intent: Intent?, arg: String): T? = intent.getParcelableExtra(arg)
    @JvmStatic fun <T> getParcelableExtra(extras: Bundle?, arg: String): T? = extras.getParcelableArgument(arg)
    @JvmStatic fun <T> getParcelableArgument(arguments: Bundle?, arg: String): T? = arguments.getParcelableArgument(arg)
}

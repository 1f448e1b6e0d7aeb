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

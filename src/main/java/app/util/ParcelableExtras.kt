package app.util

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import bundles.BundleExtras
import casts.CastUtils

/**
 * A null receiver gives null. The extra is read as any Parcelable and then passed to
 * CastUtils.cast for T.
 */
fun <T> Intent?.getParcelableExtra(arg: String): T? {
    if (this == null) {
        return null
    }
    return CastUtils.cast(IntentCompat.getParcelableExtra(this, arg, Parcelable::class.java))
}

fun <T> Bundle?.getParcelableArgument(arg: String): T? {
    if (this == null) {
        return null
    }
    return CastUtils.cast(BundleExtras.getParcelable(this, arg, Parcelable::class.java))
}

/*
 * Reads all content behind a URI into memory and returns it as single-line Base64, or null when
 * the resolver gives no stream.
 */
package app.util2

import android.content.Context
import android.net.Uri
import android.util.Base64

object UriBase64Encoder {
    fun encodeToBase64(context: Context, uri: Uri): String? {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        val bytes = inputStream.use { it.readBytes() }
        // NO_WRAP keeps the result on one line without line breaks.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}

/*
 * Reads header lines from source into an OkHttp Headers object until an empty line, sharing one
 * length budget across all reads.
 */
package http.headers

import gv.g_2
import okhttp3.Headers

class HeaderReader(private val source: g_2) {
    // Remaining length allowed for all header lines together
    private var headerLimit: Long = 262144L

    fun readHeaders(): Headers {
        val headers = Headers.Builder()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            headers.c(line)
        }
        return headers.build()
    }

    fun readLine(): String {
        val line = source.A(headerLimit)
        // Later reads therefore get a smaller limit.
        headerLimit -= line.length.toLong()
        return line
    }

    companion object
}

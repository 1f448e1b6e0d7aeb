/*
 * Turns player state codes and media URIs into short readable strings.
 */
package audiofocus

import android.net.Uri
import com.google.android.exoplayer2.Player

object MediaUtils {
    /**
     * Codes outside the four Player states give "<UNKNOWN>".
     */
    fun stateName(s: Int) : String{
        return when(s)  {
            Player.STATE_IDLE -> "IDLE"
            Player.STATE_BUFFERING -> "BUFFERING"
            Player.STATE_READY -> "READY"
            Player.STATE_ENDED -> "ENDED"
            else -> "<UNKNOWN>"
        }
    }

    fun stripUri(uri: Uri) : String {
        return stripUrlPrefixes(uri.toString())
    }

    /**
     * The fixed fragments are removed case-sensitively wherever they occur, in the order listed.
     * Then everything from the first "?token=" onward is cut off, so "a/b?token=x" becomes "a/b".
     * A match at index 0 is kept, and a null input gives the text "null".
     */
    fun stripUrlPrefixes(s: String?) : String {
        if (s == null) {
            return "null"
        }

        var ret = s
            .replace("https://cdn.mediahost.example/media/video/upload/", "", false)
            .replace("ac_aac,f_mp4,vc_h264:baseline:3.0/", "", false)
            .replace("so_0/", "", false)
            .replace("c_limit,w_810,", "", false)
            .replace("rtmp://livestream-qa.mediahost.example:1935/live/", "", false)
            .replace("https://cdn.mediahost.example/media/image/upload/", "", false)
            .replace("c_limit,", "", false)
            .replace("w_960,h_540/", "", false)

        val idx = 0.let { ret.indexOf("?token=", it) }
        if (idx > 0) {
            ret = ret.substring(0, idx)
        }
        return ret
    }
}

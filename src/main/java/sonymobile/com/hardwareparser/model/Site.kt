/*
 * Holds a site with optional beacon tags, checked by exact tag match.
 */
package sonymobile.com.hardwareparser.model

class Site {

    var beacon: ArrayList<String>? = null
    var name: String? = null

    fun hasBeacon(tag:String):Boolean {
        if(beacon != null) return beacon!!.contains(tag)
        return false
    }
}

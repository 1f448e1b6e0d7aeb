/*
 * Wraps one decoded packet by keeping only the first map entry: its byte key becomes the packet
 * type, and its inner map holds the values under "dicData". Typed lookups return null, or the
 * caller's current value, when the requested type does not match.
 */
package ble

class ParsedPayload(parsedData: Map<Byte, Map<String, Any>>) {

    private val type: Byte
    private val dicData: Map<String, Any>

    init {
        val entry = parsedData.entries.firstOrNull()
        // An empty input map gives type 0 and an empty dicData.
        type = entry?.key ?: 0
        dicData = entry?.value ?: emptyMap()
    }

    fun getDicMap(dataType: Byte): Map<String, String>? {
        return if (type != dataType) null
        else dicData["dicData"] as Map<String, String>?
    }

    fun getDicList(dataType: Byte): List<Map<String, String>>? {
        return if (type != dataType) null
        else dicData["dicData"] as List<Map<String, String>>?
    }

    /**
     * Unlike the typed getters, this ignores type and reads the key straight from the "dicData"
     * map.
     */
    fun getDicString(key: String): String? = (dicData["dicData"] as Map<String, String>?)?.get(key)

    //not exists => return current
    fun getStringOr(current: String?, dataType: Byte, key: String): String? {
        if (type != dataType) return current
        if (dicData.isEmpty()) return current

        return getDicString(key) ?: current
    }

    fun getMapStringOr(current: String?, map: Map<String, String>?, key: String): String? {
        map ?: return current
        if (map.isEmpty()) return current

        return map[key] ?: current
    }

}

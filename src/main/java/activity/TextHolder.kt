/*
 * A mutable holder for one nullable string, null until text is set.
 */
package activity

class TextHolder {
    var text: String? = null
}

/*
 * Builds display text. It adds labelled lines to a StringBuilder, joins values with commas, joins
 * an Iterable with an optional filter, and converts between null and empty strings.
 */
package app.util

/**
 * Skipped when number is null or equals 0. On an empty builder, appendField("Count", 3) gives
 * "Count: 3", and a later appendField("Size", 5) adds "\nSize: 5".
 */
fun StringBuilder.appendField(name: String, number: Number?) {
    if (number != null && number != 0) {
        if (isNotEmpty()) append("\n")
        append(name)
        append(": ")
        append(number)
    }
}

fun StringBuilder.appendField(name: String, value: String?) {
    if (!value.isNullOrEmpty()) {
        if (isNotEmpty()) append("\n")
        append(name)
        append(": ")
        append(value)
    }
}

// Appends addition to value with a comma, only when condition holds and addition is non-empty.
fun appendCommaSeparated(value: String?, condition: Boolean, addition: String?): String? {
    if (condition && !addition.isNullOrEmpty()) {
        // For value "a" and addition "b" the result is "a,b". For a null value it is just "b".
        return if (!value.isNullOrEmpty()) "$value,$addition" else addition
    }
    return value
}

inline fun <T> Iterable<T>.joinToString(
    separator: CharSequence = ", ",
    noinline filter: ((T) -> Boolean)? = null,
    noinline transform: ((T) -> CharSequence)? = null
): String {
    val builder = StringBuilder()
    var first = true
    for (element in this) {
        if (filter != null && !filter(element)) continue
        // The separator goes only between elements that pass the filter. With a filter for odd
        // numbers, listOf(1, 2, 3) gives "1, 3" with no stray separator.
        if (first) first = false else builder.append(separator)
        // Without a transform each element's toString is used.
        builder.append(transform?.invoke(element) ?: element.toString())
    }
    return builder.toString()
}

inline fun String?.nullIfEmpty() = if (this.isNullOrEmpty()) null else this

/**
 * A null receiver gives "".
 */
fun Any?.toStringOrEmpty() = this?.toString().orEmpty()

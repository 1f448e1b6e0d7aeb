package app.util

/**
 * A null or empty list leaves the collection unchanged.
 */
fun <E> MutableCollection<E>.addAllNonEmpty(elements: List<E>?) {
    if (!elements.isNullOrEmpty()) {
        this += elements
    }
}

fun <E : Any> MutableCollection<E>.addIfNotNull(element: E?) {
    if (element != null) {
        add(element)
    }
}

/**
 * The first value for a key creates that key's list and stores it.
 */
fun <K, V> MutableMap<K, MutableList<V>>.putIntoListMap(key: K, value: V) {
    (this[key] ?: run {
        val list = mutableListOf<V>()
        this[key] = list
        list
    })
        .add(value)
}

/**
 * A map that is already a HashMap is returned as is, not copied, so later changes reach the
 * original.
 */
fun <K, V> Map<K, V>.toMutableMapCopy(): MutableMap<K, V> {
    return when {
        this is HashMap<K, V> -> this
        else -> HashMap(this)
    }
}

/**
 * Returns null when the receiver is null or every element is null.
 */
fun <E> Iterable<E?>?.firstNonNull(): E? {
    return this?.firstOrNull { it != null }
}

/**
 * Returns element 0 even if that element is itself null.
 */
fun <E> List<E>?.firstOrNull(): E? {
    return when {
        this.isNullOrEmpty() -> null
        else -> this[0]
    }
}

/**
 * Removes and returns the first element which matches the condition.
 * @param filter   the condition to match
 * @return         the first matching element, or null if none matched
 */
fun <T> MutableCollection<T>?.removeFirstMatching(filter: (T) -> Boolean): T? {
    if (this.isNullOrEmpty()) return null
    with(iterator()) {
        while (hasNext()) {
            val match = next()
            if (filter(match)) {
                remove()
                return match
            }
        }
    }
    return null
}

/**
 * @param filter   removes all elements which match the condition
 * @param action   invoked for all elements which matched and were removed
 * @return         true if some element(s) matched, false else
 */
fun <T> MutableCollection<T>?.removeAllMatching(filter: (T) -> Boolean, action: (T) -> Unit): Boolean {
    var matched = false
    if (!this.isNullOrEmpty()) {
        with(iterator()) {
            while (hasNext()) {
                val match = next()
                if (filter(match)) {
                    matched = true
                    // The action runs before removal, so the element is still in the collection
                    // when the action sees it.
                    action(match)
                    remove()
                }
            }
        }
    }
    return matched
}

/**
 * An ArrayList receiver is returned itself, not a copy.
 */
fun <T : Any> Collection<T>.toMutableListCopy(): MutableList<T> {
    return when {
        this is ArrayList<T> -> this
        else -> ArrayList(this)
    }
}

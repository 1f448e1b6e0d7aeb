/*
 * Declares a provider interface whose companion factory always returns null.
 */
package app.provider

interface SourceProvider {
    companion object {
        fun provide(): SourceProvider? {
            return null
        }
    }
}

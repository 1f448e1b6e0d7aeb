/*
 * Keeps a token string in a private property with no accessors.
 */
package app.auth3

class TokenHolder(private val token: String)

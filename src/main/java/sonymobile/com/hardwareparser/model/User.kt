package sonymobile.com.hardwareparser.model

/**
 * The parser's user account.
 */
class User

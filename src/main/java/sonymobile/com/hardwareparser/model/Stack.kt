package sonymobile.com.hardwareparser.model

/**
 * The weight stack of a machine, as the server lists it.
 */
class Stack

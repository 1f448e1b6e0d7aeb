package sonymobile.com.hardwareparser.model

/**
 * An exercise offered on a machine, as the server lists it.
 */
class Exercise

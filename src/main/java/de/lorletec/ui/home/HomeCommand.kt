/*
 * Pairs a HomeAction with an optional payload of any type.
 */
package de.lorletec.ui.home

class HomeCommand(val command: HomeAction, val payload: Any?)

/*
 * Specializes SingleEventViewModel to ActionMessage values without adding members.
 */
package app.action

import app.livedata.SingleEventViewModel

class ActionMessageHolder : SingleEventViewModel<ActionMessage>()

/*
 * Carries an action with optional title, subtitle, message and a requestCode that defaults to -1.
 */
package app.action

class ActionMessage(val action: String) {
    var requestCode = -1
    var message: String? = null
    var title: String? = null
    var subtitle: String? = null
}

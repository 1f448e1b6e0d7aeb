/*
 * Builds the custom button's label, link and enabled flag once, at construction, from the theme
 * configuration. The getters then return empty strings in place of null when the button is
 * disabled.
 */
package de.lorletec.core.db.model

import app.callback.Preferences
import app.country.ThemeManager
import app.feed.ServiceUrls

class CustomButton(configuration: ThemeManager, prefs: Preferences) : CustomButtonSettings() {
    private val label: String?
    private val link: String?
    private val enabled: Boolean

    init {
        // An own service URL takes precedence over the menu URL and always enables the button. Its
        // link first passes through ServiceUrls.addToken with prefs.
        if (configuration.isOwnServiceUrlSet()) {
            val title = configuration.getMenuTitle()
            label = if (title.isNullOrEmpty()) "Custom button" else title
            enabled = true
            link = ServiceUrls.addToken(configuration.getServiceUrl(), prefs)
        } else {
            // Elvis binds tighter than >, so a null or empty menu URL disables the button and
            // leaves label and link null.
            enabled = configuration.getMenuUrl()?.length ?: 0 > 0
            if (enabled) {
                val title = configuration.getMenuTitle()
                label = if (title.isNullOrEmpty()) "Custom button" else title
                link = configuration.getMenuUrl()
            } else {
                label = null
                link = null
            }
        }
    }

    override fun isEnabled() = enabled
    override fun getLabel() = label ?: ""
    override fun getLink() = link ?: ""
}

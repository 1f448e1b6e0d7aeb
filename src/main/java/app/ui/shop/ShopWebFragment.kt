/*
 * Web view fragment that reports itself as trackable and as taking screen arguments.
 */
package app.ui.shop

import de.lorletec.ui.webview.WebViewFragment

class ShopWebFragment : WebViewFragment() {

    override fun isTrackable() = true

    override fun hasScreenArguments() = true
}

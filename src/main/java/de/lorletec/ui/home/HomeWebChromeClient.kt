/*
 * Chrome client for the home web view, with no changes to WebChromeClient.
 */
package de.lorletec.ui.home

import android.webkit.WebChromeClient

class HomeWebChromeClient : WebChromeClient()

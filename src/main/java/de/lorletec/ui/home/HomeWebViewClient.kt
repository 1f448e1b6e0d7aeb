/*
 * Open web view client that HomeFragmentFf extends to record started pages.
 */
package de.lorletec.ui.home

import android.webkit.WebViewClient

open class HomeWebViewClient : WebViewClient()

/*
 * Displays a packaged asset file as HTML in a WebView. onCreateView inflates the layout, then
 * onViewCreated finds the WebView, reads the asset named by the "asset" argument as UTF-8 text
 * through readAssetText, and passes it to ServiceUrls.loadHtml. A missing argument or an
 * IOException while reading yields an empty string, so loadHtml is still called, with empty HTML.
 */
package de.lorletec.ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.feed.ServiceUrls
import de.aiFitness.R
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

class AssetWebViewFragment : Fragment() {

    private lateinit var webView: WebView

    private fun readAssetText(fileName: String): String {
        return try {
            val assetManager = activity?.assets
            val inputStream: InputStream? = assetManager?.open(fileName)
            // Without an attached activity the stream is null, so the size falls to 0 and the
            // method returns an empty string instead of throwing.
            val size = inputStream?.available() ?: 0
            val buffer = ByteArray(size)
            inputStream?.read(buffer)
            inputStream?.close()

            String(buffer, StandardCharsets.UTF_8)

        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById<WebView>(R.id.webview)!!

        val assetName = arguments?.getString("asset")
        val htmlText = if (assetName != null) readAssetText(assetName) else ""
        ServiceUrls.loadHtml(webView, htmlText, false, -1)
    }

}

/*
 * Prints a page as soon as its WebView finishes loading. The client asks the system print service
 * for a job named "Check" with default attributes, then clears WebViewLoader's reference so the
 * view can be released.
 */
package app.print

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import taxo.base.BaseActivity

class PrintWebViewClient internal constructor(
    private val activity: BaseActivity,
    private val webView: WebView
) : WebViewClient() {

    // Keeps every navigation inside this WebView.
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // WebViewLoader attaches this client to the same view it passes in, so the adapter and the
        // callback's view refer to one WebView.
        val adapter = webView.createPrintDocumentAdapter("Check")
        try {
            val attributes = PrintAttributes.Builder().build()
            printManager.print("Check", adapter, attributes)
        } catch (e: Exception) {
            // Printing failures are ignored.
        }
        // This runs whether or not print threw, because the catch above swallows the exception.
        WebViewLoader.webView = null
    }
}

package app.print

import android.content.res.Resources
import android.webkit.WebView

import taxo.base.BaseActivity

object WebViewLoader {

/**
 * The WebView being printed. It is kept until its page has finished and gone to the print
 * manager, since a WebView that nothing references may be collected before that.
 */
var webView: WebView? = null

fun loadHtml(activity: BaseActivity, html: String) = with(activity) {
    val view = try {
        WebView(this)
    } catch (e: Resources.NotFoundException) {
        // Falls back to the application context when the activity cannot create a WebView.
        WebView(applicationContext)
    }
    // The client is attached before loading, so the first finished page already triggers printing.
    view.webViewClient = PrintWebViewClient(this, view)
    // Relative references in the HTML resolve against the bundled assets folder.
    view.loadDataWithBaseURL(
        "file:///android_asset/",
        html,
        "text/html",
        "UTF-8",
        null
    )
    WebViewLoader.webView = view
}
}

package app.print

import android.content.res.Resources
import android.webkit.WebView

import taxo.base.BaseActivity

fun BaseActivity.loadHtml(html: String) {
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
}

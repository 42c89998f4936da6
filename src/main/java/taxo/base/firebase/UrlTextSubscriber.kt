/*
 * Single source that downloads the body of a URL as text when subscribed. It succeeds with that
 * text on HTTP 200 and fails otherwise.
 */
package taxo.base.firebase

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.net.HttpURLConnection
import java.net.URL

class UrlTextSubscriber(private val url: URL) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connect()
            // Any status other than 200 fails, other 2xx codes included, with an exception that
            // has an empty message.
            if (connection.responseCode != 200) {
                emitter.onError(RuntimeException(""))
            } else {
                // Kotlin's reader() decodes the body as UTF-8.
                emitter.onSuccess(
                    connection.inputStream.reader().buffered().readText()
                )
            }
        } catch (e: Exception) {
            emitter.onError(e)
        } finally {
            // Runs after success or error has been emitted, on every path.
            connection.disconnect()
        }
    }

}

/*
 * On a failed logo upload, hides the progress bar and shows the default error.
 */
package taxo.disp.home

import io.reactivex.rxjava3.functions.Consumer

internal class UploadErrorConsumer<T : Any>(
    val details: FCompanyDetails
) : Consumer<T> {
    override fun accept(t: T) {
        details.hideProgressBar()
        details.showDefaultError()
    }
}

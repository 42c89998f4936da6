package taxo.disp.home

import io.reactivex.rxjava3.functions.Consumer

internal class UploadErrorConsumer<T : Any>(
    val f: FCompanyDetails
) : Consumer<T> {
    /**
     * On upload failure nothing is saved; progress is hidden and an error shown.
     */
    override fun accept(t: T) {
        f.hideProgressBar()
        f.showDefaultError()
    }
}

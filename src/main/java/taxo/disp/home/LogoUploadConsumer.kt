package taxo.disp.home

import io.reactivex.rxjava3.functions.Consumer

internal class LogoUploadConsumer<T : Any>(
    val f: FCompanyDetails
) : Consumer<T> {
    /**
     * Stores the upload result as the company logo, then saves the remaining fields.
     */
    override fun accept(t: T) {
        f.company.logo = t as String
        f.saveDetails()
    }
}

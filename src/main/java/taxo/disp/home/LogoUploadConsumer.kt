package taxo.disp.home

import io.reactivex.rxjava3.functions.Consumer

internal class LogoUploadConsumer<T : Any>(
    val details: FCompanyDetails
) : Consumer<T> {
    /**
     * Stores the upload result as the company logo, then saves the remaining fields.
     */
    override fun accept(t: T) {
        details.company.logo = t as String
        details.saveDetails()
    }
}

package taxo.base

/**
 * What a printed ride receipt names besides the ride: the driver and car, the company, and the
 * company's print header and footer.
 */
class PrintInfo(
    val driverName: String,
    val carName: String,
    val carRegNumber: String,
    val companyName: String?,
    val printHeader: String?,
    val printFooter: String?
)

/*
 * Holds a company's id, name, logo and print header and footer text. The values are copied from a
 * DispatchState, or default to id "base" with nothing else set.
 */
package taxo.disp

import java.io.Serializable

class FBCompanyInfo : Serializable {
    var id          : String = "base"
    var name        : String? = null
    var logo        : String? = null
    var printHeader : String? = null
    var printFooter : String? = null

    constructor(
        id: String,
        name: String?,
        logo: String?,
        printHeader: String?,
        printFooter: String?
    ) {
        this.id          = id
        this.name        = name
        this.logo        = logo
        this.printHeader = printHeader
        this.printFooter = printFooter
    }

    constructor() : this(
        "base",
        null,
        null,
        null,
        null
    )

    /**
     * Copies only the identity and print fields, since drivers, fares and settings stay in
     * FBCompany.
     */
    constructor(c: DispatchState) : this(
        c.id,
        c.name,
        c.logo,
        c.printHeader,
        c.printFooter
    )
}

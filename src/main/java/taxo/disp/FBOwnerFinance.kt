/*
 * Holds a single profi flag, false by default, in serializable form.
 */
package taxo.disp

import java.io.Serializable

class FBOwnerFinance : Serializable {
    var profi : Boolean = false

    constructor()

    constructor(
        profi: Boolean
    ) {
        this.profi = profi
    }

    companion object
}

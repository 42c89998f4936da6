/*
 * A serializable owner, company and driver triple whose id joins all three with underscores.
 */
package taxo.base

import java.io.Serializable

class FBCompanyDriver(val owner: String = "",
					  val company: String = "",
					  val driver: String = "") : Serializable {

	/**
	 * For example, owner "a", company "b" and driver "c" give "a_b_c".
	 */
	fun makeUniqId() = "${owner}_${company}_${driver}"

}

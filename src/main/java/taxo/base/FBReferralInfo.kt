/*
 * A serializable referral record holding an email, an id and a status code, plus a masked form of
 * the email.
 */
package taxo.base

import java.io.Serializable

class FBReferralInfo(val email: String = "",
					 val id: String = "",
					 val status: Int = STATUS_INSTALLED) : Serializable {

	fun getTrimmedEmail(): String {
		val atPos = email.indexOf("@")
		if (atPos > 1) {
			val preAt = email.substring(0, atPos)
			val postAt = email.substring(atPos)
			return "${preAt.first()}******${preAt.last()}$postAt"
		} else return email
	}

	companion object {

		const val STATUS_INSTALLED = 0

		const val STATUS_PAID = 1

		const val STATUS_REWARDED = 2

		const val STATUS_FREEMODE = 4
	}

}

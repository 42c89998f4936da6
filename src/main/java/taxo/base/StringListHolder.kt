/*
 * Holds a list of driver ids, which Gson maps to and from the JSON key "a2".
 */
package taxo.base

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class StringListHolder {

	@SerializedName("a2")
	val driverIds = ArrayList<String>()

}

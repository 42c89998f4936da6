/*
 * Name and cost pair, both text, serialized by Gson as a1 and a2.
 */
package taxo.base.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class StatDop(
    @SerializedName("a1") var name: String,
    @SerializedName("a2") var cost: String
    ) : Serializable

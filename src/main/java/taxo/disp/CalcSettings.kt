/*
 * Holds the fare calculation settings as an AppConfig that Gson can serialize and deserialize,
 * using short serialized key names. An instance can be built from six explicit values, from
 * built-in defaults, or by copying the settings of any other AppConfig.
 */
package taxo.disp

import com.google.gson.annotations.SerializedName
import config.AppConfig
import config.RoundSettings
import taxo.base.BaseSingletone

class CalcSettings(
        @SerializedName("a1") override var currency: String,
        @SerializedName("a2") override var roundCost: Float,
        @SerializedName("a3") override var roundDist: RoundSettings,
        @SerializedName("a4") override var roundingMode: Int,
        @SerializedName("a5") override var metricIndex: Int,
        @SerializedName("a6") override var scaleMode: Int)
    : AppConfig
{

    // A no-argument constructor lets Gson or other reflective code create an instance that starts
    // from the defaults before its fields are filled.
    @Suppress("unused")
    constructor() : this(0)

    // The argument is ignored; builds the default settings
    constructor(i: Int) : this("р", 0F, RoundSettings(0F, 0F), 0, 0, 1)

    // Copies all six settings from any AppConfig implementation.
    constructor(c: AppConfig) : this(c.currency, c.roundCost, c.roundDist, c.roundingMode, c.metricIndex, c.scaleMode)

    // Metric 0 picks one symbol, and any other metric picks the other.
    override fun distanceUnit(): String = if (metricIndex == 0) BaseSingletone.strings.km else BaseSingletone.strings.mile
}

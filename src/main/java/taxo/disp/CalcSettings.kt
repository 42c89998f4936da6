package taxo.disp

import com.google.gson.annotations.SerializedName
import k3.AppConfig
import k3.RoundDist
import kotlin.reflect.p_2

/**
 * The serialized keys a1 to a6 are what stored JSON uses, so renaming one stops old settings from
 * loading.
 */
class CalcSettings(
        @SerializedName("a1") override var currency: String,
        @SerializedName("a2") override var rate: Float,
        @SerializedName("a3") override var roundDist: RoundDist,
        @SerializedName("a4") override var digits: Int,
        @SerializedName("a5") override var mode: Int,
        @SerializedName("a6") override var extra: Int)
    : AppConfig
{

    // Gson calls a no-arg constructor when one exists, so absent fields keep these defaults.
    @Suppress("unused")
    constructor() : this(0)

    // The argument is ignored; builds the default settings
    constructor(i: Int) : this("р", 0F, RoundDist(0F, 0F), 0, 0, 1)

    constructor(c: AppConfig) : this(c.currency, c.rate, c.roundDist, c.digits, c.mode, c.extra)

    // Mode 0 picks one symbol, and any other mode picks the other.
    override fun getSymbol(): String = if (mode == 0) p_2.z().T0() else p_2.z().U0()
}
